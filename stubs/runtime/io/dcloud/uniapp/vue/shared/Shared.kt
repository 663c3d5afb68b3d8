// Stand-in for the uni-app x runtime's render helpers (io.dcloud.uniapp.vue.shared).
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts._tS

/** Style value as given. */
fun <T> _nS(style: T): T = style

/** Class value as a string. */
fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Collection<*> -> value.joinToString(" ") { _nC(it) }
    is kotlin.collections.Map<*, *> -> value.filter { it.value == true }.keys.joinToString(" ")
    else -> value.toString()
}

/** Text display of a value. */
fun _tD(value: Any?): String = _tS(value)

/** JS truthiness. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is Number -> value.toDouble() != 0.0 && !value.toDouble().isNaN()
    is String -> value.isNotEmpty()
    else -> true
}
