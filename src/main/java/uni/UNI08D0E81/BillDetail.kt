package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class BillDetail (
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var createTime: String,
    var sysOrgCode: String? = null,
    @JsonNotNull
    var userId: String,
    @JsonNotNull
    var userPhone: String,
    @JsonNotNull
    var username: String,
    var realname: String? = null,
    @JsonNotNull
    var vendorId: String,
    @JsonNotNull
    var vendorName: String,
    @JsonNotNull
    var status: String,
    @JsonNotNull
    var rechargeAmount: Any,
    @JsonNotNull
    var payAmount: Any,
    @JsonNotNull
    var payChannel: String,
    @JsonNotNull
    var payType: String,
    @JsonNotNull
    var type: String,
    var payTime: String? = null,
    var orderNo: String? = null,
    var outTradeNo: String? = null,
    var refundAmount: Any? = null,
    @JsonNotNull
    var title: String,
    @JsonNotNull
    var description: String,
    var memo: String? = null,
    @JsonNotNull
    var cardNo: String,
    var reBeforeAmount: Any? = null,
    var reAfterAmount: Any? = null,
    var reTradeNo: String? = null,
    var reStatus: String? = null,
    var reTime: String? = null
) : UTSReactiveObject() {
    /**
     * Hands back a BillDetailReactiveObject built around this same instance with the readonly,
     * shallow and skip flags passed through unchanged, so the reactive view reads and writes this
     * bill's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return BillDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
