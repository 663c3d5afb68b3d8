/*
 * Click listener that forwards every click to its host NfcActivity's doBack.
 */
package uts.sdk.modules.jtfNfc

import android.view.View

open class CloseListener : View.OnClickListener {
	lateinit var host: NfcActivity;
	constructor(activity: NfcActivity) {
		this.host = activity;
	}
	override fun onClick(v : View?) {
		this.host.doBack();
	}
}
