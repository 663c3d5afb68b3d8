package uts.sdk.modules.uniCrypto

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * errorMsg is "" on success; decrypted is the block's plaintext in lowercase hex ("" on error).
 */
open class AesDecryptResult (
	@JsonNotNull
	var errorMsg: String,
	@JsonNotNull
	var decrypted: String
) : UTSObject()
