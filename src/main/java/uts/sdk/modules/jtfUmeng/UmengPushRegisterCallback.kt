package uts.sdk.modules.jtfUmeng

import io.dcloud.uts.UTSObject

/**
 * Both callbacks are optional. Only the one matching the registration result is called.
 */
open class UmengPushRegisterCallback (
	public var success: ((deviceToken: String) -> Unit)? = null,
	public var failure: ((arg1: String, arg2: String) -> Unit)? = null
) : UTSObject()
