package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.removeStorage
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.launchAsync
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.RemoveStorageOptions
import uts.sdk.modules.jtfUmeng.UmengMsgHandle
import uts.sdk.modules.jtfUmeng.UmengPushRegisterCallback
import uts.sdk.modules.jtfUmeng.umengInit
import uts.sdk.modules.jtfUmeng.umengRegisterPush
import uts.sdk.modules.utsOpenSchema.getOpenSchema

/**
 * The server's address for a path of its API.
 */
fun concatBaseURL(path: String): String {
	return AppConfig.baseURL + path
}

val userLicenseUrl: String
	get() = concatBaseURL("/app/api/anon/sysConfig/html/userLicense")

val privacyLicenseUrl: String
	get() = concatBaseURL("/app/api/anon/sysConfig/html/privacyLicense")

fun <T> requireNotNullElse(value: T?, defaultValue: T): T {
	return value ?: defaultValue
}

/**
 * A file name the server stores becomes its static URL; app images, URLs and data URLs stay.
 */
fun getFileAccessHttpUrl(path: String?): String {
	if (path == null || path.length == 0) {
		return ""
	}
	if (path.startsWith("http") || path.startsWith("/static/") || path.startsWith("data:")) {
		return path
	}
	return concatBaseURL("/sys/common/static/" + path)
}

/**
 * Sends a request with the token, timestamp and sign headers. HTTP 200 goes to success; 401 clears
 * the login and opens the login page, which comes back to this page; other failures toast.
 */
fun request(options: RequestOptions<Any>) {
	send(options, false)
}

fun requestWithLoading(options: RequestOptions<Any>) {
	send(options, true)
}

private fun send(options: RequestOptions<Any>, loading: Boolean) {
	val header = options.header ?: _uO()
	val token = getStorageSync("sys_token") as String
	if (token.length > 0) {
		header.set("X-Access-Token", token)
	}
	header.set("X-TIMESTAMP", Date().getTime())
	options.header = header
	if (loading) {
		showLoading(ShowLoadingOptions(title = "加载中"))
	}
	launchAsync {
		handleSignOption(options)
		io.dcloud.uniapp.extapi.request(RequestOptions<Any>(url = options.url, data = options.data, header = options.header, method = options.method, success = fun(res: RequestSuccess<Any>) {
			if (numberEquals(res.statusCode, 200)) {
				options.success?.invoke(res)
				return
			}
			if (numberEquals(res.statusCode, 401)) {
				removeStorage(RemoveStorageOptions(key = "sys_token"))
				removeStorage(RemoveStorageOptions(key = "sys_user_info"))
				val pages = getCurrentPages()
				val redirect = if (pages.length > 0) "/" + pages[pages.length - 1].route else ""
				navigateTo(NavigateToOptions(url = "/pages/user/login?redirect=" + redirect))
				return
			}
			showToast(ShowToastOptions(title = "请求失败(" + res.statusCode.toString() + ")", icon = "none"))
			options.fail?.invoke(RequestFail(res.statusCode, "HTTP " + res.statusCode.toString()))
		}, fail = fun(err: RequestFail) {
			showToast(ShowToastOptions(title = "网络异常，请稍后重试", icon = "none"))
			options.fail?.invoke(err)
		}, complete = fun(_: Any?) {
			if (loading) {
				hideLoading()
			}
		}))
	}
}

/**
 * Opens a link by its type: an app page, or a web page for a URL or the server's own content.
 */
fun jump(link: String?, linkType: String, title: String) {
	if (link == null || link.length == 0) {
		return
	}
	if (linkType == "page") {
		navigateTo(NavigateToOptions(url = link))
		return
	}
	if (linkType == "url" || linkType == "contain") {
		navigateTo(NavigateToOptions(url = "/pages/components/web?params=" + encodeURIComponent(JSON.stringify(_uO("url" to link, "title" to title)))))
	}
}

/**
 * True when version a is newer than b, compared part by part.
 */
fun isNewerVersion(a: String, b: String): Boolean {
	val x = a.split(".")
	val y = b.split(".")
	for (i in 0 until maxOf(x.size, y.size)) {
		val p = parseInt(x.getOrElse(i) { "0" }).toInt()
		val q = parseInt(y.getOrElse(i) { "0" }).toInt()
		if (p != q) {
			return p > q
		}
	}
	return false
}

/**
 * Asks the server for the latest version; a newer one gets a modal that opens its download link,
 * else noUpdate runs. Silent checks show no loading.
 */
fun handleAppUpgrade(noUpdate: () -> Unit, silent: Boolean) {
	val options = RequestOptions<Any>(url = concatBaseURL("/app/api/anon/appVersion"), method = "GET", success = fun(res: RequestSuccess<Any>) {
		val result = (res.data as UTSJSONObject).getJSON("result")
		val latest = result?.getString("versionName")
		val current = getAppBaseInfo(null).appVersion ?: ""
		if (latest == null || !isNewerVersion(latest, current)) {
			noUpdate()
			return
		}
		showModal(ShowModalOptions(title = "发现新版本 " + latest, content = requireNotNullElse(result.getString("description"), ""), confirmText = "立即更新", cancelText = "稍后再说", success = fun(r) {
			if (r.confirm) {
				getOpenSchema()(requireNotNullElse(result.getString("downloadUrl"), ""))
			}
		}))
	})
	if (silent) {
		request(options)
	} else {
		requestWithLoading(options)
	}
}

/**
 * On first launch asks for consent to the user and privacy licences; agreeing stores it, starts
 * Umeng and push registration, then runs the callback. Later launches run the callback at once.
 */
fun afterAgreePrivacy(callback: () -> Unit) {
	if (getStorageSync("sys_privacy_agree") == true) {
		callback()
		return
	}
	showModal(ShowModalOptions(title = "用户协议与隐私政策", content = "请您阅读并同意《用户协议》和《隐私政策》后使用本应用。\n《用户协议》: " + userLicenseUrl + "\n《隐私政策》: " + privacyLicenseUrl, confirmText = "同意", cancelText = "不同意", success = fun(res) {
		if (!res.confirm) {
			return
		}
		setStorageSync("sys_privacy_agree", true)
		umengInit(AppConfig.umengAppKey, AppConfig.umengChannel, AppConfig.umengPushSecret)
		umengRegisterPush(UmengMsgHandle(), UmengPushRegisterCallback(success = fun(deviceToken: String) {
			console.log("push device token", deviceToken)
		}), _uO())
		callback()
	}))
}
