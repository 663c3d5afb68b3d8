/*
 * Wraps an Item so its reads and writes go through the reactive runtime. Each getter passes the
 * raw field to _tRG along with the readonly and shallow flags. Each setter first asks __v_canSet,
 * then writes the raw object and reports the old and new values to _tRS. The superclass
 * constructor copies the raw fields, but the overridden accessors never read those copies.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Mirrors a Item as reactive state; every property reads and writes __v_raw.
 */
class ItemReactiveObject(__v_raw: Item, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) :
    Item(__v_raw.id, __v_raw.icon, __v_raw.title), IUTSReactive<Item> {
    override var __v_raw: Item = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone shares this wrapper's __v_raw and changes only the flags. Writes through either
     * wrapper therefore reach the same Item.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ItemReactiveObject {
        return ItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("id")) {
                // The old value is captured before the write, so _tRS receives both old and new
                // values.
                val rawValue = this.__v_raw.id
                this.__v_raw.id = value
                _tRS(this.__v_raw, "id", rawValue, value)
            }
        }
    override var icon: String
        get() {
            return _tRG(this.__v_raw, "icon", this.__v_raw.icon, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("icon")) {
                val rawValue = this.__v_raw.icon
                this.__v_raw.icon = value
                _tRS(this.__v_raw, "icon", rawValue, value)
            }
        }
    override var title: String
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("title")) {
                val rawValue = this.__v_raw.title
                this.__v_raw.title = value
                _tRS(this.__v_raw, "title", rawValue, value)
            }
        }
}
