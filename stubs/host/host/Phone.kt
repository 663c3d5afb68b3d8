// Stand-in for a device: the phone the app runs on, under Robolectric. It launches the app's launcher
// activity, shows the screen as an outline, and takes taps, typing, the back key, a card held to it,
// photos for its album, web-page messages and time passing.
package host

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import io.dcloud.uniapp.HostActivity
import io.dcloud.uniapp.UniHost
import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.UniCheckboxGroupChangeEvent
import io.dcloud.uniapp.framework.UniCheckboxGroupChangeEventDetail
import io.dcloud.uniapp.framework.UniPageImpl
import io.dcloud.uniapp.framework.exitApp
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputEvent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.EventBus
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._tS
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNfcAdapter
import uts.sdk.modules.DCloudUniWebView.UniWebViewMessageEvent
import uts.sdk.modules.DCloudUniWebView.UniWebViewMessageEventDetail
import uts.sdk.modules.jtfNfc.NfcActivity
import uts.sdk.modules.jtfNfc.R
import java.io.File
import java.util.concurrent.TimeUnit

class Phone(baseUrl: String, nfcPresent: Boolean = true, nfcOn: Boolean = true) {
    private val host: ActivityController<HostActivity>
    private var nfc: ActivityController<NfcActivity>? = null
    /** Intents the app started that the phone does not run: settings, browser. */
    val opened = ArrayList<Intent>()
    private val notices = ArrayList<String>()

