/*
 * SignTest sends real requests: handleSignOption signs the options, the server checks the sign,
 * and a body changed after signing is refused. CryptoTest calls the crypto object directly,
 * checking MD5 through subtle.digest, SM3 and HMAC-SM3 against BouncyCastle, multi-block AES and
 * its errors, and getRandomValues.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.Uint8Array
import io.dcloud.uts._uO
import io.dcloud.uts.launchAsync
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SignTest : PhoneTest() {
    /**
     * Posts the options through the framework's request, waits with settle and returns the JSON
     * body. answer stays null if success never runs, and then !! fails the test.
     */
    private fun send(options: RequestOptions<Any>): UTSJSONObject {
        var answer: UTSJSONObject? = null
        io.dcloud.uniapp.extapi.request(RequestOptions<Any>(url = options.url, data = options.data, header = options.header, method = "POST", success = fun(res: RequestSuccess<Any>) {
            answer = res.data as UTSJSONObject
        }))
        phone.settle()
        return answer!!
    }

    @Test
    fun theServerAcceptsTheAppsSignAndRefusesAChangedBody() {
        val url = concatBaseURL("/sys/hasRegister?from=test")
        val options = RequestOptions<Any>(url = url, data = _uO("mobile" to "13800138000", "page" to 2))
        // handleSignOption runs only once, so the second send carries a sign made for the first
        // body.
        launchAsync { handleSignOption(options) }
        assertEquals(true, send(options).getBoolean("success"))
        options.data = _uO("mobile" to "13900000000", "page" to 2)
        val refused = send(options)
        assertEquals(false, refused.getBoolean("success"))
        assertEquals("Sign签名校验失败", refused.getString("message"))
    }
}

class CryptoTest {
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun md5DigestThroughTheSubtleApi() {
        var digest = ""
        // Encodes abc to UTF-8 bytes and hex-encodes the digest in the resulting ArrayBuffer.
        launchAsync { digest = arrayBufferToHex(io.dcloud.uts.await(crypto.subtle.digest("MD5", io.dcloud.uts.TextEncoder().encode("abc")))) }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", digest)
    }

    @Test
    fun sm3HashAndHmac() {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", crypto.sm3("abc"))
        // The expected HMAC comes from BouncyCastle's HMACSM3 over the same key and data.
        val mac = Mac.getInstance("HMACSM3", BouncyCastleProvider())
        mac.init(SecretKeySpec("key".toByteArray(), "HMACSM3"))
        assertEquals(hex(mac.doFinal("data".toByteArray())), crypto.sm3Hmac("key", "data"))
    }

    @Test
    fun aesOfSeveralBlocksComesBackAndBadInputsThrow() {
        val text = "贴卡充值 transit card top-up, more than two blocks"
        // The text spans several 16-byte blocks, so the hex ciphertext is a whole number of
        // 32-character blocks and decrypts back to the text.
        val encrypted = crypto.aesEncrypt("0123456789abcdef", text)
        assertEquals(0, encrypted.length % 32)
        assertNotEquals(text, encrypted)
        assertEquals(text, crypto.aesDecrypt("0123456789abcdef", encrypted))
        // A 5-byte key and a 4-character ciphertext each throw UTSError with its message.
        assertEquals("密钥长度必须为16、24或32字节", assertThrows(UTSError::class.java) { crypto.aesEncrypt("short", text) }.message)
        assertEquals("AES ECB 模式要求密文长度必须是 16 字节的倍数", assertThrows(UTSError::class.java) { crypto.aesDecrypt("0123456789abcdef", "abcd") }.message)
    }

    @Test
    fun randomValuesFillTheGivenArray() {
        val array = Uint8Array(32)
        // getRandomValues fills the given array in place and returns that same array.
        assertEquals(array, crypto.getRandomValues(array))
        assertNotEquals(List(32) { 0 }, List(32) { array[it].toInt() })
    }
}
