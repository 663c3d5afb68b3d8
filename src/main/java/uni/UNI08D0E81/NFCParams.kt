/*
 * Bundles a txcode and a bizData JSON object with three callbacks: success takes a JSON result,
 * cancle takes nothing, and fail takes an error message.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class NFCParams (
 @JsonNotNull
 open var txcode: String,
 @JsonNotNull
 open var bizData: UTSJSONObject,
 open var success: (result: UTSJSONObject) -> Unit,
 open var cancle: () -> Unit,
 open var fail: (errMsg: String) -> Unit
) : UTSObject()
