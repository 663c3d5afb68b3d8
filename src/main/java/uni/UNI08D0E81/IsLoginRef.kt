/*
 * Function object that returns the Boolean from the page's gen_isLogin_fn as it is.
 */
package uni.UNI08D0E81

internal class IsLoginRef(private val page: GenPagesIndexIndex) : () -> Boolean {
    override fun invoke(): Boolean {
        return page.gen_isLogin_fn()
    }
}
