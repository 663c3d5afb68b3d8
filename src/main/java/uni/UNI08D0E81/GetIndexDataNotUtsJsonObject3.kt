/*
 * Same test as GetIndexDataNotUtsJsonObject, held in a separate singleton: true for null too.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSJSONObject

internal object GetIndexDataNotUtsJsonObject3 : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it !is UTSJSONObject
}
