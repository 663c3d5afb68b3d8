package uts.sdk.modules.uniCrypto

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * errorMsg is "" on success; encrypted is the block's ciphertext in lowercase hex ("" on error).
 */
open class AesEncryptResult (
	@JsonNotNull
	var errorMsg: String,
	@JsonNotNull
	var encrypted: String
) : UTSObject()
