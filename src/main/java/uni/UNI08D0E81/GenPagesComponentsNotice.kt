/*
 * Shows one ModalItem as a dialog. onLoad fills notice from the params value, which is URL-decoded
 * JSON. Until then notice is null, so the image and title render empty. Both the image and the
 * title call open, and the close text only dismisses the dialog.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.decodeURIComponent

/**
 * The home page's notice dialog: the notice's image and title; a tap opens its link.
 */
open class GenPagesComponentsNotice : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		onLoad(fun(options: OnLoadOptions) {
			val params = options["params"]
			// Without params, notice stays null and a tap on the image or title does nothing.
			if (params != null) {
				this.notice = JSON.parse<ModalItem>(decodeURIComponent(params))
			}
		}, __ins)
	}
	override fun `$render`(): Any? {
		return _cE("view", _uM("class" to "notice-mask"), _uA(
			_cE("view", _uM("class" to "notice-wrap"), _uA(
				_cE("image", _uM("class" to "notice-img", "src" to this.notice?.img, "mode" to "widthFix", "onClick" to this.open)),
				_cE("text", _uM("class" to "notice-title", "onClick" to this.open), _tD(this.notice?.title), 1),
				_cE("text", _uM("class" to "notice-close", "onClick" to this.close), "关闭")
			))
		))
	}
	open var notice: ModalItem? by `$data`
	override fun data(): Map<String, Any?> {
		return _uM("notice" to null)
	}
	open var open = ::gen_open_fn
	open fun gen_open_fn() {
		// Returns before closing while no notice is loaded, so an early tap leaves the dialog
		// open.
		val notice = this.notice ?: return
		// The dialog closes before jump runs. jump returns without navigating when link is null or
		// empty, or when linkType is not page, url or contain, so then the tap only closes.
		closeDialogPage(null)
		jump(notice.link, notice.linkType, notice.title)
	}
	open var close = ::gen_close_fn
	open fun gen_close_fn() {
		closeDialogPage(null)
	}
	companion object {
		var props = _nP(_uM())
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
