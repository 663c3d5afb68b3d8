/*
 * Function object that passes the given Number index unchanged to the page's gen_tagClick_fn.
 */
package uni.UNI08D0E81

internal class TagClickRef(private val page: GenPagesIndexIndex) : (Number) -> Unit {
    override fun invoke(index: Number): Unit {
        return page.gen_tagClick_fn(index)
    }
}
