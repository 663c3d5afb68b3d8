package uni.UNI08D0E81

import io.dcloud.uts.ArrayBuffer

/**
 * Each byte as two lowercase hex digits, e.g. bytes 10 and -1 give "0aff".
 */
fun arrayBufferToHex(buf: ArrayBuffer): String {
	var ret = ""
	for (byte in buf.bytes) {
		ret += (byte.toInt() and 0xFF).toString(16).padStart(2, '0')
	}
	return ret
}
