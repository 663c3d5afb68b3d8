/*
 * Predicate that returns true for any value that is not a UTSJSONObject, including null.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSJSONObject

internal object GetGoodsInfoNotUtsJsonObject : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it !is UTSJSONObject
}
