package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesUserLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
        onLoad(fun(options: OnLoadOptions) {
            this.redirect = requireNotNullElse(options["redirect"], "")
        }
        , __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_radio = resolveComponent("radio")
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
            _cE("view", _uM("class" to "logo-wrap"), _uA(
                _cE("image", _uM("src" to "/static/logo.png", "class" to "logo", "mode" to "widthFix"))
            )),
            _cE("view", _uM("class" to "login-wrap"), _uA(
                _cE("view", _uM("class" to "tab-box"), _uA(
                    _cE("text", _uM("class" to _nC(if (this.currentTab == "pwd") {
                        "tab-item active"
                    } else {
                        "tab-item"
                    }), "onClick" to fun(){
                        this.switchTab("pwd")
                    }
                    ), " 密码登录 ", 10, _uA(
                        "onClick"
                    )),
                    _cE("text", _uM("class" to _nC(if (this.currentTab != "sms") {
                        "tab-item"
                    } else {
                        "tab-item active"
                    }), "onClick" to fun(){
                        this.switchTab("sms")
                    }
                    ), " 验证码登录 ", 10, _uA(
                        "onClick"
                    ))
                )),
                _cE("view", _uM("class" to "form-box"), _uA(
                    if (this.currentTab === "pwd") {
                        _cE("view", _uM("key" to 0, "class" to "input-item"), _uA(
                            _cE("input", _uM("modelValue" to this.username, "onInput" to fun(`$event`: UniInputEvent){
                                this.username = `$event`.detail.value
                            }
                            , "type" to "text", "placeholder" to "请输入用户名", "class" to "input"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            ))
                        ))
                    } else {
                        _cE("view", _uM("key" to 1, "class" to "input-item"), _uA(
                            _cE("input", _uM("modelValue" to this.phone, "onInput" to fun(`$event`: UniInputEvent){
                                this.phone = `$event`.detail.value
                            }
                            , "type" to "tel", "placeholder" to "请输入手机号", "class" to "input"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            ))
                        ))
                    },
                    if (this.currentTab === "pwd") {
                        _cE("view", _uM("key" to 2, "class" to "input-item"), _uA(
                            _cE("input", _uM("modelValue" to this.password, "onInput" to fun(`$event`: UniInputEvent){
                                this.password = `$event`.detail.value
                            }
                            , "type" to "password", "placeholder" to "请输入密码", "class" to "input"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            ))
                        ))
                    } else {
                        _cE("view", _uM("key" to 3, "class" to "input-item sms-box"), _uA(
                            _cE("input", _uM("modelValue" to this.code, "onInput" to fun(`$event`: UniInputEvent){
                                this.code = `$event`.detail.value
                            }
                            , "type" to "number", "placeholder" to "请输入验证码", "class" to "input code-input"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            )),
                            _cE("button", _uM("class" to "code-btn", "type" to "primary", "disabled" to _ctx.codeDisabled, "onClick" to _ctx.getCode), _tD(_ctx.codeText), 9, _uA(
                                "disabled",
                                "onClick"
                            ))
                        ))
                    },
                    _cE("button", _uM("class" to "login-btn", "onClick" to _ctx.doLogin, "type" to "primary"), " 登录 ", 8, _uA(
                        "onClick"
                    )),
                    _cE("view", _uM("class" to "agreement"), _uA(
                        _cE("view", _uM("class" to "agreement-radio"), _uA(
                            _cV(_component_radio, _uM("checked" to _ctx.licenseAgree, "onClick" to _ctx.licenseClick), null, 8, _uA(
                                "checked",
                                "onClick"
                            ))
                        )),
                        _cE("text", _uM("class" to "agreement-content"), _uA(
                            _cE("text", _uM("class" to "agreement-text", "onClick" to _ctx.licenseClick), "我已阅读并同意", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "link agreement-text", "onClick" to _ctx.goUserLicense), "《用户协议》", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "agreement-text"), "及"),
                            _cE("text", _uM("class" to "link agreement-text", "onClick" to _ctx.goPrivacyLicense), "《隐私政策》", 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                ))
            )),
            if (isTrue(_ctx.showAgreeModal)) {
                _cE("view", _uM("key" to 0, "class" to "modal-mask"), _uA(
                    _cE("view", _uM("class" to "modal-box"), _uA(
                        _cE("text", _uM("class" to "modal-title"), "温馨提示"),
                        _cE("text", _uM("class" to "modal-content"), _uA(
                            _cE("text", _uM("class" to "modal-text modal-text"), "为了保障您的权益，请先阅读并同意"),
                            _cE("text", _uM("class" to "link modal-text", "onClick" to _ctx.goUserLicense), "《用户协议》", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "modal-text"), "和"),
                            _cE("text", _uM("class" to "link modal-text", "onClick" to _ctx.goPrivacyLicense), "《隐私政策》", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "modal-text"), "后再继续操作")
                        )),
                        _cE("view", _uM("class" to "modal-btns"), _uA(
                            _cE("view", _uM("class" to "modal-btn btn-cancel", "onClick" to _ctx.onAgreeCancel), _uA(
                                _cE("text", _uM("class" to "btn-txt-cancel"), "不同意")
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "modal-btn btn-confirm", "onClick" to _ctx.onAgreeConfirm), _uA(
                                _cE("text", _uM("class" to "btn-txt-confirm"), "同意并继续")
                            ), 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                ))
            } else {
                _cC("v-if", true)
            }
        ), 4);
    }
    open var username: String by `$data`
    open var currentTab: String by `$data`
    open var phone: String by `$data`
    open var cachePhone: String by `$data`
    open var password: String by `$data`
    open var code: String by `$data`
    open var codeText: String by `$data`
    open var codeDisabled: Boolean by `$data`
    open var codeSecond: Number by `$data`
    open var hasRegisterFlag: Boolean by `$data`
    open var redirect: String by `$data`
    open var redirectTabbar: Boolean by `$data`
    open var licenseAgree: Boolean by `$data`
    open var showAgreeModal: Boolean by `$data`
    override fun `data`(): Map<String, Any?> {
        return _uM("username" to "", "currentTab" to "pwd", "phone" to "", "cachePhone" to "", "password" to "", "code" to "", "codeText" to "获取验证码", "codeDisabled" to false, "codeSecond" to 60, "hasRegisterFlag" to false, "redirect" to "", "redirectTabbar" to false, "licenseAgree" to false, "showAgreeModal" to false)
    }
    open var onAgreeCancel = ::gen_onAgreeCancel_fn
    open fun gen_onAgreeCancel_fn() {
        this.showAgreeModal = false
    }
    open var onAgreeConfirm = ::gen_onAgreeConfirm_fn
    open fun gen_onAgreeConfirm_fn() {
        this.licenseAgree = true
        this.showAgreeModal = false
    }
    open var licenseClick = ::gen_licenseClick_fn
    open fun gen_licenseClick_fn() {
        this.licenseAgree = !this.licenseAgree
    }
    open var goUserLicense = ::gen_goUserLicense_fn
    open fun gen_goUserLicense_fn() {
        console.log(userLicenseUrl)
        navigateTo(NavigateToOptions(url = "/pages/components/web?params=" + encodeURIComponent(JSON.stringify(_uO("url" to userLicenseUrl, "title" to "用户协议")))))
    }
    open var goPrivacyLicense = ::gen_goPrivacyLicense_fn
    open fun gen_goPrivacyLicense_fn() {
        navigateTo(NavigateToOptions(url = "/pages/components/web?params=" + encodeURIComponent(JSON.stringify(_uO("url" to privacyLicenseUrl, "title" to "隐私协议")))))
    }
    open var switchTab = ::gen_switchTab_fn
    open fun gen_switchTab_fn(tab: String) {
        this.currentTab = tab
    }
    open var validPhone = ::gen_validPhone_fn
    open fun gen_validPhone_fn(): Boolean {
        return UTSRegExp("^1\\d{10}$", "").test(this.phone)
    }
    open var hasRegister = ::gen_hasRegister_fn
    open fun gen_hasRegister_fn(callback: (hasRegister: Boolean) -> Unit) {
        // Reuse the cached answer while the phone number is unchanged
        if (this.phone == this.cachePhone) {
            callback(this.hasRegisterFlag)
            return
        }
        requestWithLoading(
            RequestOptions(url = concatBaseURL("/sys/hasRegister"), data = _uO("mobile" to this.phone), method = "POST", success = fun(res){
                val result = JSON.parse<Result<Boolean>>(JSON.stringify(res.data!!))!!
                if (result.success) {
                    this.cachePhone = this.phone
                    this.hasRegisterFlag = result.result!!
                    callback(this.hasRegisterFlag)
                } else {
                    showToast(ShowToastOptions(title = result.message!!, icon = "none"))
                }
            }
            )
        )
    }
    open var getCode = ::gen_getCode_fn
    open fun gen_getCode_fn() {
        if (!this.licenseAgree) {
            this.showAgreeModal = true
            return
        }
        if (!this.validPhone()) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
            return
        }
        this.hasRegister(fun(hasRegister: Boolean){
            // smsmode "0" for registered numbers, "1" otherwise
            requestWithLoading(
                RequestOptions(url = concatBaseURL("/sys/sms"), data = _uO("mobile" to this.phone, "smsmode" to if (hasRegister) {
                    "0"
                } else {
                    "1"
                }), method = "POST", success = fun(res){
                    val result = JSON.parse<Result<String>>(JSON.stringify(res.data!!))!!
                    if (!result.success) {
                        showToast(ShowToastOptions(title = requireNotNullElse(result.message, "短信发送失败"), icon = "none"))
                    } else {
                        showToast(ShowToastOptions(title = "短信发送成功", icon = "none"))
                        this.codeDisabled = true
                        this.codeSecond = 60
                        this.codeText = "(" + this.codeSecond.toString(10) + "秒)获取验证码"
                        setTimeout(this.codeSecondSub, 1000)
                    }
                }
                )
            )
        }
        )
    }
    open var codeSecondSub = ::gen_codeSecondSub_fn
    open fun gen_codeSecondSub_fn() {
        // One countdown step per second until the code button is enabled again
        this.codeSecond--
        if (this.codeSecond <= 0) {
            this.codeText = "获取验证码"
            this.codeDisabled = false
            return
        }
        this.codeText = this.codeSecond + "秒"
        setTimeout(this.codeSecondSub, 1000)
    }
    open var doLogin = ::gen_doLogin_fn
    open fun gen_doLogin_fn() {
        if (!this.licenseAgree) {
            this.showAgreeModal = true
            return
        }
        if (this.currentTab == "pwd") {
            this.doPwdLogin()
            return
        }
        if (this.hasRegisterFlag) {
            this.doSmsLogin()
            return
        }
        this.doSmsRegister()
    }
    open var doPwdLogin = ::gen_doPwdLogin_fn
    open fun gen_doPwdLogin_fn() {
        if (this.username.length == 0) {
            showToast(ShowToastOptions(title = "请输入用户名", icon = "none"))
            return
        }
        if (this.password.length == 0) {
            showToast(ShowToastOptions(title = "请输入密码", icon = "none"))
            return
        }
        requestWithLoading(
            RequestOptions(url = concatBaseURL("/sys/mLogin"), data = _uO("username" to this.username, "password" to this.password), method = "POST", success = fun(res){
                val result = JSON.parse<Result<LoginInfo>>(JSON.stringify(res.data!!))!!
                if (!result.success) {
                    showModal(ShowModalOptions(title = "系统提示", content = result.message!!))
                    return
                }
                this.handleLoginSuccess(result.result!!)
            }
            )
        )
    }
    open var handleLoginSuccess = ::gen_handleLoginSuccess_fn
    open fun gen_handleLoginSuccess_fn(`option`: LoginInfo) {
        setStorageSync("sys_token", `option`.token)
        setStorageSync("sys_user_info", `option`.userInfo)
        if (this.redirect.length != 0) {
            reLaunch(ReLaunchOptions(url = this.redirect))
            return
        }
        navigateBack(null)
    }
    open var doSmsRegister = ::gen_doSmsRegister_fn
    open fun gen_doSmsRegister_fn() {
        if (!this.validPhone()) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
            return
        }
        if (this.code.length == 0) {
            showToast(ShowToastOptions(title = "请输入短信验证码", icon = "none"))
            return
        }
        requestWithLoading(
            RequestOptions(url = concatBaseURL("/sys/user/register"), data = _uO("phone" to this.phone, "smscode" to this.code), method = "POST", success = fun(res){
                val result = JSON.parse<Result<String>>(JSON.stringify(res.data!!))!!
                if (!result.success) {
                    showModal(ShowModalOptions(title = "系统提示", content = result.message!!))
                    return
                }
                this.doSmsLogin()
            }
            )
        )
    }
    open var doSmsLogin = ::gen_doSmsLogin_fn
    open fun gen_doSmsLogin_fn() {
        if (!this.validPhone()) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
            return
        }
        if (this.code.length == 0) {
            showToast(ShowToastOptions(title = "请输入短信验证码", icon = "none"))
            return
        }
        requestWithLoading(
            RequestOptions(url = concatBaseURL("/sys/phoneLogin"), data = _uO("mobile" to this.phone, "captcha" to this.code), method = "POST", success = fun(res){
                val result = JSON.parse<Result<LoginInfo>>(JSON.stringify(res.data!!))!!
                if (!result.success) {
                    showModal(ShowModalOptions(title = "系统提示", content = result.message))
                    return
                }
                this.handleLoginSuccess(result.result!!)
            }
            )
        )
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("logo-wrap" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "linear-gradient(to bottom, #34426E, #ffffff)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "0%", "borderTopRightRadius" to "0%", "borderBottomRightRadius" to "20%", "borderBottomLeftRadius" to "20%")), "logo" to _pS(_uM("width" to "200rpx", "marginTop" to "150rpx", "marginBottom" to "200rpx")), "login-wrap" to _pS(_uM("position" to "relative", "top" to "-200rpx", "width" to "650rpx", "height" to "700rpx", "marginTop" to "50rpx", "marginRight" to "50rpx", "marginBottom" to "50rpx", "marginLeft" to "50rpx", "paddingTop" to "20rpx", "backgroundColor" to "#ffffff", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#eeeeee", "borderRightColor" to "#eeeeee", "borderBottomColor" to "#eeeeee", "borderLeftColor" to "#eeeeee", "borderTopLeftRadius" to "8%", "borderTopRightRadius" to "8%", "borderBottomRightRadius" to "8%", "borderBottomLeftRadius" to "8%", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")), "tab-box" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-evenly", "marginBottom" to "50rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "tab-item" to _uM("" to _uM("paddingTop" to "20rpx", "paddingRight" to 0, "paddingBottom" to "20rpx", "paddingLeft" to 0, "fontSize" to "32rpx", "color" to "#666666"), ".active" to _uM("color" to "#2b6def", "fontWeight" to "bold", "borderBottomWidth" to "5rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#007DFF")), "form-box" to _pS(_uM("width" to "100%", "alignItems" to "center")), "input-item" to _pS(_uM("height" to "88rpx", "width" to "90%", "borderTopLeftRadius" to "20%", "borderTopRightRadius" to "20%", "borderBottomRightRadius" to "20%", "borderBottomLeftRadius" to "20%", "justifyContent" to "center", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#eeeeee", "borderRightColor" to "#eeeeee", "borderBottomColor" to "#eeeeee", "borderLeftColor" to "#eeeeee", "display" to "flex", "alignItems" to "center", "marginBottom" to "30rpx")), "input" to _uM("" to _uM("fontSize" to "30rpx", "color" to "#333333", "paddingLeft" to "16rpx"), ".code-input" to _uM("width" to "120rpx")), "sms-box" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between")), "code-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "code-btn" to _pS(_uM("width" to "220rpx", "height" to "60rpx", "fontSize" to "26rpx", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "lineHeight" to "60rpx", "textAlign" to "center")), "login-btn" to _pS(_uM("width" to "80%", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "fontSize" to "32rpx", "marginTop" to "40rpx")), "agreement" to _pS(_uM("paddingTop" to "30rpx", "paddingRight" to "10rpx", "paddingBottom" to "30rpx", "paddingLeft" to "10rpx", "flexDirection" to "row", "display" to "flex", "alignItems" to "flex-start", "width" to "100%")), "agreement-radio" to _pS(_uM("transform" to "scale(0.7)", "height" to "60rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "agreement-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#666666")), "agreement-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minWidth" to 0, "lineHeight" to "60rpx")), "link" to _uM(".agreement-text" to _uM("color" to "#2b6def", "marginTop" to 0, "marginRight" to "8rpx", "marginBottom" to 0, "marginLeft" to "8rpx"), ".modal-text" to _uM("color" to "#007aff")), "modal-mask" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "zIndex" to 9999)), "modal-box" to _pS(_uM("width" to "580rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "paddingTop" to "40rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "modal-title" to _pS(_uM("fontSize" to "32rpx", "fontWeight" to "bold", "color" to "#333333", "marginBottom" to "24rpx")), "modal-content" to _pS(_uM("lineHeight" to 1.6, "textAlign" to "center", "marginBottom" to "40rpx")), "modal-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#666666")), "modal-btns" to _pS(_uM("display" to "flex", "flexDirection" to "row", "width" to "100%", "justifyContent" to "space-between")), "modal-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "80rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx")), "btn-cancel" to _pS(_uM("backgroundColor" to "#f2f2f2", "marginRight" to "16rpx")), "btn-txt-cancel" to _pS(_uM("fontSize" to "28rpx", "color" to "#666666")), "btn-confirm" to _pS(_uM("backgroundColor" to "#007aff", "marginLeft" to "16rpx")), "btn-txt-confirm" to _pS(_uM("fontSize" to "28rpx", "color" to "#ffffff")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
