/*
 * Shows the username, real name, phone and email from the stored user record as title and value
 * rows. The page rereads storage each time it is shown.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * The logged-in user's stored details.
 */
open class GenPagesUserAccount : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// onPageShow runs on every return to this page, not only on the first load, so edits
		// stored elsewhere show up.
		onPageShow(fun() {
			// Stringifying and then parsing the stored value turns it into a typed UserInfo.
			this.userInfo = JSON.parse<UserInfo>(JSON.stringify(getStorageSync("sys_user_info")))
		}, __ins)
	}
	override fun `$render`(): Any? {
		return _cE("scroll-view", _uM("class" to "common-bg"), _uA(
			this.item("用户名", this.userInfo?.username),
			this.item("姓名", this.userInfo?.realname),
			this.item("手机号", this.userInfo?.phone),
			this.item("邮箱", this.userInfo?.email)
		))
	}
	open fun item(title: String, value: String?): Any {
		return _cE("view", _uM("class" to "item"), _uA(
			_cE("text", _uM("class" to "item-title"), title),
			_cE("text", _uM("class" to "item-text"), _tD(value), 1)
		))
	}
	/**
	 * Stays null until the first page show, so the four rows first render with null values.
	 */
	open var userInfo: UserInfo? by `$data`
	override fun data(): Map<String, Any?> {
		return _uM("userInfo" to null)
	}
	companion object {
		var props = _nP(_uM())
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
