package uni.UNI08D0E81

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.decodeURIComponent

/**
 * The url's query params as strings, e.g. "/a?x=1&y=%E4%B8%AD" gives {"x":"1","y":"中"}. A param
 * without "=" gets "". No query gives an empty object.
 */
fun parseQueryString(url: String): UTSJSONObject {
	val result = UTSJSONObject()
	val start = url.indexOf("?")
	if (start < 0) {
		return result
	}
	var query = url.substring(start + 1)
	val hash = query.indexOf("#")
	if (hash >= 0) {
		query = query.substring(0, hash)
	}
	for (pair in query.split("&")) {
		if (pair.length == 0) {
			continue
		}
		val eq = pair.indexOf("=")
		val key = if (eq >= 0) { pair.substring(0, eq) } else { pair }
		val value = if (eq >= 0) { pair.substring(eq + 1) } else { "" }
		result[decodeURIComponent(key)!!] = decodeURIComponent(value)
	}
	return result
}
