/*
 * Wraps a Bill so its seven properties read and write a shared raw Bill held in __v_raw. The Bill
 * constructor only gets copies of the raw object's values at creation. Each getter passes the raw
 * object, the property key, the raw value and the readonly and shallow flags to _tRG, and returns
 * what _tRG gives back. Each setter first asks __v_canSet; if allowed, it saves the old raw value,
 * writes the new one into __v_raw, then hands the key, old value and new value to _tRS.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class BillReactiveObject(__v_raw: Bill, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):
    Bill(__v_raw.id, __v_raw.createTime, __v_raw.outTradeNo, __v_raw.statusDesc, __v_raw.payPrice, __v_raw.status, __v_raw.reStatus), IUTSReactive<Bill> {
    /**
     * Every property accessor below reads and writes this object, not the values inherited through
     * the Bill constructor.
     */
    override var __v_raw: Bill = __v_raw;
    override var __v_isReadonly: Boolean = __v_isReadonly;
    override var __v_isShallow: Boolean = __v_isShallow;
    override var __v_skip: Boolean = __v_skip;
    /**
     * Builds a second wrapper over the same raw Bill with new flags, so writes through either
     * wrapper land in the one shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BillReactiveObject {
        return BillReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without an error and
            // __v_raw keeps its old id.
            if (this.__v_canSet("id")) {
                // The old value is captured before the write so _tRS receives both the previous
                // and the new value; reading it afterwards would pass the new value twice.
                val rawValue = this.__v_raw.id;
                this.__v_raw.id = value;
                _tRS(this.__v_raw, "id", rawValue, value);
                ;
            }
            ;
        }
    override var createTime: String
        get() {
            return _tRG(this.__v_raw, "createTime", this.__v_raw.createTime, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("createTime")) {
                val rawValue = this.__v_raw.createTime;
                this.__v_raw.createTime = value;
                _tRS(this.__v_raw, "createTime", rawValue, value);
                ;
            }
            ;
        }
    override var outTradeNo: String
        get() {
            return _tRG(this.__v_raw, "outTradeNo", this.__v_raw.outTradeNo, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("outTradeNo")) {
                val rawValue = this.__v_raw.outTradeNo;
                this.__v_raw.outTradeNo = value;
                _tRS(this.__v_raw, "outTradeNo", rawValue, value);
                ;
            }
            ;
        }
    override var statusDesc: String
        get() {
            return _tRG(this.__v_raw, "statusDesc", this.__v_raw.statusDesc, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("statusDesc")) {
                val rawValue = this.__v_raw.statusDesc;
                this.__v_raw.statusDesc = value;
                _tRS(this.__v_raw, "statusDesc", rawValue, value);
                ;
            }
            ;
        }
    /**
     * payPrice is typed Any, so the getter returns whatever type the raw Bill holds, with no
     * conversion here.
     */
    override var payPrice: Any
        get() {
            return _tRG(this.__v_raw, "payPrice", this.__v_raw.payPrice, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("payPrice")) {
                val rawValue = this.__v_raw.payPrice;
                this.__v_raw.payPrice = value;
                _tRS(this.__v_raw, "payPrice", rawValue, value);
                ;
            }
            ;
        }
    override var status: String
        get() {
            return _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("status")) {
                val rawValue = this.__v_raw.status;
                this.__v_raw.status = value;
                _tRS(this.__v_raw, "status", rawValue, value);
                ;
            }
            ;
        }
    override var reStatus: String
        get() {
            return _tRG(this.__v_raw, "reStatus", this.__v_raw.reStatus, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("reStatus")) {
                val rawValue = this.__v_raw.reStatus;
                this.__v_raw.reStatus = value;
                _tRS(this.__v_raw, "reStatus", rawValue, value);
                ;
            }
            ;
        }
}
