// Stand-in for the uni-app x runtime's page framework (io.dcloud.uniapp.framework), which is not served:
// pages, app, lifecycle hooks and the page stack over the app's route table.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniHost
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createInstance
import io.dcloud.uniapp.vue.renderInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

typealias OnLoadOptions = Map<String, String>

open class OnBackPressOptions(val from: String = "backbutton")

open class OnLaunchOptions(val path: String = "")

const val CSS_VAR_STATUS_BAR_HEIGHT = "25px"

open class Page(__ins: ComponentInternalInstance, __renderer: String? = null) : VueComponent(__ins)

open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

open class UniAppImpl

fun onLoad(hook: (OnLoadOptions) -> Unit, instance: ComponentInternalInstance?) {
    instance?.addHook("load", hook)
}

fun onPageShow(hook: () -> Unit, instance: ComponentInternalInstance?) {
    instance?.addHook("show", hook)
}

fun onBackPress(hook: (OnBackPressOptions) -> Boolean, instance: ComponentInternalInstance?) {
    instance?.addHook("backPress", hook)
}

fun onLaunch(hook: (OnLaunchOptions) -> Unit, instance: ComponentInternalInstance?) {
    instance?.addHook("launch", hook)
}

fun onExit(hook: () -> Unit, instance: ComponentInternalInstance?) {
    instance?.addHook("exit", hook)
}

/** One entry of the app's route table. */
open class PageRoute(val path: String, val component: CreateVueComponent, val title: String = "")

val __uniRoutes = UTSArray<PageRoute>()

open class UniCheckboxGroupChangeEvent(val detail: UniCheckboxGroupChangeEventDetail)
open class UniCheckboxGroupChangeEventDetail(val value: UTSArray<String>)

/** A page on the stack, or a dialog page over one. */
class UniPageImpl(override val route: String, val options: OnLoadOptions) : UniPage {
    lateinit var instance: ComponentInternalInstance
    var title = ""
    val dialogPages = ArrayList<UniPageImpl>()
    val vm: VueComponent get() = instance.proxy!!
    /** Checked values of each checkbox group, by group. */
    val checked = HashMap<String, MutableSet<String>>()

    fun render(): Any? = renderInstance(instance)
}

object Router {
    val pages = ArrayList<UniPageImpl>()
    var appInstance: ComponentInternalInstance? = null

    fun split(url: String): Pair<String, OnLoadOptions> {
        val path = url.substringBefore("?").trimStart('/')
        val query = OnLoadOptions()
        if (url.contains("?")) {
            for (part in url.substringAfter("?").split("&")) {
                if (part.isEmpty()) continue
                query[part.substringBefore("=")] = part.substringAfter("=", "")
            }
        }
        return path to query
    }

    /** Makes the page of the url, lets place put it on a stack, then loads and shows it; false when no route has its path. */
    private fun open(url: String, place: (UniPageImpl) -> Unit): Boolean {
        val (path, query) = split(url)
        val route = __uniRoutes.find { it.path == path } ?: return false
        val page = UniPageImpl(path, query)
        page.title = route.title
        page.instance = createInstance(route.component, null)
        page.instance.page = page
        place(page)
        page.instance.callHook("load", page.options)
        page.instance.callHook("show")
        page.render()
        return true
    }

    val top: UniPageImpl? get() = pages.lastOrNull()

    fun push(url: String): Boolean = open(url) { pages.add(it) }

    fun replaceTop(url: String): Boolean = open(url) {
        if (pages.isNotEmpty()) pages.removeAt(pages.size - 1)
        pages.add(it)
    }

    fun relaunch(url: String): Boolean = open(url) {
        pages.clear()
        pages.add(it)
    }

    fun back(delta: Int = 1): Boolean {
        if (pages.size <= 1) return false
        repeat(minOf(delta, pages.size - 1)) { pages.removeAt(pages.size - 1) }
        top?.instance?.callHook("show")
        return true
    }

    fun openDialog(url: String): Boolean {
        val host = top ?: return false
        return open(url) { host.dialogPages.add(it) }
    }

    fun closeDialog(): Boolean {
        val host = top ?: return false
        if (host.dialogPages.isEmpty()) return false
        host.dialogPages.removeAt(host.dialogPages.size - 1)
        return true
    }

    /** The back key: a dialog's onBackPress, else the dialog closes; without one, the page's onBackPress, else navigate back. */
    fun backKey() {
        val page = top ?: return
        val dialog = page.dialogPages.lastOrNull()
        if (dialog != null) {
            if (dialog.instance.callHook("backPress", OnBackPressOptions()) != true) closeDialog()
            return
        }
        if (page.instance.callHook("backPress", OnBackPressOptions()) == true) return
        if (!back()) UniHost.event("app moved to background")
    }
}

fun getCurrentPages(): UTSArray<UniPage> = UTSArray<UniPage>(Router.pages)

fun getAppVm(): VueComponent? = Router.appInstance?.proxy

/** Starts the app: its component's launch hooks, then the entry page. */
fun startApp(appComponent: CreateVueComponent, entryPage: String) {
    Router.pages.clear()
    val ins = createInstance(appComponent, null)
    Router.appInstance = ins
    ins.callHook("launch", OnLaunchOptions(entryPage))
    Router.relaunch(entryPage)
}

fun exitApp() {
    Router.appInstance?.callHook("exit")
}
