// Stand-in for the Umeng push SDK's callback interfaces, which is not served.
package com.umeng.message.api

import android.content.Context
import com.umeng.message.entity.UMessage

interface UPushRegisterCallback {
    fun onSuccess(deviceToken: String)
    fun onFailure(errCode: String, errDesc: String)
}

interface UPushMessageHandler {
    fun handleMessage(context: Context, msg: UMessage)
}
