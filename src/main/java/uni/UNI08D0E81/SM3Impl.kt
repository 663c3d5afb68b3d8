package uni.UNI08D0E81

import org.bouncycastle.crypto.digests.SM3Digest
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.params.KeyParameter

open class SM3Impl {
    /**
     * The SM3 hash in lowercase hex of msg's UTF-8 bytes, or of the bytes msg spells in hex when
     * options.inputEncoding is "hex".
     */
    open fun hash(msg: String, options: SM3Options?): String {
        val input = if (options?.inputEncoding == "hex") {
            ByteArray(msg.length / 2) { msg.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        } else {
            msg.toByteArray(Charsets.UTF_8)
        }
        val digest = SM3Digest()
        digest.update(input, 0, input.size)
        val out = ByteArray(digest.digestSize)
        digest.doFinal(out, 0)
        return out.joinToString("") { "%02x".format(it) }
    }

    /**
     * HMAC-SM3 in lowercase hex, key and data as UTF-8 bytes.
     */
    open fun hmac(key: String, data: String): String {
        val mac = HMac(SM3Digest())
        mac.init(KeyParameter(key.toByteArray(Charsets.UTF_8)))
        val input = data.toByteArray(Charsets.UTF_8)
        mac.update(input, 0, input.size)
        val out = ByteArray(mac.macSize)
        mac.doFinal(out, 0)
        return out.joinToString("") { "%02x".format(it) }
    }
}
