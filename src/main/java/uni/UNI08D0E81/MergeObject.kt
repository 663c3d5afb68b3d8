package uni.UNI08D0E81

import io.dcloud.uts.UTSJSONObject

/**
 * A new object with a's fields, then b's fields over them. Neither argument is changed.
 */
fun mergeObject(a: UTSJSONObject, b: UTSJSONObject): UTSJSONObject {
	val result = UTSJSONObject()
	for ((key, value) in a.map) {
		result[key] = value
	}
	for ((key, value) in b.map) {
		result[key] = value
	}
	return result
}
