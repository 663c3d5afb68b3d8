/*
 * Predicate that returns true for any value that is not a ModalItem, including null.
 */
package uni.UNI08D0E81

internal object GetIndexDataNotModalItem : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it !is ModalItem
}
