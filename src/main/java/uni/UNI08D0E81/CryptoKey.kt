/*
 * Plain key record: type, algorithm and usages must be supplied, while extractable defaults to
 * false and _keyData to null.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CryptoKey (
    @JsonNotNull
    var type: String,
    @JsonNotNull
    var extractable: Boolean = false,
    @JsonNotNull
    var algorithm: AlgorithmParams,
    @JsonNotNull
    var usages: UTSArray<String>,
    var _keyData: String? = null
) : UTSObject()
