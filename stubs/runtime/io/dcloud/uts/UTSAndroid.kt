// Stand-in for the uni-app x runtime's UTSAndroid (io.dcloud.uts): the app context and the host activity.
package io.dcloud.uts

import android.app.Activity
import android.content.Context

object UTSAndroid {
    var context: Context? = null
    var activity: Activity? = null

    fun getAppContext(): Context? = context
    fun getUniActivity(): Activity? = activity
}
