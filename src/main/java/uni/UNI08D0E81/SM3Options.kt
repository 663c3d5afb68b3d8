package uni.UNI08D0E81

import io.dcloud.uts.UTSObject

/**
 * inputEncoding is "utf8" (the default, also when null) or "hex".
 */
open class SM3Options(
    open var inputEncoding: String? = null
) : UTSObject()
