/*
 * Wraps a Kotlin lambda as a Runnable for runAtUiThread to post.
 */
package uts.sdk.modules.jtfNfc

public class ThreadRunable(dofun: () -> Unit) : Runnable {
    lateinit var dorun : ()-> Unit;

    init {
        dorun = dofun;
    }
    override fun run() {
        this.dorun();
    }
}
