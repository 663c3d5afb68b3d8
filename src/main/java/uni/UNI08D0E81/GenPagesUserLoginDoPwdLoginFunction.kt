/*
 * Wraps the page's gen_doPwdLogin_fn as a no-argument function object that forwards each call.
 */
package uni.UNI08D0E81

internal class GenPagesUserLoginDoPwdLoginFunction(
    private val page: GenPagesUserLogin
) : Function0<Unit> {

    override fun invoke() {
        page.gen_doPwdLogin_fn()
    }
}
