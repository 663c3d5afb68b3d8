package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.decodeURIComponent

open class GenPagesRechargeSuccess : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
        onBackPress({ it: OnBackPressOptions ->
            redirectTo(RedirectToOptions(url = "/pages/index/index"))
            true
        }, __ins)
        onLoad({ options: OnLoadOptions ->
            val params: String? = options.get("params")
            if (params != null) {
                var json: UTSJSONObject = JSON.parseObject(decodeURIComponent(params)!!)!!
                this.cardNo = requireNotNullElse(json.getString("cardNo"), "")
                this.reBeforeAmount = requireNotNullElse(json.getString("reBeforeAmount"), "")
                this.balanceAmount = requireNotNullElse(json.getString("balanceAmount"), "")
                this.rechargeAmount = requireNotNullElse(json.getString("rechargeAmount"), "")
                this.reTime = requireNotNullElse(json.getString("reTime"), "")
                val img: String = requireNotNullElse(json.getString("img"), "")
                if (img != null && img.length > 0) 
                {
                    this.img = getFileAccessHttpUrl(img)
                }
            }
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
            _cE("view", _uM("class" to "card-info-wrap"), _uA(
                _cE("image", _uM("src" to img, "class" to "issue_img", "mode" to "widthFix"), null, 8, _uA(
                    "src"
                )),
                _cE("view", _uM("class" to "card-text-warp"), _uA(
                    _cE("view", _uM("class" to "card-text card-text-cardno"), _uA(
                        _cE("text", _uM("class" to "text-title"), "卡号:"),
                        _cE("text", _uM("class" to "text-value"), _tD(cardNo), 1)
                    ))
                ))
            )),
            _cE("view", _uM("class" to "item-info-wrap"), _uA(
                _cE("view", _uM("class" to "item-info"), _uA(
                    _cE("text", _uM("class" to "item-title"), "充值前余额"),
                    _cE("text", _uM("class" to "item-value"), _tD(reBeforeAmount) + "元", 1)
                )),
                _cE("view", _uM("class" to "item-info"), _uA(
                    _cE("text", _uM("class" to "item-title"), "充值金额"),
                    _cE("text", _uM("class" to "item-value"), _tD(rechargeAmount) + "元", 1)
                )),
                _cE("view", _uM("class" to "item-info"), _uA(
                    _cE("text", _uM("class" to "item-title"), "当前余额"),
                    _cE("text", _uM("class" to "item-value"), _tD(balanceAmount) + "元", 1)
                )),
                _cE("view", _uM("class" to "item-info"), _uA(
                    _cE("text", _uM("class" to "item-title"), "充值时间"),
                    _cE("text", _uM("class" to "item-value"), _tD(reTime), 1)
                ))
            ))
        ), 4)
    }
    open var cardNo: String by `$data`
    open var reBeforeAmount: String by `$data`
    open var balanceAmount: String by `$data`
    open var rechargeAmount: String by `$data`
    open var reTime: String by `$data`
    open var img: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("cardNo" to "", "reBeforeAmount" to "", "balanceAmount" to "", "rechargeAmount" to "", "reTime" to "", "img" to "/static/rec/banner.png")
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("card-info-wrap" to _pS(_uM("paddingTop" to "14rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx")), "issue_img" to _pS(_uM("width" to "100%", "borderTopLeftRadius" to "5%", "borderTopRightRadius" to "5%", "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)), "card-text-warp" to _pS(_uM("borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5", "height" to "70rpx", "flexDirection" to "row", "backgroundColor" to "#ffffff", "paddingTop" to "6rpx", "paddingRight" to "20rpx", "paddingBottom" to "6rpx", "paddingLeft" to "10rpx", "boxShadow" to "0 4rpx 12rpx rgba(0, 0, 0, 0.1)")), "card-text" to _pS(_uM("alignItems" to "center", "flexDirection" to "row")), "card-text-cardno" to _pS(_uM("flexGrow" to 1)), "text-title" to _pS(_uM("fontSize" to "26rpx", "color" to "#999999", "lineHeight" to "32rpx")), "text-value" to _pS(_uM("fontSize" to "32rpx", "marginLeft" to "16rpx", "color" to "#636363")), "item-info-wrap" to _pS(_uM("marginTop" to "80rpx", "marginRight" to "40rpx", "marginBottom" to "40rpx", "marginLeft" to "40rpx", "borderTopWidth" to "1rpx", "borderTopStyle" to "solid", "borderTopColor" to "#e6e6e6")), "item-info" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "height" to "100rpx", "alignItems" to "center", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#e6e6e6")), "item-title" to _pS(_uM("fontSize" to "30rpx", "fontWeight" to 700)), "item-value" to _pS(_uM("fontSize" to "28rpx", "color" to "#636363")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
