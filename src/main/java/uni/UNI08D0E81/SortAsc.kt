package uni.UNI08D0E81

import io.dcloud.uts.UTSJSONObject

/**
 * A new object with the same fields, keys in ascending string order (as JS sort() orders them).
 */
fun sortAsc(obj: UTSJSONObject): UTSJSONObject {
	val result = UTSJSONObject()
	for (key in obj.map.keys.sorted()) {
		result[key] = obj.map[key]
	}
	return result
}
