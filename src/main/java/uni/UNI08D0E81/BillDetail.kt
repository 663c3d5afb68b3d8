/*
 * Holds one record's identity, user, vendor, payment and refund details as mutable properties for
 * reactive use by the framework. Required fields are marked JsonNotNull and have no default, so
 * every constructor call must supply them, while optional ones default to null.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The amount fields are typed Any or Any?, so code reading them must check or convert the value
 * before doing arithmetic or formatting.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class BillDetail (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var createTime: String,
    open var sysOrgCode: String? = null,
    @JsonNotNull
    open var userId: String,
    @JsonNotNull
    open var userPhone: String,
    @JsonNotNull
    open var username: String,
    open var realname: String? = null,
    @JsonNotNull
    open var vendorId: String,
    @JsonNotNull
    open var vendorName: String,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var rechargeAmount: Any,
    @JsonNotNull
    open var payAmount: Any,
    @JsonNotNull
    open var payChannel: String,
    @JsonNotNull
    open var payType: String,
    @JsonNotNull
    open var type: String,
    open var payTime: String? = null,
    open var orderNo: String? = null,
    open var outTradeNo: String? = null,
    open var refundAmount: Any? = null,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var description: String,
    open var memo: String? = null,
    @JsonNotNull
    open var cardNo: String,
    open var reBeforeAmount: Any? = null,
    open var reAfterAmount: Any? = null,
    open var reTradeNo: String? = null,
    open var reStatus: String? = null,
    open var reTime: String? = null
) : UTSReactiveObject() {
    /**
     * Passes this instance and the readonly, shallow and skip flags unchanged to
     * BillDetailReactiveObject, and returns that object as the reactive wrapper.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return BillDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
