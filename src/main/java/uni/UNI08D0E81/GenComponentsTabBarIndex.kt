package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.*
import io.dcloud.uts.Map

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
open class GenComponentsTabBarIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // Highlight the tab that matches the route of the current page
        onMounted(fun() {
            var currentPages: UTSArray<UniPage> = getCurrentPages()
            when (currentPages[currentPages.length - 1].route) {
                "pages/index/index" -> this.activeItemNum = 0
                "pages/user/index" -> this.activeItemNum = 2
                "pages/recharge/pay" -> this.activeItemNum = 1
            }
        }
        , __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "tab-contain"), _uA(
            _cE("view", _uM("class" to "tab-bar-wrap"), _uA(
                _cE("view", _uM("style" to _nS(if (numberEquals(_ctx.activeItemNum, 0)) {
                    _uM("left" to 0)
                } else if (numberEquals(_ctx.activeItemNum, 1)) {
                    _uM()
                } else {
                    _uM("right" to 0)
                }
                ), "class" to "active-wrap"), _uA(
                    if (numberEquals(_ctx.activeItemNum, 0)) {
                        _cE("image", _uM("key" to 0, "src" to "/static/components/tabbar/index_active.svg", "class" to "tab-bar-item-img-active"))
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(_ctx.activeItemNum, 1)) {
                        _cE("image", _uM("key" to 1, "src" to "/static/components/tabbar/recharge_active.svg", "class" to "tab-bar-item-img-active"))
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(_ctx.activeItemNum, 2)) {
                        _cE("image", _uM("key" to 2, "src" to "/static/components/tabbar/me_active.svg", "class" to "tab-bar-item-img-active"))
                    } else {
                        _cC("v-if", true)
                    }
                ), 4),
                _cE("view", _uM("class" to "tab-bar-contain"), _uA(
                    _cE("view", _uM("class" to "tab-bar-item"), _uA(
                        if (!numberEquals(_ctx.activeItemNum, 0)) {
                            _cE("image", _uM("key" to 0, "src" to "/static/components/tabbar/index.svg", "class" to "tab-bar-item-img", "mode" to "widthFix", "onClick" to fun(){
                                _ctx.tabItemClick(0)
                            }
                            ), null, 8, _uA(
                                "onClick"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("class" to "tab-bar-item"), _uA(
                        if (!numberEquals(_ctx.activeItemNum, 1)) {
                            _cE("image", _uM("key" to 0, "src" to "/static/components/tabbar/recharge.svg", "class" to "tab-bar-item-img", "mode" to "widthFix", "onClick" to fun(){
                                _ctx.tabItemClick(1)
                            }
                            ), null, 8, _uA(
                                "onClick"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("class" to "tab-bar-item"), _uA(
                        if (!numberEquals(_ctx.activeItemNum, 2)) {
                            _cE("image", _uM("key" to 0, "src" to "/static/components/tabbar/me.svg", "class" to "tab-bar-item-img", "mode" to "widthFix", "onClick" to fun(){
                                _ctx.tabItemClick(2)
                            }
                            ), null, 8, _uA(
                                "onClick"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ))
            ))
        ))
    }
    open var activeItemNum: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("activeItemNum" to 0)
    }
    open var tabItemClick = ::gen_tabItemClick_fn
    open fun gen_tabItemClick_fn(index: Number) {
        this.activeItemNum = index
        if (numberEquals(index, 0)) {
            redirectTo(RedirectToOptions(url = "/pages/index/index"))
        } else if (numberEquals(index, 1)) {
            var info: UTSJSONObject = _uO()
            redirectTo(RedirectToOptions(url = "/pages/recharge/pay?params=" + encodeURIComponent(JSON.stringify(info)!!)
            ))
        } else if (numberEquals(index, 2)) {
            redirectTo(RedirectToOptions(url = "/pages/user/index"))
        }
    }
    companion object {
        var name = "TabBar"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("tab-contain" to _pS(_uM("position" to "fixed", "bottom" to "50rpx", "flexDirection" to "row", "alignItems" to "center", "width" to "100%")), "tab-bar-wrap" to _pS(_uM("marginTop" to "0rpx", "marginRight" to "auto", "marginBottom" to "0rpx", "marginLeft" to "auto", "height" to "162rpx", "width" to "532rpx", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "active-wrap" to _pS(_uM("position" to "absolute", "height" to "162rpx", "width" to "162rpx", "borderTopLeftRadius" to "100%", "borderTopRightRadius" to "100%", "borderBottomRightRadius" to "100%", "borderBottomLeftRadius" to "100%", "zIndex" to 100, "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "boxSizing" to "border-box", "boxShadow" to "0px 10px 30px 0px rgba(115, 115, 115, 0.35)", "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.5)")), "tab-bar-item-img-active" to _pS(_uM("width" to "86rpx", "height" to "86rpx")), "tab-bar-item-img" to _uM(".active-wrap>" to _uM("width" to "85rpx"), "" to _uM("width" to "54rpx"), ".index-img-active" to _uM("width" to "69rpx")), "tab-bar-contain" to _pS(_uM("backgroundColor" to "#ffffff", "flexDirection" to "row", "justifyContent" to "space-around", "alignItems" to "center", "borderTopLeftRadius" to "100%", "borderTopRightRadius" to "100%", "borderBottomRightRadius" to "100%", "borderBottomLeftRadius" to "100%", "height" to "125rpx", "width" to "100%")), "tab-bar-item" to _uM("" to _uM("backgroundColor" to "#ffffff", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to "54rpx"), ".active" to _uM("position" to "relative", "width" to "162rpx", "borderTopLeftRadius" to "100%", "borderTopRightRadius" to "100%", "borderBottomRightRadius" to "100%", "borderBottomLeftRadius" to "100%", "boxSizing" to "border-box", "boxShadow" to "0px 10px 30px 0px rgba(115, 115, 115, 0.35)", "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.5)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
