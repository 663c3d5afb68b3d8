/*
 * Key holder whose single constructor sets every field.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSArray
import kotlin.properties.Delegates

open class CryptoKeyImpl {
    lateinit var type: String
    /**
     * Reading extractable before it is assigned throws; the constructor assigns it, so reads on
     * built objects succeed.
     */
    var extractable: Boolean by Delegates.notNull<Boolean>()
    lateinit var algorithm: AlgorithmParams
    lateinit var usages: UTSArray<String>
    /**
     * Declared nullable, yet the constructor accepts only a non-null String.
     */
    var _keyData: String?
    constructor(type: String, extractable: Boolean, algorithm: AlgorithmParams, usages: UTSArray<String>, keyData: String) {
        this.type = type
        this.extractable = extractable
        this.algorithm = algorithm
        this.usages = usages
        this._keyData = keyData
    }
}
