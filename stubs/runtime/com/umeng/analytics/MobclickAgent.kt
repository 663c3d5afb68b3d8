// Stand-in for the Umeng analytics SDK, which is not served: records what the app told it.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    var pageMode: PageMode? = null
    var killed = false

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }

    @JvmStatic
    fun onKillProcess(context: Context?) {
        killed = true
    }
}
