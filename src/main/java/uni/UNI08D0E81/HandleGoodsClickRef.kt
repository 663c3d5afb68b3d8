/*
 * Function object that passes the given GoodsItem unchanged to the page's gen_handleGoodsClick_fn.
 */
package uni.UNI08D0E81

internal class HandleGoodsClickRef(private val page: GenPagesIndexIndex) : (GoodsItem) -> Unit {
    override fun invoke(goods: GoodsItem): Unit {
        return page.gen_handleGoodsClick_fn(goods)
    }
}
