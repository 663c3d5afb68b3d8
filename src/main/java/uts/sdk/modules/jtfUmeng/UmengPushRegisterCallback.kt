/*
 * Optional callbacks that receive the device token on success, or the error code and description
 * on failure.
 */
package uts.sdk.modules.jtfUmeng

import io.dcloud.uts.UTSObject

open class UmengPushRegisterCallback (
	public var success: ((deviceToken: String) -> Unit)? = null,
	public var failure: ((errCode: String, errDesc: String) -> Unit)? = null
) : UTSObject()
