/*
 * Function object holding its page; each call runs that page's gen_toBillPage_fn.
 */
package uni.UNI08D0E81

internal class ToBillPageRef(private val page: GenPagesIndexIndex) : () -> Unit {
    override fun invoke(): Unit {
        return page.gen_toBillPage_fn()
    }
}
