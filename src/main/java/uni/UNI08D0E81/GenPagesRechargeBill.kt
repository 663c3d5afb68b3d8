package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesRechargeBill : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onLoad(fun(_: OnLoadOptions){
            this.loadData()
        }, __ins)
    }
    open var monthDate: Any? by `$data`
    open var pickerShow: Boolean by `$data`
    open var data: UTSArray<Bill> by `$data`
    override fun data(): Map<String, Any?> {
        return _uM(
                "monthDate" to dayuts().format("YYYY-MM"),
                "pickerShow" to false,
                "data" to UTSArray<Bill>()
            )
    }
    open var billClick = ::gen_billClick_fn
    open fun gen_billClick_fn(bill: Bill){
        navigateTo(NavigateToOptions(url = "/pages/recharge/billdetail?id=" + bill.id))
    }
    open var loadData = ::gen_loadData_fn
    open fun gen_loadData_fn(){
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/recharge/billList"), data = _uO(
            "monthDate" to this.monthDate
        ), method = "POST", success = fun(res: RequestSuccess<Any>){
            this.data = (res.data as UTSJSONObject).getArray<Bill>("result")!!
        }))
    }
    open var onConfirm = ::gen_onConfirm_fn
    open fun gen_onConfirm_fn(option: String){
        this.monthDate = option
        this.pickerShow = false
        this.loadData()
    }
    open var getMonthStr = ::gen_getMonthStr_fn
    open fun gen_getMonthStr_fn(): String {
        return (dayuts(this.monthDate).month() + 1).toString(10) + "月"
    }
    open var showPicker = ::gen_showPicker_fn
    open fun gen_showPicker_fn(){
        this.pickerShow = true
    }
    open var onCancel = ::gen_onCancel_fn
    open fun gen_onCancel_fn(){
        this.pickerShow = false
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val LDateTimePicker = resolveEasyComponent("l-date-time-picker", GenUniModulesLimeDateTimePickerComponentsLDateTimePickerLDateTimePickerClass)
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "common-bg"), _uA(
            _cE("view", _uM("class" to "title-wrap", "onClick" to this.showPicker), _uA(
                _cE("view", _uM("class" to "title-prefix")),
                _cE("view", _uM("class" to ""), _uA(
                    _cE("text", null, _tD(this.getMonthStr()), 1)
                )),
                _cE("view", _uM("class" to "title-postfix"), "▲")
            ), 8, _uA(
                "onClick"
            )),
            if (this.data.length > 0) {
                _cE("view", _uM("key" to 0, "class" to "bill-wrap"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(this.data, fun(bill, _key, _index, _cached): Any {
                        return _cE("view", _uM("class" to "bill-item", "onClick" to fun(){
                            this.billClick(bill)
                        }), _uA(
                            _cE("view", _uM("onClick" to withModifiers(fun(){
                                this.billClick(bill)
                            }, _uA("stop"))), _uA(
                                _cE("view", _uM("class" to "price-wrap"), _uA(
                                    _cE("text", _uM("class" to "bill-price"), _tD(bill.payPrice), 1),
                                    _cE("text", _uM("class" to "bill-price-symbol"), "元")
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "detail-wrap"), _uA(
                                _cE("text", _uM("class" to "detail-status"), _tD(bill.statusDesc), 1),
                                _cE("text", _uM("class" to "detail-no"), "订单编号:" + _tD(bill.outTradeNo), 1),
                                _cE("text", _uM("class" to "detail-time"), _tD(bill.createTime), 1)
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    }), 256)
                ))
            } else {
                _cE("view", _uM("key" to 1, "class" to "nodata-wrap"), _uA(
                    _cE("image", _uM("src" to "/static/rec/nodata.png", "mode" to "widthFix", "class" to "nodata-img")),
                    _cE("text", _uM("class" to "nodata-text"), "暂无订单")
                ))
            },
            if (isTrue(this.pickerShow)) {
                _cV(LDateTimePicker, _uM("key" to 2, "class" to "date-time-picker", "title" to "选择年月", "mode" to 3, "value" to this.monthDate, "confirm-btn" to "确认", "cancel-btn" to "取消", "format" to "YYYY-MM", "onConfirm" to this.onConfirm, "onCancel" to this.onCancel), null, 8, _uA(
                    "value",
                    "onConfirm",
                    "onCancel"
                ))
            } else {
                _cC("v-if", true)
            }
        ), 4)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("title-wrap" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx", "flexDirection" to "row")), "title-prefix" to _pS(_uM("width" to "10rpx", "height" to "40rpx", "backgroundColor" to "#319EBB", "borderTopLeftRadius" to "5rpx", "borderTopRightRadius" to "5rpx", "borderBottomRightRadius" to "5rpx", "borderBottomLeftRadius" to "5rpx", "marginRight" to "12rpx")), "title-postfix" to _pS(_uM("marginLeft" to "12rpx")), "bill-wrap" to _pS(_uM("paddingTop" to "0rpx", "paddingRight" to "30rpx", "paddingBottom" to "50rpx", "paddingLeft" to "0rpx", "flexDirection" to "column")), "bill-item" to _pS(_uM("marginTop" to "20rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "price-wrap" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center", "alignItems" to "flex-end", "paddingLeft" to "16rpx")), "bill-price" to _pS(_uM("fontSize" to "46rpx")), "bill-price-symbol" to _pS(_uM("fontSize" to "26rpx", "lineHeight" to "40rpx", "paddingLeft" to "2rpx", "color" to "#878787")), "detail-wrap" to _pS(_uM("paddingRight" to "16rpx", "flexGrow" to 1, "flexDirection" to "column", "alignItems" to "flex-end", "justifyContent" to "center")), "detail-status" to _pS(_uM("color" to "#ff5500", "fontSize" to "30rpx", "paddingTop" to "6rpx", "paddingBottom" to "20rpx")), "detail-no" to _pS(_uM("color" to "#939393", "fontSize" to "24rpx", "paddingTop" to "4rpx", "paddingRight" to 0, "paddingBottom" to "4rpx", "paddingLeft" to 0)), "detail-time" to _pS(_uM("color" to "#939393", "fontSize" to "24rpx", "paddingTop" to "4rpx", "paddingRight" to 0, "paddingBottom" to "4rpx", "paddingLeft" to 0)), "nodata-wrap" to _pS(_uM("alignItems" to "center")), "nodata-img" to _pS(_uM("width" to "300rpx")), "nodata-text" to _pS(_uM("paddingTop" to "20rpx", "color" to "#939393")), "date-time-picker" to _pS(_uM("position" to "absolute", "bottom" to "0rpx", "width" to "100%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
