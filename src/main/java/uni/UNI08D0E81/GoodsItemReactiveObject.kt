/*
 * Wraps a raw GoodsItem so that every property access goes through hooks. A read passes the raw
 * object, the property name, the raw value and the read-only and shallow flags to _tRG, then
 * returns its result. A write first asks __v_canSet and, only when it agrees, saves the old raw
 * value, assigns the new one to the raw object and reports both values to _tRS. The accessors
 * never use the values that the constructor copies into GoodsItem; they always go to __v_raw.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class GoodsItemReactiveObject : GoodsItem, IUTSReactive<GoodsItem> {

    /**
     * This is the shared underlying GoodsItem; every wrapper made from it, including clones, reads
     * and writes the same instance.
     */
    override var __v_raw: GoodsItem

    override var __v_isReadonly: Boolean

    override var __v_isShallow: Boolean

    override var __v_skip: Boolean

    /**
     * The copy shares __v_raw and only changes the three flags, so a write through either wrapper
     * is seen by both.
     */
    override fun __v_clone(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): GoodsItemReactiveObject {
        return GoodsItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    constructor(
        __v_raw: GoodsItem,
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ) : super(__v_raw.id, __v_raw.name, __v_raw.img, __v_raw.price, __v_raw.linkType, __v_raw.link) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override var id: String
        get() {
            // The value comes from __v_raw.id, but whatever _tRG returns for it is what callers
            // get.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If the write is refused, the method returns silently: the raw value stays the same
            // and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be read before the assignment so that _tRS gets both values; for
            // example, changing id "a" to "b" reports ("a", "b").
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }

    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }

    override var img: String
        get() {
            return _tRG(__v_raw, "img", __v_raw.img, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("img")) {
                return
            }
            val oldValue = __v_raw.img
            __v_raw.img = value
            _tRS(__v_raw, "img", oldValue, value)
        }

    override var price: Number
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("price")) {
                return
            }
            // For example, changing price from 10 to 12 assigns 12 to the raw object, then calls
            // _tRS(raw, "price", 10, 12).
            val oldValue = __v_raw.price
            __v_raw.price = value
            _tRS(__v_raw, "price", oldValue, value)
        }

    override var linkType: String
        get() {
            return _tRG(__v_raw, "linkType", __v_raw.linkType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("linkType")) {
                return
            }
            val oldValue = __v_raw.linkType
            __v_raw.linkType = value
            _tRS(__v_raw, "linkType", oldValue, value)
        }

    override var link: String?
        get() {
            return _tRG(__v_raw, "link", __v_raw.link, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("link")) {
                return
            }
            // Either side may be null here, and null is passed to _tRS unchanged as the old or new
            // value.
            val oldValue = __v_raw.link
            __v_raw.link = value
            _tRS(__v_raw, "link", oldValue, value)
        }
}
