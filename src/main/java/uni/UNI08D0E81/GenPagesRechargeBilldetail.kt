package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.RequestOptions

open class GenPagesRechargeBilldetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions){
            this.id = options.get("id")!!;
            this.loadData();
        }
        , __ins);
    }
    override fun `$render`(): Any? {
        this.`$`.renderCache;
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "common-bg"), _uA(
            _cE("view", _uM("class" to "logo-wrap"), _uA(
                _cE("image", _uM("src" to "/static/logo.png", "class" to "logo", "mode" to "widthFix")),
                _cE("text", _uM("class" to "title"), _tD(this.billdetail.title), 1),
                _cE("text", _uM("class" to "pay_amount"), _tD(this.billdetail.payAmount), 1),
                _cE("text", _uM("class" to "status_des"), _tD(this.statusDes), 1)
            )),
            _cE("view", _uM("class" to "menu-list"), _uA(
                _cE("view", _uM("class" to "item"), _uA(
                    _cE("text", _uM("class" to "item-title"), "支付金额"),
                    _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.payAmount), 1)
                )),
                if (this.billdetail.reStatus == "finish") {
                    _cE("view", _uM("key" to 0, "class" to "item"), _uA(
                        _cE("text", _uM("class" to "item-title"), "充值前余额"),
                        _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.reBeforeAmount), 1)
                    ));
                } else {
                    _cC("v-if", true);
                },
                _cE("view", _uM("class" to "item"), _uA(
                    _cE("text", _uM("class" to "item-title"), "充值金额"),
                    _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.rechargeAmount), 1)
                )),
                _cE("view", _uM("class" to "item"), _uA(
                    _cE("text", _uM("class" to "item-title"), "卡号"),
                    _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.cardNo), 1)
                )),
                if (this.billdetail.reStatus == "finish") {
                    _cE("view", _uM("key" to 1, "class" to "item"), _uA(
                        _cE("text", _uM("class" to "item-title"), "充值时间"),
                        _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.reTime), 1)
                    ));
                } else {
                    _cC("v-if", true);
                },
                if (isTrue(this.billdetail.status != "unpay" && this.billdetail.payTime != null && this.billdetail.payTime != "")) {
                    _cE("view", _uM("key" to 2, "class" to "item"), _uA(
                        _cE("text", _uM("class" to "item-title"), "付款时间"),
                        _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.payTime), 1)
                    ));
                } else {
                    _cC("v-if", true);
                },
                _cE("view", _uM("class" to "item"), _uA(
                    _cE("text", _uM("class" to "item-title"), "创建时间"),
                    _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.createTime), 1)
                )),
                _cE("view", _uM("class" to "item"), _uA(
                    _cE("text", _uM("class" to "item-title"), "订单号"),
                    _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.outTradeNo), 1)
                )),
                if (this.billdetail.status != "unpay") {
                    _cE("view", _uM("key" to 3, "class" to "item"), _uA(
                        _cE("text", _uM("class" to "item-title"), "商家订单号"),
                        _cE("text", _uM("class" to "item-text"), _tD(this.billdetail.orderNo), 1)
                    ));
                } else {
                    _cC("v-if", true);
                },
                if (isTrue(this.refundShow)) {
                    _cE("view", _uM("key" to 4, "class" to "button-item"), _uA(
                        _cE("button", _uM("class" to "btn", "type" to "primary", "onClick" to this.doRefund), "申请退款", 8, _uA(
                            "onClick"
                        )),
                        _cE("button", _uM("class" to "btn", "type" to "primary", "onClick" to this.startRecharge), "贴卡充值", 8, _uA(
                            "onClick"
                        ))
                    ));
                } else {
                    _cC("v-if", true);
                },
                if (this.billdetail.status == "unpay") {
                    _cE("view", _uM("key" to 5, "class" to "button-item"), _uA(
                        _cE("button", _uM("class" to "btn", "type" to "primary", "onClick" to this.paySuccess), "我已支付", 8, _uA(
                            "onClick"
                        ))
                    ));
                } else {
                    _cC("v-if", true);
                }
            ))
        ), 4);
    }
    open var statusDes: String by `$data`;
    open var id: String by `$data`;
    open var cardIssueId: String by `$data`;
    open var refundShow: Boolean by `$data`;
    open var billdetail: BillDetail by `$data`;
    override fun data(): Map<String, Any?> {
        return _uM("statusDes" to "", "id" to "", "cardIssueId" to "", "refundShow" to false, "billdetail" to BillDetail("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
    }
    open var loadData = ::gen_loadData_fn;
    open fun gen_loadData_fn() {
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/recharge/billDetail"), data = _uO("id" to this.id), method = "POST", success = fun(res){
            this.billdetail = JSON.parse<BillDetail>(JSON.stringify((res.data as UTSJSONObject).get("result")!!))!!;
            // Reset before evaluating the new status so the buttons follow the current bill state
            this.refundShow = false;
            if (this.billdetail.status == "unpay") {
                this.statusDes = "未支付";
            } else {
                if (this.billdetail.status == "payed") {
                    if (this.billdetail.reStatus == null) {
                        this.statusDes = "待充值";
                        this.refundShow = true;
                    } else if (this.billdetail.reStatus == "unRecharge") {
                        this.statusDes = "待充值";
                        this.refundShow = true;
                    } else if (this.billdetail.reStatus == "recharging") {
                        this.statusDes = "充值未决";
                    } else if (this.billdetail.reStatus == "fail") {
                        this.statusDes = "充值失败";
                        this.refundShow = true;
                    } else if (this.billdetail.reStatus == "finish") {
                        this.statusDes = "已完成";
                    }
                } else {
                    if (this.billdetail.status == "refunding") {
                        this.statusDes = "退款中";
                    } else {
                        if (this.billdetail.status == "refunded") {
                            this.statusDes = "已退款";
                        } else {
                            if (this.billdetail.status == "refunded_fail") {
                                this.statusDes = "退款失败";
                                this.refundShow = true;
                            } else if (this.billdetail.status == "finish") {
                                this.statusDes = "已完成";
                            }
                        }
                    }
                }
            }
        }
        ));
    }
    open var paySuccess = ::gen_paySuccess_fn;
    open fun gen_paySuccess_fn() {
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/anon/paySuccess/notice/" + this.billdetail.id), method = "GET", success = fun(res){
            this.loadData();
        }
        ));
    }
    open var getCardVendorIssuerId = ::gen_getCardVendorIssuerId_fn;
    open fun gen_getCardVendorIssuerId_fn(handle: () -> Unit) {
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/recharge/getCardVendorIssuerId"), data = _uO("id" to this.billdetail.vendorId), method = "GET", success = fun(res){
            this.cardIssueId = (res.data as UTSJSONObject).getString("result")!!;
            handle.invoke();
        }
        ));
    }
    open var startRecharge = ::gen_startRecharge_fn;
    open fun gen_startRecharge_fn() {
        if (this.cardIssueId.length == 0) {
            this.getCardVendorIssuerId(this.doRecharge);
            return;
        }
        this.doRecharge();
    }
    open var doRecharge = ::gen_doRecharge_fn;
    open fun gen_doRecharge_fn() {
        start(NFCParams("recharge", _uO("cardNo" to this.billdetail.cardNo, "outTradeNo" to this.billdetail.outTradeNo, "cardIssueId" to this.cardIssueId, "cardVendorId" to this.billdetail.vendorId), fun(res){
            console.log(res);
            navigateTo(NavigateToOptions(url = "/pages/recharge/success?params=" + encodeURIComponent(JSON.stringify(res))));
        }
        , fun(){
        }
        , fun(err){
            showModal(ShowModalOptions(title = "系统提示", content = err));
            this.loadData();
        }
        ));
    }
    open var doRefund = ::gen_doRefund_fn;
    open fun gen_doRefund_fn() {
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/recharge/refund"), data = _uO("outTradeNo" to this.billdetail.outTradeNo), method = "POST", success = fun(res){
            this.loadData();
        }
        ));
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy(UTSLazyInitializer@{
            return@UTSLazyInitializer _nCS(_uA(getStyles0()));
        }
        );
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM("logo-wrap" to _pS(_uM("marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")), "logo" to _pS(_uM("width" to "80rpx", "marginTop" to "20rpx", "marginBottom" to "20rpx")), "title" to _pS(_uM("fontSize" to "30rpx", "color" to "#464647")), "pay_amount" to _pS(_uM("fontSize" to "40rpx", "color" to "#151516")), "status_des" to _pS(_uM("color" to "#ff5500", "fontSize" to "30rpx", "marginTop" to "6rpx", "marginBottom" to "20rpx")), "menu-list" to _pS(_uM("marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingBottom" to "40rpx")), "item" to _pS(_uM("alignItems" to "center", "flexDirection" to "row", "height" to "100rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f2f5")), "item-title" to _pS(_uM("marginLeft" to "20rpx", "fontSize" to "26rpx", "color" to "#333333")), "item-text" to _pS(_uM("flexGrow" to 1, "textAlign" to "right", "fontSize" to "26rpx", "paddingRight" to "20rpx", "color" to "#504f51")), "button-item" to _pS(_uM("paddingTop" to "40rpx", "flexDirection" to "row", "justifyContent" to "space-around")), "btn" to _pS(_uM("marginTop" to "10rpx", "marginRight" to "10rpx", "marginBottom" to "10rpx", "marginLeft" to "10rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")));
        }
    }
}
