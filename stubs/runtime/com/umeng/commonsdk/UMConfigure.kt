// Stand-in for the Umeng common SDK, which is not served: records what the app told it.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    var preInitKey: String? = null
    var initKey: String? = null
    var channel: String? = null

    @JvmStatic
    fun preInit(context: Context?, appKey: String, channel: String) {
        preInitKey = appKey
        this.channel = channel
    }

    @JvmStatic
    fun init(context: Context?, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
        initKey = appKey
        this.channel = channel
    }
}
