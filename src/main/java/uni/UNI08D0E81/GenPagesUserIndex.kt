package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting as uni_openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.removeStorage as uni_removeStorage
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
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
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.RemoveStorageOptions

open class GenPagesUserIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageShow(fun(){
            this.isLogin = getStorageSync("sys_token") as String > ""
            if(this.isLogin){
                this.userInfo = JSON.parse<UserInfo>(JSON.stringify(getStorageSync("sys_user_info")))!!
            }
            var res = getAppBaseInfo(GetAppBaseInfoOptions(_uA("appVersion")))
            val cur_version = res.appVersion
            if(cur_version != null){
                this.appVersion = cur_version
            }
        }
        , __ins)
    }
    open var isLogin: Boolean by `$data`
    open var appVersion: String by `$data`
    open var userInfo: UserInfo by `$data`
    open var menuList: UTSArray<Item> by `$data`
    open var handleMenu = ::gen_handleMenu_fn
    open fun gen_handleMenu_fn(item: Item) {
        if(numberEquals(item.id, 1)){
            if(this.isLogin){
                uni_navigateTo(NavigateToOptions(
                    url = "/pages/user/account"
                ))
                return
            }
            this.goLogin()
            return
        }

        if(numberEquals(item.id, 2)){
            uni_openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
            return
        }

        if(numberEquals(item.id, 3)){
            val params = JSON.stringify(_uO("url" to privacyLicenseUrl, "title" to "隐私协议"))
            uni_navigateTo(NavigateToOptions(
                url = "/pages/components/web?params="+encodeURIComponent(params)
            ))
            return
        }
        
        if(numberEquals(item.id, 4)){
            val params = JSON.stringify(_uO("url" to userLicenseUrl, "title" to "用户协议"))
            uni_navigateTo(NavigateToOptions(
                url = "/pages/components/web?params="+encodeURIComponent(params)
            ))
            return
        }
        if(numberEquals(item.id, 5)){
            uni_navigateTo(NavigateToOptions(
                url = "/pages/user/help"
            ))
            return
        }
        if(numberEquals(item.id, 6)){
            uni_navigateTo(NavigateToOptions(
                url = "/pages/user/aboutus"
            ))
            return
        }
        if(numberEquals(item.id, 7)){
            handleAppUpgrade(fun(){
                uni_showToast(ShowToastOptions(title = "当前已是最新版本",icon = "none"))
            }
            , false);
        }

    }
    open var goLogin = ::gen_goLogin_fn
    open fun gen_goLogin_fn() {
        if(!this.isLogin){
            uni_navigateTo(NavigateToOptions(
                url = "/pages/user/login"
            ))
            return
        }
    }
    open var logout = ::gen_logout_fn
    open fun gen_logout_fn() {
        uni_showModal(ShowModalOptions(
            title = "提示",
            content = "确定要退出登录吗？",
            success = fun(res: ShowModalSuccess) {
                if (res.confirm) {
                    request(RequestOptions(
                        url = concatBaseURL("/sys/logout"),
                        method = "POST"
                    ))
                    uni_removeStorage(RemoveStorageOptions(key = "sys_token"))
                    uni_removeStorage(RemoveStorageOptions(key = "sys_user_info"))
                    this.isLogin = false
                }
            }

        ))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(styles0)
            )
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "contain" to _pS(_uM("flexGrow" to 1)),
                    "user-card" to _pS(_uM("paddingTop" to "40rpx", "paddingRight" to "30rpx", "paddingBottom" to "40rpx", "paddingLeft" to "30rpx", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to "20rpx", "flexDirection" to "column")),
                    "avatar" to _pS(_uM("width" to "180rpx", "height" to "180rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "90rpx", "borderTopRightRadius" to "90rpx", "borderBottomRightRadius" to "90rpx", "borderBottomLeftRadius" to "90rpx", "justifyContent" to "center", "alignItems" to "center")),
                    "user-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "username" to _pS(_uM("marginTop" to "16rpx", "color" to "#22252c", "fontSize" to "30rpx", "fontWeight" to 600)),
                    "menu-list" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "flexDirection" to "column")),
                    "menu-item" to _pS(_uM("alignItems" to "center", "flexDirection" to "row", "height" to "100rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f2f5")),
                    "menu-icon" to _pS(_uM("width" to "30rpx")),
                    "menu-title" to _pS(_uM("paddingLeft" to "20rpx", "fontSize" to "33rpx", "color" to "#333333")),
                    "menu-arrow" to _pS(_uM("flexGrow" to 1, "flexDirection" to "row", "justifyContent" to "flex-end")),
                    "arrow-text" to _pS(_uM("paddingRight" to "20rpx", "color" to "#c8c7cb")),
                    "logout-item" to _pS(_uM("height" to "88rpx", "justifyContent" to "center", "alignItems" to "center", "marginTop" to "20rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")),
                    "logout-text" to _pS(_uM("color" to "#ff4d4f", "fontSize" to "30rpx", "fontWeight" to "bold")),
                    "footer" to _pS(_uM("paddingTop" to "60rpx", "paddingRight" to 0, "paddingBottom" to "60rpx", "paddingLeft" to 0, "alignItems" to "center")),
                    "version" to _pS(_uM("color" to "#999999", "fontSize" to "24rpx"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM("TabBar" to GenComponentsTabBarIndexClass)
    }
    override fun data(): Map<String, Any?> {
        return _uM<String, Any?>("isLogin" to false, "appVersion" to "", "userInfo" to UserInfo("", "", "", "", "", ""), "menuList" to _uA<Item>(Item(id = 1, icon = "/static/user/index/account.png", title = "账号安全"), Item(id = 2, icon = "/static/user/index/permission.png", title = "权限设置"), Item(id = 3, icon = "/static/user/index/privacy.png", title = "隐私协议"), Item(id = 4, icon = "/static/user/index/useragreement.png", title = "用户协议"), Item(id = 5, icon = "/static/user/index/help.png", title = "帮助与反馈"), Item(id = 6, icon = "/static/user/index/about.png", title = "关于我们"), Item(id = 7, icon = "/static/user/index/version.png", title = "版本升级")))
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_TabBar = resolveComponent("TabBar")
        return _cE("scroll-view", _uM("class" to "common-bg contain"), _uA(
            _cE("view", _uM("class" to "status_bar")),
            _cE("view", _uM("class" to "user-card"), _uA(
                _cE("view", _uM("class" to "avatar"), _uA(
                    _cE("image", _uM("src" to "/static/user/index/user.png", "mode" to "widthFix", "style" to _nS(_uM("width" to "100%"))), null, 4)
                )),
                _cE("view", _uM("class" to "user-info", "onClick" to _ctx.goLogin), _uA(
                    _cE("text", _uM("class" to "username"), _tD(if (_ctx.isLogin) {
                        if (_ctx.userInfo.realname != null && _ctx.userInfo.realname!!.length > 0) {
                            _ctx.userInfo.realname
                        }
                         else {
                            _ctx.userInfo.phone
                        }
                    }
                     else {
                        "点击登录/注册"
                    }
                    ), 1)
                ), 8, _uA("onClick"))
            )),
            _cE("view", _uM("class" to "menu-list"), _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.menuList, fun(item, index, __index, _cached): Any {
                    return _cE("view", _uM("class" to "menu-item", "key" to index, "onClick" to fun(){
                        _ctx.handleMenu(item)
                    }), _uA(
                        _cE("image", _uM("class" to "menu-icon", "src" to item.icon, "mode" to "widthFix"), null, 8, _uA("src")),
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "menu-title"), _tD(item.title), 1)
                        )),
                        _cE("view", _uM("class" to "menu-arrow"), _uA(
                            _cE("text", _uM("class" to "arrow-text"), _tD(if (numberEquals(item.id, 7)) {
                                _ctx.appVersion
                            }
                             else {
                                ""
                            }
                            ) + " >", 1)
                        ))
                    ), 8, _uA("onClick"))
                }), 128),
                if (isTrue(_ctx.isLogin)) {
                    _cE("view", _uM("key" to 0, "class" to "logout-item", "onClick" to _ctx.logout), _uA(
                        _cE("text", _uM("class" to "logout-text"), "退出登录")
                    ), 8, _uA("onClick"))
                }
                 else {
                    _cC("v-if", true)
                }
            )),
            _cV(_component_TabBar)
        ))
    }
}
