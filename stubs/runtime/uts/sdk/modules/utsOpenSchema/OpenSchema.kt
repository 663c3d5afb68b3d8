// Stand-in for the plugin-market module utsOpenSchema, which is not served: opens a URL with ACTION_VIEW.
package uts.sdk.modules.utsOpenSchema

import android.content.Intent
import android.net.Uri
import io.dcloud.uts.UTSAndroid

fun getOpenSchema(): (url: String) -> Unit = fun(url: String) {
    val activity = UTSAndroid.getUniActivity() ?: return
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
