/*
 * Wraps a BannerItem so that reads of id, img, title, linkType and link go through _tRG with the
 * readonly and shallow flags. Allowed writes update the wrapped object and then report the change
 * to _tRS. All five accessors follow the same steps, so a new field needs the same getter and
 * setter pattern. The superclass copies made at construction are never read by these accessors;
 * __v_raw holds the live values.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor gets the raw object's current values because BannerItem requires
 * them, but the overrides below bypass those copies.
 */
class BannerItemReactiveObject(
	__v_raw: BannerItem,
	__v_isReadonly: Boolean,
	__v_isShallow: Boolean,
	__v_skip: Boolean
) : BannerItem(__v_raw.id, __v_raw.img, __v_raw.title, __v_raw.linkType, __v_raw.link), IUTSReactive<BannerItem> {
	
	override lateinit var __v_raw: BannerItem
	
	override var __v_isReadonly: Boolean = false
	
	override var __v_isShallow: Boolean = false
	
	override var __v_skip: Boolean = false
	
	/**
	 * A clone keeps the same __v_raw, so it sees and makes the same changes under new flags.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BannerItemReactiveObject {
		return BannerItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	
	/**
	 * Stores the constructor arguments in the overriding properties, which the accessors and
	 * __v_clone read.
	 */
	init {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	
	override var id: String
		get() {
			return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// A refused write returns without changing __v_raw or calling _tRS.
			if (!this.__v_canSet("id")) {
				return
			}
			// Capturing oldValue before the assignment is what lets _tRS see both the previous and
			// the new id.
			val oldValue = this.__v_raw.id
			this.__v_raw.id = value
			_tRS(this.__v_raw, "id", oldValue, value)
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
	
	override var title: String
		get() {
			return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("title")) {
				return
			}
			val oldValue = this.__v_raw.title
			this.__v_raw.title = value
			_tRS(this.__v_raw, "title", oldValue, value)
		}
	
	override var linkType: String
		get() {
			return _tRG(this.__v_raw, "linkType", this.__v_raw.linkType, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("linkType")) {
				return
			}
			val oldValue = this.__v_raw.linkType
			this.__v_raw.linkType = value
			_tRS(this.__v_raw, "linkType", oldValue, value)
		}
	
	override var link: String?
		get() {
			return _tRG(this.__v_raw, "link", this.__v_raw.link, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("link")) {
				return
			}
			// link is nullable, so null may be passed to _tRS as either the old or the new value.
			val oldValue = this.__v_raw.link
			this.__v_raw.link = value
			_tRS(this.__v_raw, "link", oldValue, value)
		}
}
