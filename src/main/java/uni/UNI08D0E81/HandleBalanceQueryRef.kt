/*
 * Function object holding its page; each call runs that page's gen_handleBalanceQuery_fn.
 */
package uni.UNI08D0E81

internal class HandleBalanceQueryRef(private val page: GenPagesIndexIndex) : () -> Unit {
    override fun invoke(): Unit {
        return page.gen_handleBalanceQuery_fn()
    }
}
