package uni.UNI08D0E81

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.Uint8Array
import java.security.MessageDigest

open class SubtleCryptoImpl {
    /**
     * The MD5, SHA-1 or SHA-256 digest (name in any case) of the bytes of a Uint8Array or
     * ArrayBuffer, or of a string's UTF-8 bytes. Another algorithm or data type rejects.
     */
    open fun digest(algorithm: String, data: Any): UTSPromise<ArrayBuffer> {
        return UTSPromise<ArrayBuffer> { resolve, reject ->
            val name = algorithm.uppercase()
            val bytes: ByteArray? = when (data) {
                is Uint8Array -> data.buffer.bytes
                is ArrayBuffer -> data.bytes
                is String -> data.toByteArray(Charsets.UTF_8)
                else -> null
            }
            if (name != "MD5" && name != "SHA-1" && name != "SHA-256") {
                reject(UTSError("不支持的摘要算法: " + algorithm))
            } else if (bytes == null) {
                reject(UTSError("不支持的数据类型"))
            } else {
                resolve(ArrayBuffer(MessageDigest.getInstance(name).digest(bytes)))
            }
        }
    }
}
