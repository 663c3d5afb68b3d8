/*
 * Wraps one BillDetail record so that every read and write of its 28 properties goes through
 * uni-app's reactive helper calls instead of touching the record directly. The wrapper keeps the
 * record in __v_raw together with three flags. Each getter hands _tRG the record, the property
 * name, the current raw value and the readonly and shallow flags, and returns whatever comes back.
 * Each setter first asks __v_canSet, then stores the new value on the raw record and calls _tRS
 * with the name and the old and new values. Clones share the same raw record, so writes made
 * through any of them land on one object.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Because the wrapper is itself a BillDetail, it can go wherever a BillDetail is expected. The
 * IUTSReactive contract fixes the four __v_ members it overrides.
 */
class BillDetailReactiveObject : BillDetail, IUTSReactive<BillDetail> {
    /**
     * The one record that all accessors read and write. Reassigning it redirects every property at
     * once, and the values copied into super at construction do not follow.
     */
    override var __v_raw: BillDetail
    /**
     * Forwarded on every getter call. The setters here never read it; they consult only
     * __v_canSet.
     */
    override var __v_isReadonly: Boolean
    /**
     * Forwarded to each getter call next to the readonly flag.
     */
    override var __v_isShallow: Boolean
    /**
     * Stored here and carried into clones; no getter or setter in this class passes it on.
     */
    override var __v_skip: Boolean
    /**
     * The super call copies all 28 values out of the raw record as a starting snapshot. After
     * that, the overriding accessors below read and write only __v_raw and never those copies.
     */
    constructor(__v_raw: BillDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.createTime, __v_raw.sysOrgCode, __v_raw.userId, __v_raw.userPhone, __v_raw.username, __v_raw.realname, __v_raw.vendorId, __v_raw.vendorName, __v_raw.status, __v_raw.rechargeAmount, __v_raw.payAmount, __v_raw.payChannel, __v_raw.payType, __v_raw.type, __v_raw.payTime, __v_raw.orderNo, __v_raw.outTradeNo, __v_raw.refundAmount, __v_raw.title, __v_raw.description, __v_raw.memo, __v_raw.cardNo, __v_raw.reBeforeAmount, __v_raw.reAfterAmount, __v_raw.reTradeNo, __v_raw.reStatus, __v_raw.reTime) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a new wrapper around the same raw record with new flags. For example, __v_clone(true,
     * false, false) gives a readonly-flagged view whose reads still see writes made through the
     * original.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BillDetailReactiveObject {
        return BillDetailReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Each getter passes both the key and the value it has already read from __v_raw. The key
     * string must match the property name, so renaming a field means changing its literal too.
     */
    override var id: String
        get() = _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            // When __v_canSet("id") returns false, the assignment is dropped silently: the raw
            // record keeps its value and _tRS is not called.
            if (!this.__v_canSet("id")) {
                return
            }
            // Read before the assignment so the old value is kept; capturing it afterwards would
            // pass the new value as both old and new.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            // Called only after the raw record already holds the value. For example, changing id
            // from "A1" to "B2" stores "B2" and then calls _tRS(raw, "id", "A1", "B2").
            _tRS(this.__v_raw, "id", oldValue, value)
        }
    override var createTime: String
        get() = _tRG(this.__v_raw, "createTime", this.__v_raw.createTime, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("createTime")) {
                return
            }
            val oldValue = this.__v_raw.createTime
            this.__v_raw.createTime = value
            _tRS(this.__v_raw, "createTime", oldValue, value)
        }
    /**
     * sysOrgCode is nullable, so null passes through the getter and setter like any other value,
     * and a null old value reaches _tRS unchanged.
     */
    override var sysOrgCode: String?
        get() = _tRG(this.__v_raw, "sysOrgCode", this.__v_raw.sysOrgCode, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("sysOrgCode")) {
                return
            }
            val oldValue = this.__v_raw.sysOrgCode
            this.__v_raw.sysOrgCode = value
            _tRS(this.__v_raw, "sysOrgCode", oldValue, value)
        }
    /**
     * Non-null String, so the compiler rejects a null assignment before __v_canSet is ever
     * consulted.
     */
    override var userId: String
        get() = _tRG(this.__v_raw, "userId", this.__v_raw.userId, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("userId")) {
                return
            }
            val oldValue = this.__v_raw.userId
            this.__v_raw.userId = value
            _tRS(this.__v_raw, "userId", oldValue, value)
        }
    override var userPhone: String
        get() = _tRG(this.__v_raw, "userPhone", this.__v_raw.userPhone, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("userPhone")) {
                return
            }
            val oldValue = this.__v_raw.userPhone
            this.__v_raw.userPhone = value
            _tRS(this.__v_raw, "userPhone", oldValue, value)
        }
    override var username: String
        get() = _tRG(this.__v_raw, "username", this.__v_raw.username, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("username")) {
                return
            }
            val oldValue = this.__v_raw.username
            this.__v_raw.username = value
            _tRS(this.__v_raw, "username", oldValue, value)
        }
    /**
     * Nullable like sysOrgCode: clearing realname to null still goes through the same permission
     * check and _tRS call.
     */
    override var realname: String?
        get() = _tRG(this.__v_raw, "realname", this.__v_raw.realname, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("realname")) {
                return
            }
            val oldValue = this.__v_raw.realname
            this.__v_raw.realname = value
            _tRS(this.__v_raw, "realname", oldValue, value)
        }
    override var vendorId: String
        get() = _tRG(this.__v_raw, "vendorId", this.__v_raw.vendorId, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("vendorId")) {
                return
            }
            val oldValue = this.__v_raw.vendorId
            this.__v_raw.vendorId = value
            _tRS(this.__v_raw, "vendorId", oldValue, value)
        }
    override var vendorName: String
        get() = _tRG(this.__v_raw, "vendorName", this.__v_raw.vendorName, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("vendorName")) {
                return
            }
            val oldValue = this.__v_raw.vendorName
            this.__v_raw.vendorName = value
            _tRS(this.__v_raw, "vendorName", oldValue, value)
        }
    /**
     * Tracing a status change from "0" to "1": __v_canSet("status") must return true, oldValue
     * becomes "0", raw.status becomes "1", and then _tRS(raw, "status", "0", "1") runs.
     */
    override var status: String
        get() = _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("status")) {
                return
            }
            val oldValue = this.__v_raw.status
            this.__v_raw.status = value
            _tRS(this.__v_raw, "status", oldValue, value)
        }
    /**
     * Typed Any, so no numeric check happens here. An Int 10 and a String "10.00" would each be
     * stored and passed on as given.
     */
    override var rechargeAmount: Any
        get() = _tRG(this.__v_raw, "rechargeAmount", this.__v_raw.rechargeAmount, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("rechargeAmount")) {
                return
            }
            val oldValue = this.__v_raw.rechargeAmount
            this.__v_raw.rechargeAmount = value
            _tRS(this.__v_raw, "rechargeAmount", oldValue, value)
        }
    /**
     * Like rechargeAmount, this accepts any non-null object, so the old and new values handed to
     * _tRS may even differ in type.
     */
    override var payAmount: Any
        get() = _tRG(this.__v_raw, "payAmount", this.__v_raw.payAmount, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("payAmount")) {
                return
            }
            val oldValue = this.__v_raw.payAmount
            this.__v_raw.payAmount = value
            _tRS(this.__v_raw, "payAmount", oldValue, value)
        }
    override var payChannel: String
        get() = _tRG(this.__v_raw, "payChannel", this.__v_raw.payChannel, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("payChannel")) {
                return
            }
            val oldValue = this.__v_raw.payChannel
            this.__v_raw.payChannel = value
            _tRS(this.__v_raw, "payChannel", oldValue, value)
        }
    override var payType: String
        get() = _tRG(this.__v_raw, "payType", this.__v_raw.payType, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("payType")) {
                return
            }
            val oldValue = this.__v_raw.payType
            this.__v_raw.payType = value
            _tRS(this.__v_raw, "payType", oldValue, value)
        }
    /**
     * The key literal "type" is matched by plain string, the same way as every other property.
     */
    override var type: String
        get() = _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("type")) {
                return
            }
            val oldValue = this.__v_raw.type
            this.__v_raw.type = value
            _tRS(this.__v_raw, "type", oldValue, value)
        }
    /**
     * payTime, orderNo and outTradeNo are nullable, so a record that has not been paid can carry
     * null here and read back null.
     */
    override var payTime: String?
        get() = _tRG(this.__v_raw, "payTime", this.__v_raw.payTime, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("payTime")) {
                return
            }
            val oldValue = this.__v_raw.payTime
            this.__v_raw.payTime = value
            _tRS(this.__v_raw, "payTime", oldValue, value)
        }
    override var orderNo: String?
        get() = _tRG(this.__v_raw, "orderNo", this.__v_raw.orderNo, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("orderNo")) {
                return
            }
            val oldValue = this.__v_raw.orderNo
            this.__v_raw.orderNo = value
            _tRS(this.__v_raw, "orderNo", oldValue, value)
        }
    override var outTradeNo: String?
        get() = _tRG(this.__v_raw, "outTradeNo", this.__v_raw.outTradeNo, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("outTradeNo")) {
                return
            }
            val oldValue = this.__v_raw.outTradeNo
            this.__v_raw.outTradeNo = value
            _tRS(this.__v_raw, "outTradeNo", oldValue, value)
        }
    /**
     * Unlike rechargeAmount and payAmount, refundAmount is Any?, so it can be set to null as well
     * as to any object.
     */
    override var refundAmount: Any?
        get() = _tRG(this.__v_raw, "refundAmount", this.__v_raw.refundAmount, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("refundAmount")) {
                return
            }
            val oldValue = this.__v_raw.refundAmount
            this.__v_raw.refundAmount = value
            _tRS(this.__v_raw, "refundAmount", oldValue, value)
        }
    /**
     * Non-null String. An empty string is stored and forwarded like any other value; only null is
     * ruled out, by the type.
     */
    override var title: String
        get() = _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("title")) {
                return
            }
            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }
    override var description: String
        get() = _tRG(this.__v_raw, "description", this.__v_raw.description, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("description")) {
                return
            }
            val oldValue = this.__v_raw.description
            this.__v_raw.description = value
            _tRS(this.__v_raw, "description", oldValue, value)
        }
    override var memo: String?
        get() = _tRG(this.__v_raw, "memo", this.__v_raw.memo, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("memo")) {
                return
            }
            val oldValue = this.__v_raw.memo
            this.__v_raw.memo = value
            _tRS(this.__v_raw, "memo", oldValue, value)
        }
    /**
     * cardNo is non-null here, while the re* fields that follow are all nullable.
     */
    override var cardNo: String
        get() = _tRG(this.__v_raw, "cardNo", this.__v_raw.cardNo, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("cardNo")) {
                return
            }
            val oldValue = this.__v_raw.cardNo
            this.__v_raw.cardNo = value
            _tRS(this.__v_raw, "cardNo", oldValue, value)
        }
    /**
     * reBeforeAmount and reAfterAmount share the Any? typing of refundAmount, with no relation
     * between them checked by this wrapper.
     */
    override var reBeforeAmount: Any?
        get() = _tRG(this.__v_raw, "reBeforeAmount", this.__v_raw.reBeforeAmount, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("reBeforeAmount")) {
                return
            }
            val oldValue = this.__v_raw.reBeforeAmount
            this.__v_raw.reBeforeAmount = value
            _tRS(this.__v_raw, "reBeforeAmount", oldValue, value)
        }
    override var reAfterAmount: Any?
        get() = _tRG(this.__v_raw, "reAfterAmount", this.__v_raw.reAfterAmount, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("reAfterAmount")) {
                return
            }
            val oldValue = this.__v_raw.reAfterAmount
            this.__v_raw.reAfterAmount = value
            _tRS(this.__v_raw, "reAfterAmount", oldValue, value)
        }
    override var reTradeNo: String?
        get() = _tRG(this.__v_raw, "reTradeNo", this.__v_raw.reTradeNo, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("reTradeNo")) {
                return
            }
            val oldValue = this.__v_raw.reTradeNo
            this.__v_raw.reTradeNo = value
            _tRS(this.__v_raw, "reTradeNo", oldValue, value)
        }
    /**
     * reStatus is a nullable String, so a record with no re* data can leave it null.
     */
    override var reStatus: String?
        get() = _tRG(this.__v_raw, "reStatus", this.__v_raw.reStatus, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("reStatus")) {
                return
            }
            val oldValue = this.__v_raw.reStatus
            this.__v_raw.reStatus = value
            _tRS(this.__v_raw, "reStatus", oldValue, value)
        }
    /**
     * reTime is the last of the 28 wrapped fields. Adding a field to BillDetail needs a matching
     * argument in the super call above and an override here with the same key literal.
     */
    override var reTime: String?
        get() = _tRG(this.__v_raw, "reTime", this.__v_raw.reTime, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!this.__v_canSet("reTime")) {
                return
            }
            val oldValue = this.__v_raw.reTime
            this.__v_raw.reTime = value
            // As in every setter, this runs only after the permission check has passed and the raw
            // field has been updated.
            _tRS(this.__v_raw, "reTime", oldValue, value)
        }
}
