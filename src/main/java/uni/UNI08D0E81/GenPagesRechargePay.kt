package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.runtime.UniInputChangeEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Suppress("UNCHECKED_CAST")
open class GenPagesRechargePay : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageShow(fun() {
            if (this.cardNo.length == 0) {
                this.starValidcard()
            }
        }, __ins)
        onLoad(fun(_: OnLoadOptions) {}, __ins)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_TabBar = resolveComponent("TabBar")
        return _cE("scroll-view", _uM("class" to "contain"), _uA(
            _cE("view", _uM("class" to "status_bar common-bg")),
            _cE("view", _uM("class" to "card-info-wrap common-bg"), _uA(
                _cE("image", _uM("src" to this.img, "class" to "issue_img", "mode" to "widthFix"), null, 8, _uA(
                    "src"
                )),
                _cE("view", _uM("class" to "card-text-warp"), _uA(
                    if (this.cardNo.length > 0) {
                        _cE("view", _uM("key" to 0, "class" to "card-text card-text-cardno"), _uA(
                            _cE("text", _uM("class" to "text-title"), "卡号:"),
                            _cE("text", _uM("class" to "text-value"), _tD(this.cardNo), 1)
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (this.cardNo.length > 0) {
                        _cE("view", _uM("key" to 1, "class" to "card-text"), _uA(
                            _cE("text", _uM("class" to "text-title"), "余额:"),
                            _cE("text", _uM("class" to "text-value"), _tD(this.balance) + "元", 1)
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            )),
            _cE("view", _uM("class" to "tem1 common-bg"), _uA(
                _cE("view", _uM("class" to "tem1-1"))
            )),
            _cE("view", _uM("class" to "pay-price-wrap"), _uA(
                _cE(
                    Fragment,
                    null,
                    RenderHelpers.renderList(this.payPrices, fun(money, index, _, _): Any {
                        return _cE("view", _uM("class" to _nC(if (!numberEquals(index, this.choosedPayPriceIndex)) {
                            "pay-price-contain"
                        } else {
                            "pay-price-contain active"
                        }), "onClick" to fun(){
                            this.priceClick(index)
                        }), _uA(
                            if (numberEquals(index, this.choosedPayPriceIndex)) {
                                _cE("view", _uM("key" to 0, "class" to "pay-price-select"))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("text", _uM("class" to _nC(if (!numberEquals(index, this.choosedPayPriceIndex)) {
                                "pay-price"
                            } else {
                                "pay-price active"
                            })), _tD(money), 3),
                            _cE("text", _uM("class" to _nC(if (!numberEquals(index, this.choosedPayPriceIndex)) {
                                "pay-price-symbol"
                            } else {
                                "pay-price-symbol active"
                            })), " 元", 2)
                        ), 10, _uA(
                            "onClick"
                        ))
                    }),
                    256
                )
            )),
            if (isTrue(this.customPrice)) {
                _cE("view", _uM("key" to 0, "class" to "custom-pay-price-contain", "onClick" to fun(){
                    this.priceClick(-1)
                }), _uA(
                    _cE("input", _uM("placeholder" to "自定义金额", "type" to "digit", "maxlength" to 4, "class" to "pay-price-input", "modelValue" to this.customPriceValue, "onInput" to fun(`$event`: UniInputEvent){
                        this.customPriceValue = `$event`.detail.value
                    }), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                ), 8, _uA(
                    "onClick"
                ))
            } else {
                _cC("v-if", true)
            },
            _cE("view", _uM("class" to "button-wrap"), _uA(
                _cE("button", _uM("onClick" to this.payClick), "点击充值", 8, _uA(
                    "onClick"
                ))
            )),
            _cV(_component_TabBar),
            if (isTrue(this.modalShow)) {
                _cE("view", _uM("key" to 1, "class" to "dialog-container"), _uA(
                    _cE("view", _uM("class" to "fill-top")),
                    _cE("view", _uM("class" to "modal"), _uA(
                        _cE("image", _uM("src" to "/static/modal/close.svg", "class" to "modal-close-img", "onClick" to this.closeModal), null, 8, _uA(
                            "onClick"
                        )),
                        _cE("image", _uM("src" to this.modalImg, "mode" to "widthFix", "class" to "img"), null, 8, _uA(
                            "src"
                        )),
                        _cE("button", _uM("class" to "modal-btn", "onClick" to this.handelModal), "我已付款", 8, _uA(
                            "onClick"
                        ))
                    )),
                    _cE("view", _uM("class" to "fill-bottom"))
                ))
            } else {
                _cC("v-if", true)
            }
        ))
    }
    open var img: String by `$data`
    open var cardVendorId: String by `$data`
    open var payPrices: UTSArray<Number> by `$data`
    open var choosedPayPriceIndex: Number by `$data`
    open var cardNo: String by `$data`
    open var cardIssueId: String by `$data`
    open var balance: String by `$data`
    open var customPrice: Boolean by `$data`
    open var payChannel: String by `$data`
    open var customPriceValue: String by `$data`
    open var supportPayChannel: UTSArray<String> by `$data`
    open var outTradeNo: String by `$data`
    open var payTypes: UTSJSONObject by `$data`
    open var modalShow: Boolean by `$data`
    open var modalImg: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("img" to "/static/rec/banner.png", "cardVendorId" to "", "payPrices" to _uA<Number>(
            10,
            30,
            50,
            100
        ), "choosedPayPriceIndex" to 0, "cardNo" to "", "cardIssueId" to "", "balance" to "", "customPrice" to true, "payChannel" to "", "customPriceValue" to "10", "supportPayChannel" to _uA(
            "wxpay",
            "alipay"
        ), "outTradeNo" to "", "payTypes" to _uO(), "modalShow" to false, "modalImg" to "")
    }
    open var priceClick = ::gen_priceClick_fn
    open fun gen_priceClick_fn(index: Number) {
        this.choosedPayPriceIndex = index
        if (index >= 0) {
            this.customPriceValue = this.payPrices[index].toString(10)
        }
    }
    open var loadIssueInfo = ::gen_loadIssueInfo_fn
    open fun gen_loadIssueInfo_fn() {}
    open var closeModal = ::gen_closeModal_fn
    open fun gen_closeModal_fn() {
        this.modalShow = false
    }
    open var handelModal = ::gen_handelModal_fn
    open fun gen_handelModal_fn() {
        this.modalShow = false
        this.startRecharge()
    }
    open var customPriceChange = ::gen_customPriceChange_fn
    open fun gen_customPriceChange_fn(event: UniInputChangeEvent) {
        this.customPriceValue = event.detail.value
    }
    open var paySelected = ::gen_paySelected_fn
    open fun gen_paySelected_fn(payChannel: String) {
        `$off`("paySelectCancel", null)
        this.payChannel = payChannel
        closeDialogPage(null)
        this.doPay()
    }
    open var refundOrder = ::gen_refundOrder_fn
    open fun gen_refundOrder_fn(successHandle: () -> Unit) {
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/recharge/refund"), data = _uO("outTradeNo" to this@GenPagesRechargePay.outTradeNo), method = "POST", success = fun(_data){
            successHandle()
        }
        ))
    }
    open var startRecharge = ::gen_startRecharge_fn
    open fun gen_startRecharge_fn() {
        start(NFCParams("recharge", _uO("cardNo" to this.cardNo, "outTradeNo" to this.outTradeNo, "cardIssueId" to this.cardIssueId, "cardVendorId" to this.cardVendorId), fun(data: UTSJSONObject){
            console.log(data)
            navigateTo(NavigateToOptions(url = "/pages/recharge/success?params=" + encodeURIComponent(JSON.stringify(data))))
        }
        , fun(){
            this.refundOrder(fun(){
                redirectTo(RedirectToOptions(url = "/pages/index/index"))
            }
            )
        }
        , fun(_message){
            this.refundOrder(fun(){
                redirectTo(RedirectToOptions(url = "/pages/index/index"))
            }
            )
        }
        ))
    }
    open var doPay = ::gen_doPay_fn
    open fun gen_doPay_fn() {
        if (numberEquals(this.choosedPayPriceIndex, -2) || numberEquals(this.choosedPayPriceIndex, -1) && this.customPrice && !UTSRegExp("^(([1-9]\\d*)(\\.\\d{1,2})?|0\\.[1-9]\\d?|0\\.0[1-9])$", "").test(this.customPriceValue)) {
            showToast(ShowToastOptions(title = "请选择支付金额", icon = "none"))
            return
        }
        var priceFloat: Number = 0
        if (this.choosedPayPriceIndex >= 0) {
            priceFloat = this.payPrices[this.choosedPayPriceIndex]
        } else {
            priceFloat = parseFloat(this.customPriceValue)
        }
        console.log(this.payChannel)
        if (this.payChannel.length == 0) {
            showToast(ShowToastOptions(title = "请选择支付渠道", icon = "none"))
            return
        }
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/recharge/prepay"), data = _uO("cardVendorId" to this@GenPagesRechargePay.cardVendorId, "payChannel" to this@GenPagesRechargePay.payChannel, "rechargeAmount" to priceFloat, "cardNo" to this@GenPagesRechargePay.cardNo, "osName" to getSystemInfoSync().osName), method = "POST", success = fun(response){
            val res = (response.data as UTSJSONObject).getJSON("result")!!
            this.outTradeNo = res.getString("outTradeNo") as String
            val typeName = this.payTypes.getString(this.payChannel)
            console.log(res)
            // QR-code pay types show the returned image in the modal instead of calling the payment SDK
            if (typeName != null && typeName.endsWith("qrcode")) {
                this.modalImg = "data:image/png;base64," + res.getString("prepayResult") as String
                this.modalShow = true
            } else {
                console.log(res.getString("prepayResult"))
                requestPayment(RequestPaymentOptions(provider = this@GenPagesRechargePay.payChannel, orderInfo = res.getString("prepayResult") as String, success = fun(_res){
                    this.startRecharge()
                }
                , fail = fun(failObj){
                    console.log(failObj)
                    val message = if (numberEquals(failObj.errCode, 700000)) {
                        "其它支付错误"
                    }
                     else if (numberEquals(failObj.errCode, 700600) || numberEquals(failObj.errCode, 700603)) {
                        "支付结果未知"
                    }
                     else if (numberEquals(failObj.errCode, 700601)) {
                        "用户取消支付"
                    }
                     else if (numberEquals(failObj.errCode, 700602)) {
                        "支付结果未知"
                    }
                     else if (numberEquals(failObj.errCode, 700604)) {
                        "微信没有安装"
                    }
                     else if (numberEquals(failObj.errCode, 700605)) {
                        "服务供应商获取失败"
                    }
                     else if (numberEquals(failObj.errCode, 700607)) {
                        "支付未完成"
                    }
                     else if (numberEquals(failObj.errCode, 700608)) {
                        "服务商返回参数错误"
                    }
                     else if (numberEquals(failObj.errCode, 700800)) {
                        "没有配置对应的URL Scheme。"
                    }
                     else if (numberEquals(failObj.errCode, 700801)) {
                        "没有配置对应的Universal Link。"
                    }
                     else if (numberEquals(failObj.errCode, 701100)) {
                        "订单支付失败"
                    }
                     else if (numberEquals(failObj.errCode, 701110)) {
                        "重复请求"
                    }
                     else {
                        "支付错误"
                    }
                    showModal(ShowModalOptions(title = "系统提示", content = message))
                }
                ))
            }
        }
        ))
    }
    open var payClick = ::gen_payClick_fn
    open fun gen_payClick_fn() {
        console.log(this.cardNo)
        if (this.cardNo.length == 0) {
            this.starValidcard()
            return
        }
        if (numberEquals(this.choosedPayPriceIndex, -2) || numberEquals(this.choosedPayPriceIndex, -1) && this.customPrice && !UTSRegExp("^(([1-9]\\d*)(\\.\\d{1,2})?|0\\.[1-9]\\d?|0\\.0[1-9])$", "").test(this.customPriceValue)) {
            showToast(ShowToastOptions(title = "请选择支付金额", icon = "none"))
            return
        }
        `$once`("paySelected", this.paySelected)
        `$once`("paySelectCancel", fun(){
            `$off`("paySelected", null)
        }
        )
        openDialogPage(OpenDialogPageOptions(url = "/pages/components/paydialog?params=" + encodeURIComponent(JSON.stringify(_uO("payType" to this.supportPayChannel)))))
    }
    open var starValidcard = ::gen_starValidcard_fn
    open fun gen_starValidcard_fn() {
        start(NFCParams("validcard", _uO(), fun(data: UTSJSONObject){
            this.cardNo = data.getString("cardNo") as String
            this.balance = data.getString("balance") as String
            this.cardIssueId = data.getString("cardIssueId") as String
            this.cardVendorId = data.getString("cardVendorId") as String
            val img = data.getString("img")
            if (img != null && img.length > 0) {
                this.img = getFileAccessHttpUrl(img)
            }
            val supportPayChannelStr = data.getString("payChannels") as String
            this.supportPayChannel = JSON.parse<UTSArray<String>>(supportPayChannelStr)!!
            val payPricesStr = data.getString("payPrices")
            if (payPricesStr != null && payPricesStr.length > 0) {
                this.payPrices = payPricesStr.split(",").map(fun(str): Number {
                    return parseFloat(str)
                }
                )
            }
            if (this.payPrices.length > 0) {
                this.choosedPayPriceIndex = 0
                this.customPriceValue = this.payPrices[this.choosedPayPriceIndex].toString(10)
            } else {
                this.choosedPayPriceIndex = -1
                this.customPriceValue = "10"
            }
            val payTypesStr = data.getString("payTypes") as String
            this.payTypes = JSON.parseObject(payTypesStr)!!
        }
        , fun(){
            redirectTo(RedirectToOptions(url = "/pages/index/index"))
        }
        , fun(_message){
            redirectTo(RedirectToOptions(url = "/pages/index/index"))
        }
        ))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("card-info-wrap" to _pS(_uM("paddingTop" to "14rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")), "issue_img" to _pS(_uM("width" to "100%", "borderTopLeftRadius" to "5%", "borderTopRightRadius" to "5%", "borderBottomRightRadius" to "1%", "borderBottomLeftRadius" to "1%")), "card-text-warp" to _pS(_uM("borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5", "height" to "70rpx", "flexDirection" to "row", "backgroundColor" to "#ffffff", "paddingTop" to "6rpx", "paddingRight" to "20rpx", "paddingBottom" to "6rpx", "paddingLeft" to "10rpx", "boxShadow" to "0 4rpx 12rpx rgba(0, 0, 0, 0.1)")), "card-text" to _pS(_uM("alignItems" to "center", "flexDirection" to "row")), "card-text-cardno" to _pS(_uM("flexGrow" to 1)), "text-title" to _pS(_uM("fontSize" to "24rpx", "color" to "#999999", "lineHeight" to "32rpx")), "text-value" to _pS(_uM("fontSize" to "26rpx", "marginLeft" to "16rpx", "color" to "#636363")), "tem1" to _pS(_uM("width" to "100%", "height" to "160rpx", "overflow" to "hidden", "justifyContent" to "center", "flexDirection" to "row")), "tem1-1" to _pS(_uM("width" to "1333rpx", "height" to "1333rpx", "borderTopLeftRadius" to "1333rpx", "borderTopRightRadius" to "1333rpx", "borderBottomRightRadius" to "1333rpx", "borderBottomLeftRadius" to "1333rpx", "backgroundColor" to "#34426E")), "pay-price-wrap" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "space-between", "paddingTop" to "0rpx", "paddingRight" to "40rpx", "paddingBottom" to "0rpx", "paddingLeft" to "40rpx", "backgroundColor" to "#34426E")), "pay-price-contain" to _uM("" to _uM("position" to "relative", "alignItems" to "flex-end", "justifyContent" to "center", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#949494", "borderRightColor" to "#949494", "borderBottomColor" to "#949494", "borderLeftColor" to "#949494", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "10%", "borderTopRightRadius" to "10%", "borderBottomRightRadius" to "10%", "borderBottomLeftRadius" to "10%", "width" to "310rpx", "height" to "94rpx", "marginBottom" to "40rpx", "flexDirection" to "row"), ".active" to _uM("backgroundColor" to "#2FE0F0", "borderTopLeftRadius" to 0, "borderTopRightRadius" to "150rpx", "borderBottomRightRadius" to "150rpx", "borderBottomLeftRadius" to "120rpx")), "pay-price-select" to _pS(_uM("position" to "absolute", "width" to "10rpx", "height" to "10rpx", "backgroundColor" to "#34426E", "borderTopLeftRadius" to "25rpx", "borderTopRightRadius" to "25rpx", "borderBottomRightRadius" to "25rpx", "borderBottomLeftRadius" to "25rpx", "left" to "15rpx", "top" to "15rpx")), "pay-price" to _pS(_uM("fontSize" to "65rpx", "color" to "#231815")), "pay-price-symbol" to _pS(_uM("fontSize" to "38rpx", "lineHeight" to "65rpx", "color" to "#231815")), "custom-pay-price-contain" to _pS(_uM("backgroundColor" to "#34426E", "flexDirection" to "row", "justifyContent" to "flex-start")), "pay-price-input" to _uM("" to _uM("marginTop" to 0, "marginRight" to "40rpx", "marginBottom" to 0, "marginLeft" to "40rpx", "textAlign" to "left", "color" to "#ffffff", "fontSize" to "70rpx", "height" to "100rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#ffffff"), ".active" to _uM("color" to "#FFFFFF")), "button-wrap" to _pS(_uM("paddingTop" to "60rpx", "paddingRight" to "60rpx", "paddingBottom" to "10rpx", "paddingLeft" to "60rpx", "backgroundColor" to "#34426E")), "contain" to _pS(_uM("backgroundColor" to "#34426E", "flexGrow" to 1)), "dialog-container" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.4)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexGrow" to 1)), "modal" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "fill-top" to _pS(_uM("flexGrow" to 5)), "fill-bottom" to _pS(_uM("flexGrow" to 10)), "modal-close-img" to _pS(_uM("height" to "76rpx", "width" to "76rpx", "marginBottom" to "10rpx")), "img" to _pS(_uM("paddingTop" to "10rpx", "paddingRight" to "10rpx", "paddingBottom" to "10rpx", "paddingLeft" to "10rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "6rpx", "borderTopRightRadius" to "6rpx", "borderBottomRightRadius" to "6rpx", "borderBottomLeftRadius" to "6rpx", "width" to "600rpx")), "modal-btn" to _pS(_uM("marginTop" to "30rpx", "marginRight" to "30rpx", "marginBottom" to "30rpx", "marginLeft" to "30rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM("TabBar" to GenComponentsTabBarIndexClass)
    }
}
