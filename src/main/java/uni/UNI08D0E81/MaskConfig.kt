/*
 * Holds a mask's start and end colour strings, both marked @JsonNotNull.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MaskConfig (
 @JsonNotNull
 open var maskStartColor: String,
 @JsonNotNull
 open var maskEndColor: String
) : UTSObject()
