/*
 * Wraps the page's gen_handleLoginSuccess_fn as a one-argument function object that passes the
 * LoginInfo through unchanged.
 */
package uni.UNI08D0E81

internal class GenPagesUserLoginHandleLoginSuccessFunction(
    private val page: GenPagesUserLogin
) : Function1<LoginInfo, Unit> {

    override fun invoke(loginInfo: LoginInfo) {
        page.gen_handleLoginSuccess_fn(loginInfo)
    }
}
