package uni.UNI08D0E81

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniWebView.UniWebViewContentHeightChangeEvent
import uts.sdk.modules.utsOpenSchema.getOpenSchema

open class GenPagesUserAboutus : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions){
            this.getData()
        }, __ins)
    }
    override fun `$render`(): Any {
        val _cache = this.`$`.renderCache
        with(this) {
            return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "common-bg"), _uA(
                _cE("view", _uM("class" to "top-content"), _uA(
                    _cE("view", _uM("class" to "img-wrap"), _uA(
                        _cE("image", _uM("class" to "logo", "src" to "/static/logo.png", "mode" to "widthFix"))
                    )),
                    _cE("view", _uM("class" to "about-us-title-wrap"), _uA(
                        _cE("text", _uM("class" to "about-us-title"), "意外博物")
                    )),
                    _cE("view", _uM("class" to "about-us-content-wrap"), _uA(
                        _cE("text", _uM("class" to "about-us-content"), _tD(this.aboutUsContent), 1)
                    ))
                )),
                _cE("view", _uM("class" to "website-wrap"), _uA(
                    _cE("text", _uM("class" to "website-title"), "企业官网"),
                    _cE("text", _uM("class" to "website-content", "onClick" to this.toOfficeWebSite), _tD(this.officialWebsite), 9, _uA(
                        "onClick"
                    ))
                )),
                _cE("view", _uM("class" to "filing-wrap"), _uA(
                    _cE("view", _uM("class" to "copyright-wrap"), _uA(
                        _cE("text", _uM("class" to "copyright-info"), "Copyright©2026~"),
                        _cE("text", _uM("class" to "copyright-user"), "示例企业 版权所有")
                    )),
                    _cE("view", _uM("class" to "filing-contnt"), _uA(
                        _cE("text", _uM("class" to "filing-no-text"), "备案编号 "),
                        _cE("text", _uM("class" to "filing-no", "onClick" to this.toFiling), _tD(this.filingNo), 9, _uA(
                            "onClick"
                        ))
                    ))
                ))
            ), 4);
        }
    }
    open var filingNo: String by `$data`
    open var src: String by `$data`
    open var aboutUsContent: String by `$data`
    open var officialWebsite: String by `$data`
    open var webViewHeight: Number by `$data`
    open var aboutUsType: String by `$data`
    @Suppress("USELESS_CAST")
    override fun data(): Map<String, Any?> {
        return _uM("filingNo" to "", "src" to "", "aboutUsContent" to "", "officialWebsite" to "", "webViewHeight" to 0, "aboutUsType" to "text")
    }
    open var getData = ::gen_getData_fn
    fun gen_getData_fn() {
        requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/anon/aboutUs"), method = "GET", success = fun(ret){
            val data = ret.data as UTSJSONObject
            val result = data.getJSON("result")!!
            this.aboutUsContent = "　　" + requireNotNullElse(result.getString("aboutUsContent"), "")
            this.officialWebsite = requireNotNullElse(result.getString("officialWebsite"), "")
            this.filingNo = requireNotNullElse(result.getString("filingNo"), "")
        }));
    }
    open var toFiling = ::gen_toFiling_fn
    fun gen_toFiling_fn() {
        getOpenSchema()("https://beian.miit.gov.cn");
    }
    open var toOfficeWebSite = ::gen_toOfficeWebSite_fn
    fun gen_toOfficeWebSite_fn() {
        getOpenSchema()(this.officialWebsite);
    }
    open var contentheightchange = ::gen_contentheightchange_fn
    fun gen_contentheightchange_fn(event: UniWebViewContentHeightChangeEvent) {
        console.log("Web content height changed:", event.detail.height);
        if (event.detail.height > 0) {
            this.webViewHeight = event.detail.height
        }
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("top-content" to _pS(_uM("paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "backgroundColor" to "#ffffff")), "img-wrap" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center")), "logo" to _pS(_uM("width" to "180rpx", "height" to "auto", "paddingTop" to "40rpx", "paddingBottom" to "40rpx")), "about-us-title-wrap" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center")), "about-us-title" to _pS(_uM("fontWeight" to 700, "fontSize" to "32rpx", "paddingBottom" to "20rpx")), "about-us-content-wrap" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "paddingBottom" to "20rpx")), "about-us-content" to _pS(_uM("color" to "#747474", "fontSize" to "28rpx")), "website-wrap" to _pS(_uM("marginTop" to "20rpx", "flexDirection" to "row", "justifyContent" to "space-between", "backgroundColor" to "#ffffff", "height" to "100rpx", "alignItems" to "center", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")), "website-content" to _pS(_uM("fontSize" to "28rpx", "color" to "#0000FF")), "copyright-wrap" to _pS(_uM("flexDirection" to "column")), "copyright-info" to _pS(_uM("fontSize" to "24rpx", "color" to "#747474", "textAlign" to "center")), "copyright-user" to _pS(_uM("fontSize" to "24rpx", "color" to "#747474", "textAlign" to "center")), "filing-wrap" to _pS(_uM("flexDirection" to "column", "justifyContent" to "flex-end", "flexGrow" to 1)), "filing-contnt" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center", "marginBottom" to "20rpx", "marginTop" to "15rpx")), "filing-no-text" to _pS(_uM("fontSize" to "24rpx")), "filing-no" to _pS(_uM("fontSize" to "24rpx", "color" to "#0000FF")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
