// Stand-in for the uni-app x runtime's Vue layer (io.dcloud.uniapp.vue), which is not served.
// Plain: pages build a node tree with _cE/_cV; no reactivity, no layout, no styles applied.
// A page is rendered again whenever the screen is read.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.UniPageImpl
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

/** A component type: its class, its own components and how to make an instance. */
open class CreateVueComponent(
    val type: Class<*>,
    val components: Map<String, CreateVueComponent>,
    val create: (ComponentInternalInstance) -> VueComponent
)

open class ComponentInternalInstance(val type: CreateVueComponent?, val parent: ComponentInternalInstance?) {
    val renderCache = UTSArray<Any?>()
    val hooks = HashMap<String, MutableList<Function<*>>>()
    var proxy: VueComponent? = null
    var page: UniPageImpl? = parent?.page
    var props: Map<String, Any?> = Map()
    var children = HashMap<String, ComponentInternalInstance>()
    var mounted = false

    fun addHook(name: String, hook: Function<*>) {
        hooks.getOrPut(name) { ArrayList() }.add(hook)
    }

    fun callHook(name: String, vararg args: Any?): Any? {
        var last: Any? = null
        for (h in hooks[name].orEmpty().toList()) last = invokeHandler(h, *args)
        return last
    }
}

/** Calls a handler with as many of the arguments as it takes. */
@Suppress("UNCHECKED_CAST")
fun invokeHandler(handler: Any?, vararg args: Any?): Any? = when (handler) {
    is Function0<*> -> handler()
    is Function1<*, *> -> (handler as Function1<Any?, Any?>)(args.getOrNull(0))
    is Function2<*, *, *> -> (handler as Function2<Any?, Any?, Any?>)(args.getOrNull(0), args.getOrNull(1))
    else -> null
}

/**
 * A handler with event modifiers. "stop" keeps a tap from reaching outer handlers; the phone hands a
 * tap to the innermost handler only, so the handler is kept as it is.
 */
fun withModifiers(handler: Any, modifiers: UTSArray<String>): Any = handler

/** The global event bus of `$on`, `$once`, `$off` and `$emit`. */
object EventBus {
    private class Listener(val callback: Any, val once: Boolean)
    private val listeners = HashMap<String, MutableList<Listener>>()

    fun on(event: String, callback: Any, once: Boolean) {
        listeners.getOrPut(event) { ArrayList() }.add(Listener(callback, once))
    }

    fun off(event: String, callback: Any?) {
        if (callback == null) listeners.remove(event) else listeners[event]?.removeAll { it.callback == callback }
    }

    fun emit(event: String, vararg args: Any?) {
        val list = listeners[event]?.toList() ?: return
        listeners[event]?.removeAll { it.once }
        for (l in list) invokeHandler(l.callback, *args)
    }

    fun clear() = listeners.clear()
}

open class VueComponent(val __ins: ComponentInternalInstance) {
    val `$data`: Map<String, Any?> = Map()
    val `$`: ComponentInternalInstance get() = __ins
    val `$props`: Map<String, Any?> get() = __ins.props

    init {
        __ins.proxy = this
    }

    open fun data() = DataFactory.empty()
    open fun `$render`(): Any? = null

    fun `$emit`(event: String, vararg args: Any?) {
        val name = "on" + event.replaceFirstChar { it.uppercase() }
        invokeHandler(__ins.props[name], *args)
    }
}

// ---- nodes ----

object Fragment

class VNode(val type: Any, val props: Map<String, Any?>?, val children: Any?) {
    /** What the node shows instead of its children: a component's render, a built-in's default slot. */
    var subTree: Any? = null

    val tag: String get() = when (type) {
        is String -> type
        Fragment -> "fragment"
        is CreateVueComponent -> type.type.simpleName
        else -> type.toString()
    }
}

class CommentNode(val text: String)

fun _cE(type: Any, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any?, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type ?: "unknown", props, children)

fun _cC(text: String, asBlock: Boolean = false): CommentNode = CommentNode(text)

fun withSlotCtx(fn: () -> UTSArray<Any>): () -> UTSArray<Any> = fn

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, render: (T, Number, Number, Any?) -> Any): UTSArray<Any> {
        val out = UTSArray<Any>()
        for (i in 0 until source.size) out.add(render(source[i], i, i, null))
        return out
    }
}

/** The instance whose `$render` is running, for resolveComponent. */
var currentRenderingInstance: ComponentInternalInstance? = null

/** A component the rendering component registers, else the name: the built-in components the pages use are plain elements. */
fun resolveComponent(name: String): Any {
    val own = currentRenderingInstance?.type?.components?.get(name)
    return own ?: name
}

fun resolveEasyComponent(name: String, component: CreateVueComponent): Any = component

/** Renders a component and mounts the child components it names, reusing them by position. */
fun renderInstance(ins: ComponentInternalInstance): Any? {
    val prev = currentRenderingInstance
    currentRenderingInstance = ins
    val tree = try {
        ins.proxy?.`$render`()
    } finally {
        currentRenderingInstance = prev
    }
    val used = HashSet<String>()
    mountChildren(ins, tree, "0", used)
    ins.children.keys.retainAll(used)
    if (!ins.mounted) {
        ins.mounted = true
        ins.callHook("mounted")
    }
    return tree
}

private fun mountChildren(ins: ComponentInternalInstance, node: Any?, path: String, used: MutableSet<String>) {
    when (node) {
        is VNode -> {
            val type = node.type
            if (type is CreateVueComponent) {
                val key = path + ":" + type.type.name
                used.add(key)
                val child = ins.children.getOrPut(key) { createInstance(type, ins) }
                child.props = node.props ?: Map()
                node.subTree = renderInstance(child)
            } else if (node.children is kotlin.collections.Map<*, *>) {
                node.subTree = invokeHandler(node.children["default"])
                mountChildren(ins, node.subTree, "$path.s", used)
            } else {
                mountChildren(ins, node.children, path, used)
            }
        }
        is Collection<*> -> node.forEachIndexed { i, c -> mountChildren(ins, c, "$path.$i", used) }
    }
}

fun createInstance(type: CreateVueComponent, parent: ComponentInternalInstance?): ComponentInternalInstance {
    val ins = ComponentInternalInstance(type, parent)
    val vm = type.create(ins)
    vm.`$data`.putAll(vm.data())
    return ins
}

// ---- lifecycle ----

fun onMounted(hook: () -> Unit, instance: ComponentInternalInstance? = null) {
    instance?.addHook("mounted", hook)
}

// ---- reactivity (plain: objects stay themselves) ----

abstract class UTSReactiveObject : io.dcloud.uts.UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
    open fun __v_canSet(key: String): Boolean = true
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
}

fun <T> _tRG(raw: Any?, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T = value

fun _tRS(raw: Any?, key: String, oldValue: Any?, value: Any?) {}

open class Ref<T>(open var value: T)

open class ComputedRef<T>(private val getter: () -> T) {
    open val value: T get() = getter()
}

// ---- normalizers and display ----

fun _nP(props: Map<String, Any?>) = DataFactory.props(props)

fun _nCS(styles: UTSArray<*>) = DataFactory.styles(styles)

fun _pS(style: Map<String, *>) = DataFactory.style(style)

inline fun <reified T> UTSArray<T>.toTypedArray(): Array<T> = Array(size) { this[it] }
