/*
 * Predicate that returns true for any value that is not a GoodsItem, including null.
 */
package uni.UNI08D0E81

internal object GetIndexDataNotGoodsItem : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it !is GoodsItem
}
