package uni.UNI08D0E81

/**
 * Returns gen_validPhone_fn's result, so callers get the page's own check.
 */
internal class GenPagesUserLoginValidPhoneFunction(
    private val `$receiver`: GenPagesUserLogin
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return `$receiver`.gen_validPhone_fn()
    }
}
