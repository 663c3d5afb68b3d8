/*
 * Predicate that returns true for any value that is not a BannerItem, including null.
 */
package uni.UNI08D0E81

internal object GetIndexDataNotBannerItem : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it !is BannerItem
}
