/*
 * Holds the logged-in user's record, with id, username and phone required in JSON and the other
 * fields optional, and turns itself reactive by wrapping itself in UserInfoReactiveObject.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The logged-in user as the server's login answer gives it; stored under sys_user_info.
 */
open class UserInfo(
	@JsonNotNull
	open var id: String,
	@JsonNotNull
	open var username: String,
	open var realname: String? = null,
	open var avatar: String? = null,
	open var email: String? = null,
	@JsonNotNull
	open var phone: String,
	open var sex: String? = null,
	open var birthday: String? = null
) : UTSReactiveObject() {
	/**
	 * Passes this object and the readonly, shallow and skip flags, unchanged, to a new
	 * UserInfoReactiveObject.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return UserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
