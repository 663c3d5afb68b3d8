package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent

import uts.sdk.modules.DCloudUniWebView.UniWebViewMessageEvent

open class GenPagesComponentsWeb : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad((fun(options: OnLoadOptions) {
            val params = options["params"]
            if (params != null) {
                val decoded = decodeURIComponent(params)!!
                val parsed = JSON.parseObject(decoded)!!
                this.src = requireNotNullElse(parsed.getString("url"), "")
                this.title = requireNotNullElse(parsed.getString("title"), "")
                setNavigationBarTitle(SetNavigationBarTitleOptions(title = this.title))
            }
        })
        , __ins)
    }
    override fun `$render`(): Any {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_web_view = resolveComponent("web-view")
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
            if (_ctx.src.length > 0) {
                _cV(_component_web_view, _uM("key" to 0, "class" to "contain", "src" to _ctx.src, "onMessage" to _ctx.handleMessage), null, 8 /* PROPS */, _uA(
                    "src",
                    "onMessage"
                ))
            } else {
                _cC("v-if", true)
            }
        ), 4 /* STYLE */)
    }
    open var src: String by `$data`
    open var title: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("src" to "", "title" to "")
    }
    open var handleMessage = ::gen_handleMessage_fn
    open fun gen_handleMessage_fn(event: UniWebViewMessageEvent) {
        val message = event.detail.data[0]
        console.log(message)
        if (requireNotNullElse(message.getString("action"), "") == "jump") {
            jump(requireNotNullElse(message.getString("linkUrl"), ""), requireNotNullElse(message.getString("linkType"), ""), requireNotNullElse(message.getString("title"), ""))
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("contain" to _pS(_uM("flexGrow" to 1)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
