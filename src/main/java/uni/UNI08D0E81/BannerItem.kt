/*
 * Holds one banner entry: four required strings and an optional link. __v_create wraps it in a
 * BannerItemReactiveObject.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class BannerItem(
	@JsonNotNull
	open var id: String,
	@JsonNotNull
	open var img: String,
	@JsonNotNull
	open var title: String,
	@JsonNotNull
	open var linkType: String,
	open var link: String? = null
) : UTSReactiveObject() {
	
	/**
	 * The wrapper gets this instance as its raw object, so writes through the wrapper change this
	 * object.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return BannerItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
