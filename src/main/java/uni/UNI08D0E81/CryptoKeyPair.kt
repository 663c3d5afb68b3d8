/*
 * Pairs a public and a private CryptoKey, both required and non-null.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CryptoKeyPair (
    @JsonNotNull
    var publicKey: CryptoKey,
    @JsonNotNull
    var privateKey: CryptoKey
) : UTSObject()
