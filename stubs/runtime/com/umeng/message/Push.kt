// Stand-in for the Umeng push SDK, which is not served: registration answers with a device token made
// from the app key and the device; a pushed message reaches the handlers the app registered.
package com.umeng.message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.api.UPushMessageHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import java.security.MessageDigest

open class UmengMessageHandler : UPushMessageHandler {
    /** A message with a title is a notification message; one without is passed through as a custom message. */
    override fun handleMessage(context: Context, msg: UMessage) {
        if (msg.title != null) dealWithNotificationMessage(context, msg) else dealWithCustomMessage(context, msg)
    }

    /** Shows the message as a system notification. */
    open fun dealWithNotificationMessage(context: Context, msg: UMessage) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = android.app.Notification.Builder(context, "push")
            .setContentTitle(msg.title)
            .setContentText(msg.content)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .build()
        manager.notify(msg.hashCode(), notification)
    }

    open fun dealWithCustomMessage(context: Context, msg: UMessage) {}
}

open class UmengNotificationClickHandler : UPushMessageHandler {
    override fun handleMessage(context: Context, msg: UMessage) = dealWithCustomAction(context, msg)

    open fun dealWithCustomAction(context: Context, msg: UMessage) {}
}

class PushAgent private constructor(private val context: Context) {
    var messageHandler: UPushMessageHandler? = null
    var notificationClickHandler: UPushMessageHandler? = null
    var playSound: Int = 1
    var deviceToken: String? = null

    fun setNotificationPlaySound(mode: Int) {
        playSound = mode
    }

    /** Answers with a token made from the app key and the device id; without init it fails. */
    fun register(callback: UPushRegisterCallback) {
        val key = UMConfigure.initKey
        if (key == null) {
            callback.onFailure("-1", "UMConfigure.init has not run")
            return
        }
        val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        val digest = MessageDigest.getInstance("SHA-256").digest("$key:$device".toByteArray())
        val token = digest.joinToString("") { "%02x".format(it) }.substring(0, 44)
        deviceToken = token
        callback.onSuccess(token)
    }

    /** A message pushed to this device. */
    fun deliver(msg: UMessage) {
        messageHandler?.handleMessage(context, msg)
    }

    /** The user taps the notification of a message. */
    fun click(msg: UMessage) {
        notificationClickHandler?.handleMessage(context, msg)
    }

    companion object {
        private var instance: PushAgent? = null

        @JvmStatic
        fun getInstance(context: Context?): PushAgent? {
            if (context == null) return null
            return instance ?: PushAgent(context.applicationContext).also { instance = it }
        }

        fun reset() {
            instance = null
        }
    }
}
