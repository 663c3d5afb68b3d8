package uts.sdk.modules.jtfNfc

import android.content.Intent
import io.dcloud.uts.UTSAndroid

/**
 * Opens the NFC screen from the app's activity.
 */
open class IntentRunable : Runnable {
	override fun run() {
		val activity = UTSAndroid.getUniActivity() ?: return
		activity.startActivity(Intent(activity, NfcActivity::class.java))
	}
}
