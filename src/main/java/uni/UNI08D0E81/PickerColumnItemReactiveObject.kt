/*
 * Wraps a PickerColumnItem so its reads and writes go through the reactive runtime. Each getter
 * hands the raw field to _tRG with the readonly and shallow flags. Each setter checks __v_canSet,
 * writes the raw object, then reports the old and new values to _tRS. The fields copied into the
 * superclass constructor are never read by the overridden accessors, which always use __v_raw.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Mirrors a PickerColumnItem as reactive state; every property reads and writes __v_raw.
 */
class PickerColumnItemReactiveObject(__v_raw: PickerColumnItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) :
    PickerColumnItem(__v_raw.id, __v_raw.label, __v_raw.disabled, __v_raw.value, __v_raw.children), IUTSReactive<PickerColumnItem> {
    override var __v_raw: PickerColumnItem = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone keeps the same __v_raw and changes only the three flags. Every clone therefore
     * reads and writes one shared PickerColumnItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PickerColumnItemReactiveObject {
        return PickerColumnItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Any?
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped without error and _tRS is not
            // called.
            if (this.__v_canSet("id")) {
                val rawValue = this.__v_raw.id
                this.__v_raw.id = value
                _tRS(this.__v_raw, "id", rawValue, value)
            }
        }
    override var label: String
        get() {
            return _tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("label")) {
                val rawValue = this.__v_raw.label
                this.__v_raw.label = value
                _tRS(this.__v_raw, "label", rawValue, value)
            }
        }
    override var disabled: Boolean?
        get() {
            return _tRG(this.__v_raw, "disabled", this.__v_raw.disabled, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("disabled")) {
                val rawValue = this.__v_raw.disabled
                this.__v_raw.disabled = value
                _tRS(this.__v_raw, "disabled", rawValue, value)
            }
        }
    override var value: String
        get() {
            return _tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // Inside this setter, value is the setter's parameter. The raw field is reached only
            // through __v_raw.value.
            if (this.__v_canSet("value")) {
                val rawValue = this.__v_raw.value
                this.__v_raw.value = value
                _tRS(this.__v_raw, "value", rawValue, value)
            }
        }
    /**
     * The children array goes through _tRG like any other field; the readonly and shallow flags
     * are passed with it.
     */
    override var children: UTSArray<PickerColumnItem>?
        get() {
            return _tRG(this.__v_raw, "children", this.__v_raw.children, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("children")) {
                val rawValue = this.__v_raw.children
                this.__v_raw.children = value
                _tRS(this.__v_raw, "children", rawValue, value)
            }
        }
}
