package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class GenPagesRechargeIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    @Suppress("UNUSED_PARAMETER", "UNUSED_EXPRESSION")
    override fun `$render`(): Any? {
        this.`$`.renderCache
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
            _cE("view", _uM("class" to "status_bar")),
            if (isTrue(this.banner != null && this.banner.length > 0)) {
                _cE("view", _uM("key" to 0, "class" to "banner_wrap"), _uA(
                    _cE("swiper", _uM("autoplay" to true), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(this.banner, fun(bannerItem, index, itemIndex, cached): Any {
                            return _cE("swiper-item", null, _uA(
                                _cE("image", _uM("class" to "banner_img", "src" to bannerItem.img, "mode" to "widthFix"), null, 8, _uA("src"))
                            ))
                        }), 256)
                    ))
                ))
            } else {
                _cC("v-if", true)
            },
            _cE("view", _uM("class" to "list-container"), _uA(
                _cE(Fragment, null, RenderHelpers.renderList(this.rechargeList, fun(item, index, itemIndex, cached): Any {
                    return _cE("view", _uM("key" to index, "class" to "list-item", "onClick" to fun(){
                        this.handleItemClick(item)
                    }), _uA(
                        _cE("view", _uM("class" to "item-left"), _uA(
                            _cE("image", _uM("class" to "item-icon", "src" to item.icon, "mode" to "widthFix"), null, 8, _uA("src")),
                            _cE("view", _uM("class" to "item-info"), _uA(
                                _cE("text", _uM("class" to "item-title"), _tD(item.title), 1),
                                _cE("text", _uM("class" to "item-desc"), _tD(item.desc), 1)
                            ))
                        )),
                        _cE("view", _uM("class" to "item-right"), _uA(
                            _cE("text", _uM("class" to "arrow"), ">")
                        ))
                    ), 8, _uA("onClick"))
                }), 128)
            ))
        ), 4)
    }
    open var title: String by `$data`
    open var time: Number by `$data`
    open var banner: UTSArray<BannerItem__1> by `$data`
    open var rechargeList: UTSArray<ListItem> by `$data`
    override fun `data`(): Map<String, Any?> {
        return _uM("title" to "Hello", "time" to 0, "banner" to _uA(
            BannerItem__1(id = 0, img = "/static/rec/1.png")
        ), "rechargeList" to _uA(
            ListItem(title = "电子钱包", desc = "互联互通卡钱包充值", icon = "/static/rec/card.png", _color = "#FFB800", path = "/pages/recharge/pay", type = 1),
            ListItem(title = "余额查询", desc = "贴卡查余额", icon = "/static/rec/balance.png", _color = "#7265FF", path = "/pages/recharge/balance", type = 2),
            ListItem(title = "我的账单", desc = "查询充值记录", icon = "/static/rec/bill.png", _color = "#FF6B6B", path = "/pages/elderly-annual/elderly-annual", type = 3),
            ListItem(title = "充值指南", desc = "查看充值指南", icon = "/static/rec/explain.png", _color = "#36CFC9", path = "/pages/student-monthly/student-monthly", type = 4)
        ));
    }
    open var goBack = ::gen_goBack_fn
    open fun gen_goBack_fn() {
        uni_navigateBack(null);
    }
    open var showHelp = ::gen_showHelp_fn
    open fun gen_showHelp_fn() {
        uni_showModal(ShowModalOptions(title = "使用帮助", content = "这里是卡片充值的使用说明..."));
    }
    open var handleItemClick = ::gen_handleItemClick_fn
    open fun gen_handleItemClick_fn(item: ListItem) {
        if(numberEquals(item.type, 1)){
            uni_navigateTo(NavigateToOptions(url = item.path + "?cardNo=12456425411&cardIssueId=123456789&balance=10"));
        }
        if(numberEquals(item.type, 2)){
            // Read the card over NFC, then open the balance page with the card info
            val param = NFCParams(txcode = "readcard", bizData = _uO(), success = fun(res: Any){
                uni_navigateTo(NavigateToOptions(url = item.path + "?params=" + encodeURIComponent(JSON.stringify(res))));
            }, cancle = fun(){
                console.log("取消");
            }, fail = fun(res: String){
                console.log(res);
            });
            start(param);
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("status_bar" to _pS(_uM("height" to CSS_VAR_STATUS_BAR_HEIGHT, "width" to "100%", "backgroundColor" to "#007DFF")), "banner_wrap" to _pS(_uM("paddingTop" to "2%", "paddingRight" to "2%", "paddingBottom" to "2%", "paddingLeft" to "2%", "backgroundImage" to "linear-gradient(to bottom, #007DFF, #ffffff)", "backgroundColor" to "rgba(0,0,0,0)")), "banner_img" to _pS(_uM("width" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")), "list-container" to _pS(_uM("borderTopColor" to "#333333", "borderRightColor" to "#333333", "borderBottomColor" to "#333333", "borderLeftColor" to "#333333", "marginTop" to "20rpx", "backgroundColor" to "#ffffff")), "list-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to "30rpx", "paddingRight" to "30rpx", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f0f0")), "item-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "item-icon" to _pS(_uM("width" to "60rpx", "height" to "60rpx", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "display" to "flex", "marginRight" to "24rpx")), "item-info" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "item-title" to _pS(_uM("fontSize" to "32rpx", "color" to "#333333", "marginBottom" to "8rpx")), "item-desc" to _pS(_uM("fontSize" to "22rpx", "color" to "#999999")), "arrow" to _uM(".item-right " to _uM("color" to "#cccccc", "fontSize" to "32rpx")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
