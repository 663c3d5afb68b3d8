package uni.UNI08D0E81

import io.dcloud.uts.UTSError
import io.dcloud.uts.Uint8Array
import java.security.SecureRandom

open class RandomGenerator {
    companion object {
        private val random = SecureRandom()

        /** Fills a Uint8Array in place with random bytes and returns it. Another type throws. */
        fun getRandomValues(array: Any): Any? {
            when (array) {
                is Uint8Array -> random.nextBytes(array.buffer.bytes)
                else -> throw UTSError("getRandomValues 只支持 Uint8Array")
            }
            return array
        }
    }
}
