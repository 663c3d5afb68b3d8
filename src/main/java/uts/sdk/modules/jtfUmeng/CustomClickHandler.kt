/*
 * Passes the custom action of a clicked push notification to a script callback. The SDK's UMessage
 * is turned into a UmengMsg and handed to notificationClickCustomerHandler on the shared
 * UmengMsgHandle.
 */
package uts.sdk.modules.jtfUmeng

import android.content.Context

import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

import io.dcloud.uts._uO

open class CustomClickHandler constructor(
	msgHandle: UmengMsgHandle?
) : UmengNotificationClickHandler() {
    /**
     * Null when built without a handle, and then clicks are ignored.
     */
    private var msgHandle: UmengMsgHandle? = null

    init {
        this.msgHandle = msgHandle
    }
	override
	public fun dealWithCustomAction(context: Context, msg: UMessage) {
		if (this.msgHandle != null) {
			if (this.msgHandle!!.notificationClickCustomerHandler != null) {
				val extra = msg.extra
				var extras = _uO()
				if (extra != null) {
					// Each extra key and value string is copied into extras, so the callback gets
					// an empty object, not null, when the message has no extras.
					extra?.forEach(fun(key: String, value: String) {
						extras[key] = value
					})
				}
				val title = msg.title
				val content = msg.content
				val custom = msg.custom
				this.msgHandle!!.notificationClickCustomerHandler!!(UmengMsg(
					extra = extras,
					custom = custom,
					title = title,
					content = content
				)
)
			}
		}
	}
}
