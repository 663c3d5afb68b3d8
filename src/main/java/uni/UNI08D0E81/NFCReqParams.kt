/*
 * Carries a list of command strings, a txcode and a bizData JSON object, all marked @JsonNotNull.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class NFCReqParams (
 @JsonNotNull
 open var cmds: UTSArray<String>,
 @JsonNotNull
 open var txcode: String,
 @JsonNotNull
 open var bizData: UTSJSONObject
) : UTSObject()
