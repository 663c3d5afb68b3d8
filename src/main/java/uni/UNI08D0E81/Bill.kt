/*
 * Holds one payment record: id, creation time, trade number, status description, price, status and
 * reStatus. Every field is marked JsonNotNull, and payPrice is typed Any. __v_create wraps the
 * record in a BillReactiveObject.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Bill(
	@JsonNotNull
	open var id: String,
	@JsonNotNull
	open var createTime: String,
	@JsonNotNull
	open var outTradeNo: String,
	@JsonNotNull
	open var statusDesc: String,
	@JsonNotNull
	open var payPrice: Any,
	@JsonNotNull
	open var status: String,
	@JsonNotNull
	open var reStatus: String
) : UTSReactiveObject() {
	
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return BillReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
