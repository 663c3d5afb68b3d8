/*
 * Holds optional algorithm settings: a name, an IV, additional data and a length.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSObject

open class AlgorithmParams(
	open var name: String? = null,
	open var iv: Any? = null,
	open var additionalData: Any? = null,
	open var length: Number? = null
) : UTSObject()
