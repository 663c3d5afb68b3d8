/*
 * Carries command strings, a txcode with its title and description, and a bizData JSON object;
 * every field is marked @JsonNotNull.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class NFCResParams (
 @JsonNotNull
 open var cmds: UTSArray<String>,
 @JsonNotNull
 open var txcode: String,
 @JsonNotNull
 open var txcodeTitle: String,
 @JsonNotNull
 open var txcodeDesc: String,
 @JsonNotNull
 open var bizData: UTSJSONObject
) : UTSObject()
