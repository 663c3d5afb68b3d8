// Stand-in for the uni-app x runtime's host side (io.dcloud.uniapp): what the phone shows besides pages
// (modal, toasts, loading), the requests in flight and the activity the app runs in.
package io.dcloud.uniapp

import android.app.Activity
import android.os.Bundle
import io.dcloud.uts.UTSAndroid

interface IUniError {
    var errSubject: String
    var errCode: Number
    var errMsg: String
}

open class UniError(message: String = "") : Exception(message), IUniError {
    override var errSubject: String = ""
    override open var errCode: Number = 0
    override var errMsg: String = message
}

/** A modal shown by showModal; tapping a button answers it. */
class ModalState(
    val title: String?, val content: String?, val showCancel: Boolean,
    val confirmText: String, val cancelText: String, val answer: (Boolean) -> Unit
)

object UniHost {
    /** Toasts, loading and other one-off events since the screen was last read. */
    val events = ArrayList<String>()
    var modal: ModalState? = null
    /** Requests sent and not yet answered on the main thread. */
    val pending = java.util.concurrent.atomic.AtomicInteger()
    /** The photo the album returns to the next chooseImage. */
    var albumPhoto: java.io.File? = null

    fun event(text: String) { events.add(text) }
}

/** The launcher activity: creates the app through its entry and opens its first page. */
open class HostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UTSAndroid.activity = this
        UTSAndroid.context = applicationContext
        Class.forName("$packageName.EntryKt").getMethod("main").invoke(null)
    }
}
