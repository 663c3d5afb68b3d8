/*
 * Optional callbacks for notification arrival, pass-through messages and clicks. The arrival
 * callback returns true to still show the notification.
 */
package uts.sdk.modules.jtfUmeng

import io.dcloud.uts.UTSObject

open class UmengMsgHandle (
	public var dealWithNotificationMessage: ((msg: UmengMsg) -> Boolean)? = null,
	public var dealWithCustomMessage: ((msg: UmengMsg) -> Unit)? = null,
	public var notificationClickCustomerHandler: ((msg: UmengMsg) -> Unit)? = null
) : UTSObject()
