/*
 * Relays the push SDK's registration result to an optional UmengPushRegisterCallback: the device
 * token on success, or the error code and description on failure.
 */
package uts.sdk.modules.jtfUmeng

import com.umeng.message.api.UPushRegisterCallback

open class CustomPushRegisterCallback constructor(
	customCallback: UmengPushRegisterCallback?
) : UPushRegisterCallback {
    private var callback: UmengPushRegisterCallback? = null

    init {
        this.callback = customCallback
    }
	override
	public fun onSuccess(deviceToken: String) {
		// If the callback object or the matching function is null, the result is dropped.
		if (this.callback != null) {
			if (this.callback!!.success != null) {
				this.callback!!.success!!(deviceToken)
			}
		}
	}
	override
	public fun onFailure(errCode: String, errDesc: String) {
		if (this.callback != null) {
			if (this.callback!!.failure != null) {
				this.callback!!.failure!!(errCode, errDesc)
			}
		}
	}
}
