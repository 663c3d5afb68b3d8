package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The server's answer: success with its result, or a message.
 */
open class Result<T>(
	@JsonNotNull
	open var success: Boolean,
	open var message: String? = null,
	open var code: Number? = null,
	open var result: T? = null,
	open var timestamp: Number? = null
) : UTSObject()
