/*
 * Wraps a BannerItemIndex so that every read of index or img goes through _tRG, together with the
 * readonly and shallow flags. Every allowed write changes the wrapped object and then passes the
 * old and new value to _tRS. The fields inherited from the superclass constructor are a copy taken
 * at construction, and the accessors below never read them. The live state is __v_raw.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class BannerItemIndexReactiveObject(
	__v_raw: BannerItemIndex,
	__v_isReadonly: Boolean,
	__v_isShallow: Boolean,
	__v_skip: Boolean
) : BannerItemIndex(__v_raw.index, __v_raw.img), IUTSReactive<BannerItemIndex> {
	
	/**
	 * Assigned in init; lateinit lets the override exist before that assignment.
	 */
	override lateinit var __v_raw: BannerItemIndex
	
	override var __v_isReadonly: Boolean = false
	
	override var __v_isShallow: Boolean = false
	
	override var __v_skip: Boolean = false
	
	/**
	 * Clones share the same raw object, so state changes made through any clone reach all of them;
	 * only the flags differ.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BannerItemIndexReactiveObject {
		return BannerItemIndexReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	
	init {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	
	override var index: Number
		get() {
			return _tRG(this.__v_raw, "index", this.__v_raw.index, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// If __v_canSet refuses, the write is dropped silently and _tRS is not called.
			if (!this.__v_canSet("index")) {
				return
			}
			// The old value is read before the assignment so that _tRS receives the previous
			// value, not the new one.
			val oldValue = this.__v_raw.index
			this.__v_raw.index = value
			_tRS(this.__v_raw, "index", oldValue, value)
		}
	
	override var img: String
		get() {
			return _tRG(this.__v_raw, "img", this.__v_raw.img, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("img")) {
				return
			}
			val oldValue = this.__v_raw.img
			this.__v_raw.img = value
			_tRS(this.__v_raw, "img", oldValue, value)
		}
}
