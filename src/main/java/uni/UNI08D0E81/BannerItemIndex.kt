/*
 * Pairs a numeric index with an image string. __v_create returns a BannerItemIndexReactiveObject
 * that wraps this instance.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 带序号的 banner 图片项。
 */
open class BannerItemIndex(
	@JsonNotNull
	open var index: Number,
	@JsonNotNull
	open var img: String
) : UTSReactiveObject() {
	
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return BannerItemIndexReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
