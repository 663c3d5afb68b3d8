/*
 * Lists the channels passed in params as tappable rows, each labelled by channelName. The outcome
 * reaches the opener only through the global events paySelected and paySelectCancel. The pay page
 * must therefore be listening before it opens this dialog. A missing params value, or one without
 * payType, leaves the list empty, so only 取消 is shown.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.decodeURIComponent

/**
 * The pay page's channel dialog: one entry per channel of params.payType. Choosing one emits
 * paySelected with it; closing without a choice (取消 or the back key) emits paySelectCancel.
 */
open class GenPagesComponentsPaydialog : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		onLoad(fun(options: OnLoadOptions) {
			val params = options["params"]
			if (params != null) {
				// The params value is URL-decoded JSON; for example,
				// {"payType":["wxpay","aliqrcode"]} gives two rows, 微信支付 and 支付宝扫码支付.
				val payType = JSON.parseObject(decodeURIComponent(params))?.getArray<String>("payType")
				if (payType != null) {
					this.payType = payType
				}
			}
		}, __ins)
		// Returning false leaves the back key's own handling in place, so the dialog still closes
		// after the cancel event is sent.
		onBackPress(fun(_: OnBackPressOptions): Boolean {
			uni_emit("paySelectCancel")
			return false
		}, __ins)
	}
	override fun `$render`(): Any? {
		return _cE("view", _uM("class" to "pay-mask"), _uA(
			_cE("view", _uM("class" to "pay-wrap"), _uA(
				_cE("text", _uM("class" to "pay-title"), "选择支付方式"),
				_cE(Fragment, null, RenderHelpers.renderList(this.payType, fun(channel, _, _, _): Any {
					return _cE("view", _uM("class" to "pay-item", "onClick" to fun() {
						this.select(channel)
					}), _uA(
						_cE("text", _uM("class" to "pay-item-text"), _tD(this.channelName(channel)), 1)
					))
				}), 256),
				_cE("text", _uM("class" to "pay-close", "onClick" to this.cancel), "取消")
			))
		))
	}
	open var payType: UTSArray<String> by `$data`
	override fun data(): Map<String, Any?> {
		return _uM("payType" to UTSArray<String>())
	}
	/**
	 * An unknown channel code is shown as the raw code itself.
	 */
	open fun channelName(channel: String): String {
		return when (channel) {
			"wxpay" -> "微信支付"
			"alipay" -> "支付宝支付"
			"wxqrcode" -> "微信扫码支付"
			"aliqrcode" -> "支付宝扫码支付"
			else -> channel
		}
	}
	open var select = ::gen_select_fn
	/**
	 * Only emits the event; unlike cancel, it does not close the dialog itself.
	 */
	open fun gen_select_fn(channel: String) {
		uni_emit("paySelected", channel)
	}
	open var cancel = ::gen_cancel_fn
	open fun gen_cancel_fn() {
		// The event is sent before the dialog closes, so a listener hears it while the dialog is
		// still open.
		uni_emit("paySelectCancel")
		closeDialogPage(null)
	}
	companion object {
		var props = _nP(_uM())
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
