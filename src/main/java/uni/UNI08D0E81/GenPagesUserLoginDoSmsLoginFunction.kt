/*
 * Wraps the page's gen_doSmsLogin_fn as a no-argument function object that forwards each call.
 */
package uni.UNI08D0E81

internal class GenPagesUserLoginDoSmsLoginFunction(
    private val page: GenPagesUserLogin
) : Function0<Unit> {

    override fun invoke() {
        page.gen_doSmsLogin_fn()
    }
}
