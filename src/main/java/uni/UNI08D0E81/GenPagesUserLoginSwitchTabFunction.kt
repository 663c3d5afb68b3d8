/*
 * Wraps the page's gen_switchTab_fn as a function object that forwards the tab string unchanged.
 */
package uni.UNI08D0E81

internal class GenPagesUserLoginSwitchTabFunction(
    private val page: GenPagesUserLogin
) : Function1<String, Unit> {

    override fun invoke(tab: String) {
        page.gen_switchTab_fn(tab)
    }
}
