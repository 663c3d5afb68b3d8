/*
 * Function object holding its page; each call runs that page's gen_getGoodsInfo_fn.
 */
package uni.UNI08D0E81

internal class GetGoodsInfoRef(private val page: GenPagesIndexIndex) : () -> Unit {
    override fun invoke(): Unit {
        return page.gen_getGoodsInfo_fn()
    }
}
