package uni.UNI08D0E81

open class CryptoUtils {
    companion object {
        /**
         * The string's UTF-8 bytes in lowercase hex, e.g. "A中" gives "41e4b8ad".
         */
        fun stringToHex(s: String): String {
            return s.toByteArray(Charsets.UTF_8).joinToString("") { "%02x".format(it) }
        }

        /**
         * The bytes spelled in hex (either case), read as UTF-8.
         */
        fun hexToString(hex: String): String {
            val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            return String(bytes, Charsets.UTF_8)
        }

        /**
         * Appends n bytes of value n (1..blockSize) so the byte length becomes a multiple of
         * blockSize; a whole block is added when it already is one.
         */
        fun addPKCS7Padding(hex: String, blockSize: Int): String {
            val pad = blockSize - (hex.length / 2) % blockSize
            return hex + "%02x".format(pad).repeat(pad)
        }

        /**
         * Removes the padding when the last byte n is 1..16 and the last n bytes all equal n;
         * otherwise returns the hex unchanged (AESHelper does not pad whole blocks).
         */
        fun removePKCS7Padding(hex: String): String {
            if (hex.length < 2) {
                return hex
            }
            val last = hex.substring(hex.length - 2)
            val pad = last.toInt(16)
            if (pad < 1 || pad > 16 || pad * 2 > hex.length) {
                return hex
            }
            val tail = hex.substring(hex.length - pad * 2)
            if (tail.lowercase() != last.lowercase().repeat(pad)) {
                return hex
            }
            return hex.substring(0, hex.length - pad * 2)
        }
    }
}
