/*
 * Wraps the Umeng analytics and push SDKs in top-level functions that all use the app context from
 * UTSAndroid. Registering push attaches the message, click and register adapters to the push
 * agent, so SDK events reach the script callbacks.
 */
package uts.sdk.modules.jtfUmeng

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

/**
 * Maps numeric error codes to message strings.
 */
val UmengAPIErrors = Map<Number, String>(
	_uA(
		_uA(
			9010001,
			"custom error mseeage1"
		),
		_uA(
			9010002,
			"custom error mseeage2"
		)
	)
)
val umengPreInit = fun(appKey: String, channel: String) {
	UMConfigure.preInit(UTSAndroid.getAppContext(), appKey, channel)
}
val umengInit = fun(appKey: String, channel: String, pushSecret: String) {
	UMConfigure.init(UTSAndroid.getAppContext(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret)
	// Pages are collected automatically once init has run.
	MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
}
val umengRegisterPush = fun(msgHandle: UmengMsgHandle, callback: UmengPushRegisterCallback?, m: UTSJSONObject) {
	val mPushAgent = PushAgent.getInstance(UTSAndroid.getAppContext())!!
	mPushAgent.setNotificationPlaySound(0)
	// Both handlers get the same msgHandle, so one object receives arrival, pass-through and click
	// events.
	mPushAgent.messageHandler = MessageHandler(msgHandle)
	mPushAgent.notificationClickHandler = CustomClickHandler(msgHandle)
	// A null callback is accepted, and the registration result is then discarded.
	mPushAgent.register(CustomPushRegisterCallback(callback))
}
val umengOnKillProcess = fun() {
	MobclickAgent.onKillProcess(UTSAndroid.getAppContext())
}
