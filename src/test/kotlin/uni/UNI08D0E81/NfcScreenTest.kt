/*
 * Launches NfcActivity under Robolectric with apiOptions cleared, and checks that the tv_title
 * text comes from the module's own layout and resources.
 */
package uni.UNI08D0E81

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.jtfNfc.NfcActivity
import uts.sdk.modules.jtfNfc.R

@RunWith(RobolectricTestRunner::class)
class NfcScreenTest {
    @Test
    fun nfcScreenShowsItsTitleFromTheLayoutTheModuleNames() {
        uts.sdk.modules.jtfNfc.apiOptions = null
        val activity = Robolectric.buildActivity(NfcActivity::class.java).setup().get()
        assertEquals("请将卡片靠近手机", activity.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
