/*
 * Wraps the page's gen_validPhone_fn as a function object that returns its Boolean result.
 */
package uni.UNI08D0E81

internal class GenPagesUserLoginValidPhoneFunction(
    private val page: GenPagesUserLogin
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return page.gen_validPhone_fn()
    }
}
