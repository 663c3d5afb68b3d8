/*
 * Function object that passes the given BannerItem unchanged to the page's
 * gen_handleBannerClick_fn.
 */
package uni.UNI08D0E81

internal class HandleBannerClickRef(private val page: GenPagesIndexIndex) : (BannerItem) -> Unit {
    override fun invoke(item: BannerItem): Unit {
        return page.gen_handleBannerClick_fn(item)
    }
}
