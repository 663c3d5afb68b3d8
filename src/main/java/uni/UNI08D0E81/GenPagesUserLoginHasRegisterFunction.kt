/*
 * Wraps the page's gen_hasRegister_fn as a function object that passes the caller's Boolean
 * callback straight through.
 */
package uni.UNI08D0E81

internal class GenPagesUserLoginHasRegisterFunction(
    private val page: GenPagesUserLogin
) : Function1<(Boolean) -> Unit, Unit> {

    override fun invoke(callback: (Boolean) -> Unit) {
        page.gen_hasRegister_fn(callback)
    }
}
