/*
 * Gathers the crypto operations behind one object: the constructor builds one SubtleCryptoImpl,
 * SM2Impl, SM4Impl and a private SM3Impl, and the other methods pass their arguments straight to
 * SM3Impl, AESHelper or RandomGenerator and return the result.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo

open class Crypto {
    lateinit var subtle: SubtleCryptoImpl
    lateinit var sm2: SM2Impl
    lateinit var sm4: SM4Impl
    private val sm3Impl: SM3Impl;
    constructor() {
        this.subtle = SubtleCryptoImpl()
        this.sm2 = SM2Impl()
        this.sm4 = SM4Impl()
        this.sm3Impl = SM3Impl()
    }
    open fun sm3( msg: String, vararg spreadArg: SM3Options): String {
        val options = UTSArray(*spreadArg)
        // Only the first option is used; extra options are ignored and passing none gives null.
        return this.sm3Impl.hash(msg, if (options.length > 0) { options[0] } else { null });
    }
    open fun sm3Hmac( key: String, data: String): String {
        return this.sm3Impl.hmac(key, data);
    }
    open fun aesEncrypt( key: String, data: String): String {
        return AESHelper.encrypt(key, data);
    }
    open fun aesDecrypt( key: String, encrypted: String): String {
        return AESHelper.decrypt(key, encrypted);
    }
    open fun getRandomValues( array: Any): Any? {
        return RandomGenerator.getRandomValues(array);
    }
}
