/*
 * Handles incoming push messages and sends them to script callbacks held in a UmengMsgHandle. For
 * a notification message, the callback's Boolean result decides whether the superclass shows the
 * notification. With no handle or no callback, the superclass shows it. Pass-through messages are
 * converted and passed to dealWithCustomMessage, and nothing else is done with them.
 */
package uts.sdk.modules.jtfUmeng

import android.content.Context

import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

import io.dcloud.uts._uO

open class MessageHandler constructor(
	msgHandle: UmengMsgHandle?
) : UmengMessageHandler() {
    private var msgHandle: UmengMsgHandle? = null

    init {
        this.msgHandle = msgHandle
    }
	override
	public fun dealWithNotificationMessage(context: Context, msg: UMessage) {
		if (this.msgHandle != null) {
			if (this.msgHandle!!.dealWithNotificationMessage != null) {
				//调用super，会弹出通知
				val extra = msg.extra
				var extras = _uO()
				if (extra != null) {
					// Extras are copied as in the click handler, so an absent map gives an empty
					// object.
					extra?.forEach(fun(key: String, value: String) {
						extras[key] = value
					})
				}
				val title = msg.title
				val content = msg.content
				val custom = msg.custom
				// Example: a callback that returns false suppresses the notification, and one that
				// returns true lets super display it.
				val showNotification = this.msgHandle!!.dealWithNotificationMessage!!(UmengMsg(
					extra = extras,
					custom = custom,
					title = title,
					content = content
				)
)
				if (showNotification) {
					super.dealWithNotificationMessage(context, msg)
				}
			} else {
				// With no arrival callback registered, the notification is shown as usual.
				super.dealWithNotificationMessage(context, msg)
			}
		} else {
			//调用super，会弹出通知
			super.dealWithNotificationMessage(context, msg)
		}
		return
	}
	//处理透传消息
	override
	public fun dealWithCustomMessage(context: Context, msg: UMessage) {
		val extra = msg.extra
		var extras = _uO()
		if (extra != null) {
			extra?.forEach(fun(key: String, value: String) {
				extras[key] = value
			})
		}
		val title = msg.title
		val content = msg.content
		val custom = msg.custom
		// The UmengMsg is built before the handle check, so conversion runs even when no callback
		// consumes it.
		val umengMsg = UmengMsg(
			extra = extras,
			custom = custom,
			title = title,
			content = content
		)
		if (this.msgHandle != null) {
			if (this.msgHandle!!.dealWithCustomMessage != null) {
				this.msgHandle!!.dealWithCustomMessage!!(umengMsg)
			}
		}
	}
}
