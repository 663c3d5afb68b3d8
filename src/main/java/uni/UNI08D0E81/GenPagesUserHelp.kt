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
import io.dcloud.uts._uO
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

open class GenPagesUserHelp : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/anon/helpList"), method = "GET", success = fun(res: RequestSuccess<Any>) {
                val data = res.data as UTSJSONObject
                val result = data.resolveKeyPath("result")
                var list: UTSArray<GenPagesUserHelpItem>? = null
                if (result is UTSArray<*>) {
                    val allHelpItems = result.find(fun(v: Any?): Boolean {
                        return !(v is GenPagesUserHelpItem)
                    }
                    ) == null
                    if (allHelpItems) {
                        list = result as UTSArray<GenPagesUserHelpItem>
                    } else
                     {
                        val allJsonObjects = result.find(fun(v: Any?): Boolean {
                            return !(v is UTSJSONObject)
                        }
                        ) == null
                        if (allJsonObjects) {
                            JSON.stringify(result)?.let { resultString ->
                                // parse errors are recorded per thread instead of being thrown
                                globalError.put(Thread.currentThread().name, null)
                                val parsed = try {
                                    JSON.cacheParseGson.fromJson<UTSArray<GenPagesUserHelpItem>>(resultString, object : TypeToken<UTSArray<GenPagesUserHelpItem>>(){}.type)
                                } catch (e: Exception) {
                                    globalError.put(Thread.currentThread().name, e)
                                    null
                                }
                                if (parsed != null) {
                                    list = parsed
                                }
                            }
                        }
                    }
                }
                this.menuList = list!!
            }
            ))
        }
        , __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
            _cE("view", _uM("class" to "menu-list"), _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.menuList, fun(item, index, __index, _cached): Any {
                    return _cE("view", _uM("class" to "menu-item", "key" to index, "onClick" to fun() {
                        _ctx.handleMenu(item)
                    }), _uA(
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "menu-title"), _tD(item.title), 1)
                        )),
                        _cE("view", _uM("class" to "menu-arrow"), _uA(
                            _cE("text", _uM("class" to "arrow-text"), ">")
                        ))
                    ), 8, _uA("onClick"))
                }), 128),
                _cE("view", _uM("class" to "menu-item", "onClick" to fun() {
                    _ctx.tofeedback()
                }), _uA(
                    _cE("view", null, _uA(
                        _cE("text", _uM("class" to "menu-title"), "问题反馈")
                    )),
                    _cE("view", _uM("class" to "menu-arrow"), _uA(
                        _cE("text", _uM("class" to "arrow-text"), ">")
                    ))
                ), 8, _uA("onClick"))
            ))
        ), 4)
    }
    open var menuList: UTSArray<GenPagesUserHelpItem> by `$data`
    open var handleMenu = ::gen_handleMenu_fn
    open fun gen_handleMenu_fn(item: GenPagesUserHelpItem) {
        navigateTo(NavigateToOptions(url = "/pages/components/web?params=" + encodeURIComponent(JSON.stringify(_uO("url" to concatBaseURL("/app/api/anon/sysConfig/html/" + item.id), "title" to (if (item.title == null) {
            ""
        } else {
            item.title!!
        })))!!)))
    }
    open var tofeedback = ::gen_tofeedback_fn
    open fun gen_tofeedback_fn() {
        navigateTo(NavigateToOptions(url = "/pages/user/feedback"))
    }
    open override fun `data`(): Map<String, Any?> {
        return _uM("menuList" to UTSArray<GenPagesUserHelpItem>())
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(
            styles0
        )) }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("menu-list" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "flexDirection" to "column")), "menu-item" to _pS(_uM("alignItems" to "center", "flexDirection" to "row", "height" to "100rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f2f5")), "menu-icon" to _pS(_uM("width" to "30rpx")), "menu-title" to _pS(_uM("paddingLeft" to "20rpx", "fontSize" to "33rpx", "color" to "#333333")), "menu-arrow" to _pS(_uM("flexGrow" to 1, "flexDirection" to "row", "justifyContent" to "flex-end")), "arrow-text" to _pS(_uM("paddingRight" to "20rpx", "color" to "#c8c7cb")))
            }
    }
}