    init {
        System.setProperty("app.baseURL", baseUrl)
        val context: Context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, nfcPresent)
        ShadowNfcAdapter.setNfcHardwareExists(nfcPresent)
        NfcAdapter.getDefaultAdapter(context)?.let { shadowOf(it).setEnabled(nfcOn) }
        UniHost.events.clear()
        UniHost.modal = null
        UniHost.albumPhoto = null
        EventBus.clear()
        PushAgent.reset()
        UMConfigure.preInitKey = null
        UMConfigure.initKey = null
        MobclickAgent.killed = false
        uts.sdk.modules.jtfNfc.apiOptions = null
        uts.sdk.modules.jtfNfc.nfcActivity = null
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        settle()
    }

    val activity: HostActivity get() = host.get()
    val nfcScreen: NfcActivity? get() = nfc?.get()

    // ---- waiting for the app ----

    /** Runs what is due on the main thread until no request is in flight. */
    fun settle() {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            startedActivities()
            if (UniHost.pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle) break
            if (System.currentTimeMillis() > deadline) error("the app did not settle")
            Thread.sleep(5)
        }
    }

    private fun startedActivities() {
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity ?: break
            if (intent.component?.className == NfcActivity::class.java.name) {
                nfc = Robolectric.buildActivity(NfcActivity::class.java, intent).setup()
            } else {
                opened.add(intent)
                notices.add("opened: " + intent.action + " " + (intent.dataString ?: ""))
            }
        }
        val screen = nfc
        if (screen != null && screen.get().isFinishing) {
            screen.pause().stop().destroy()
            nfc = null
        }
    }

    // ---- commands ----

    fun tap(text: String) {
        val modal = UniHost.modal
        if (modal != null) {
            val confirm = text in modal.confirmText
            if (!confirm && !(modal.showCancel && text in modal.cancelText)) error("no button \"$text\" on the modal")
            UniHost.modal = null
            modal.answer(confirm)
            settle()
            return
        }
        val screen = nfcScreen
        if (screen != null) {
            val close = screen.findViewById<TextView>(R.id.btnClose)
            if (text !in close.text.toString()) error("no \"$text\" on the NFC screen")
            close.performClick()
            settle()
            return
        }
        val target = find(text) ?: error("nothing shows \"$text\"")
        click(target, text)
        settle()
    }

    /** Touches the input as a tap does, then types into it. */
    fun type(hint: String, text: String) {
        val input = elements().firstOrNull { (it.node.tag == "input" || it.node.tag == "textarea") &&
            (_tS(it.node.props?.get("placeholder")).contains(hint) || _tS(it.node.props?.get("class")).contains(hint)) }
            ?: error("no input with the hint \"$hint\"")
        touch(input.parents + input.node)
        invokeHandler(input.node.props?.get("onInput"), UniInputEvent(text))
        settle()
    }

    fun scroll() {
        val root = topPage().render() as? VNode ?: return
        invokeHandler(root.props?.get("onScrolltolower"))
        settle()
    }

    fun back() {
        val screen = nfcScreen
        if (screen != null) {
            screen.onBackPressed()
        } else {
            Router.backKey()
        }
        settle()
    }

    /** Holds the card to the open NFC screen. */
    fun card(card: Card) {
        val screen = nfc ?: error("the NFC screen is not open")
        screen.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.tag()))
        settle()
    }

    /** Opens a page the way the app's navigateTo does. */
    fun open(url: String) {
        io.dcloud.uniapp.extapi.navigateTo(io.dcloud.uniapp.framework.extapi.NavigateToOptions(url = url))
        settle()
    }

    fun pick(file: File) {
        UniHost.albumPhoto = file
    }

    fun message(json: String) {
        val web = elements().firstOrNull { it.node.tag == "web-view" } ?: error("no web page is shown")
        val data = JSON.parseObject(json) ?: error("not a JSON object: $json")
        invokeHandler(web.node.props?.get("onMessage"), UniWebViewMessageEvent(UniWebViewMessageEventDetail(UTSArray(data))))
        settle()
    }

    fun waitSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
        settle()
    }

    fun quit() {
        exitApp()
        host.pause().stop().destroy()
    }

    // ---- what is shown ----

    /** An element with the elements it lies in, innermost last, and the page it is on. */
    class Shown(val node: VNode, val parents: List<VNode>, val page: UniPageImpl)

    fun topPage(): UniPageImpl = Router.top ?: error("no page is open")

    /** The layer taps reach: the top dialog page, else the top page. */
    private fun layer(): UniPageImpl = topPage().dialogPages.lastOrNull() ?: topPage()

    fun elements(page: UniPageImpl = layer()): List<Shown> {
        val out = ArrayList<Shown>()
        walk(page.render(), ArrayList(), page, out)
        return out
    }

    private fun walk(node: Any?, parents: MutableList<VNode>, page: UniPageImpl, out: MutableList<Shown>) {
        when (node) {
            is VNode -> {
                out.add(Shown(node, parents.toList(), page))
                parents.add(node)
                walk(node.subTree ?: node.children, parents, page, out)
                parents.removeAt(parents.size - 1)
            }
            is Collection<*> -> node.forEach { walk(it, parents, page, out) }
        }
    }

    private fun ownText(node: VNode): String? = (node.children as? String)?.trim()

    private fun label(s: Shown): String? {
        val n = s.node
        return when (n.tag) {
            "image" -> _tS(n.props?.get("src"))
            "canvas" -> (n.props?.get("element") as? UniElement)?.drawn?.joinToString(" | ")
            else -> ownText(n) ?: (n.props?.get("value") as? String)?.takeIf { n.tag == "checkbox" }
        }
    }

    private fun find(text: String): Shown? {
        val shown = elements()
        return shown.firstOrNull { it.node.tag != "image" && label(it)?.trim() == text }
            ?: shown.firstOrNull { it.node.tag != "image" && label(it)?.contains(text) == true }
            ?: shown.firstOrNull { it.node.tag == "image" && label(it)?.contains(text) == true }
            ?: shown.firstOrNull { _tS(it.node.props?.get("class")).contains(text) }
    }

    private fun click(s: Shown, text: String) {
        val node = s.node
        if (node.tag == "canvas") {
            val element = node.props?.get("element") as UniElement
            invokeHandler(node.props?.get("onTapLabel"), element.drawn.indexOfFirst { it.contains(text) })
            return
        }
        val chain = s.parents + node
        val checkbox = chain.lastOrNull { it.tag == "checkbox" }
        val group = chain.lastOrNull { it.tag == "checkbox-group" }
        if (checkbox != null && group != null) {
            val key = _tS(group.props?.get("class"))
            val checked = s.page.checked.getOrPut(key) { LinkedHashSet() }
            val value = _tS(checkbox.props?.get("value"))
            if (!checked.remove(value)) checked.add(value)
            invokeHandler(group.props?.get("onChange"), UniCheckboxGroupChangeEvent(UniCheckboxGroupChangeEventDetail(UTSArray(checked))))
            return
        }
        if (!touch(chain)) error("\"${label(s)}\" does nothing when tapped")
    }

    /** Touches the nearest element of the chain that handles a click, unless it is disabled; false when none does. */
    private fun touch(chain: List<VNode>): Boolean {
        val target = chain.lastOrNull { it.props?.get("onClick") != null } ?: return false
        if (!isTrue(target.props?.get("disabled"))) invokeHandler(target.props?.get("onClick"), null)
        return true
    }

    /** The screen: the top page and any dialog page over it, then modal, messages and the NFC screen. */
    fun screen(): String {
        val sb = StringBuilder()
        val page = topPage()
        sb.append("== ").append(page.title.ifEmpty { page.route }).append(" (").append(page.route).append(") ==\n")
        outline(page, sb)
        for (dialog in page.dialogPages) {
            sb.append("-- dialog (").append(dialog.route).append(") --\n")
            outline(dialog, sb)
        }
        UniHost.modal?.let {
            sb.append("-- modal: ").append(it.title ?: "").append(" --\n")
            if (!it.content.isNullOrEmpty()) sb.append(it.content).append('\n')
            if (it.showCancel) sb.append("[").append(it.cancelText).append("] ")
            sb.append("[").append(it.confirmText).append("]\n")
        }
        for (e in UniHost.events + notices) sb.append("* ").append(e).append('\n')
        UniHost.events.clear()
        notices.clear()
        nfcScreen?.let {
            sb.append("-- NFC screen: ").append(it.findViewById<TextView>(R.id.tv_title).text)
                .append(" [").append(it.findViewById<TextView>(R.id.btnClose).text).append("] --\n")
        }
        return sb.toString()
    }

    private fun outline(page: UniPageImpl, sb: StringBuilder) {
        for (s in elements(page)) {
            val n = s.node
            val indent = "  "
            val line = when (n.tag) {
                "text" -> ownText(n)?.takeIf { it.isNotEmpty() }
                "button" -> "[" + (ownText(n) ?: "") + "]" + if (isTrue(n.props?.get("disabled"))) " (disabled)" else ""
                "image" -> "<img " + _tS(n.props?.get("src")).take(80) + ">"
                "input", "textarea" -> "[" + _tS(n.props?.get("placeholder")) + ": " + _tS(n.props?.get("modelValue")) + "]"
                "checkbox" -> {
                    val group = s.parents.lastOrNull { it.tag == "checkbox-group" }
                    val on = group != null && s.page.checked[_tS(group.props?.get("class"))]?.contains(_tS(n.props?.get("value"))) == true
                    (if (on) "[x] " else "[ ] ") + _tS(n.props?.get("value"))
                }
                "radio" -> if (isTrue(n.props?.get("checked"))) "(x)" else "( )"
                "web-view" -> "<web " + _tS(n.props?.get("src")) + ">"
                "canvas" -> "canvas: " + label(s)
                else -> ownText(n)?.takeIf { it.isNotEmpty() }
            } ?: continue
            if (n.tag == "text" && s.parents.any { it.tag == "checkbox" }) continue
            sb.append(indent).append(line).append('\n')
        }
    }
}
