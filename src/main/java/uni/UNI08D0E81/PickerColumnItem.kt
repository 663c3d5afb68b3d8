/*
 * Models a picker option with a required label and value, an optional id and disabled flag, and
 * optional nested child items.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PickerColumnItem constructor(
 open var id: Any? = null,
 @JsonNotNull
 open var label: String,
 open var disabled: Boolean? = null,
 @JsonNotNull
 open var value: String,
 open var children: UTSArray<PickerColumnItem>? = null
): UTSReactiveObject() {
	/**
	 * Wraps this item in a PickerColumnItemReactiveObject carrying the given readonly, shallow and
	 * skip flags.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = PickerColumnItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}
