// Stand-in for the uni-app x runtime's uni.* APIs (io.dcloud.uniapp.extapi), which are not served.
// Navigation over the page stack, storage in SharedPreferences, real HTTP, prompts for the phone's screen.
package io.dcloud.uniapp.extapi

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.dcloud.uniapp.ModalState
import io.dcloud.uniapp.UniHost
import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts._tS
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniNetwork.OnProgressUpdateResult
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadTask
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentFail
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.RemoveStorageOptions
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

// ---- navigation ----

private fun navigated(url: String, ok: Boolean, success: ((Any?) -> Unit)?, fail: ((Any?) -> Unit)?) {
    if (ok) success?.invoke(null) else {
        UniHost.event("no page: $url")
        fail?.invoke(null)
    }
}

fun navigateTo(options: NavigateToOptions) = navigated(options.url, Router.push(options.url), options.success, options.fail)

fun redirectTo(options: RedirectToOptions) = navigated(options.url, Router.replaceTop(options.url), options.success, options.fail)

fun reLaunch(options: ReLaunchOptions) = navigated(options.url, Router.relaunch(options.url), options.success, options.fail)

fun navigateBack(options: NavigateBackOptions?) {
    Router.back(options?.delta?.toInt() ?: 1)
}

fun openDialogPage(options: OpenDialogPageOptions) = navigated(options.url, Router.openDialog(options.url), options.success, options.fail)

fun closeDialogPage(options: CloseDialogPageOptions?) {
    Router.closeDialog()
}

fun setNavigationBarTitle(options: SetNavigationBarTitleOptions) {
    Router.top?.title = options.title
}

// ---- the global event bus ----

fun `$on`(event: String, callback: Any) = io.dcloud.uniapp.vue.EventBus.on(event, callback, false)
fun `$once`(event: String, callback: Any) = io.dcloud.uniapp.vue.EventBus.on(event, callback, true)
fun `$off`(event: String, callback: Any?) = io.dcloud.uniapp.vue.EventBus.off(event, callback)
fun `$emit`(event: String, vararg args: Any?) = io.dcloud.uniapp.vue.EventBus.emit(event, *args)

// ---- storage: values kept as JSON ----

private fun prefs() = UTSAndroid.getAppContext()!!.getSharedPreferences("uni_storage", Context.MODE_PRIVATE)

fun setStorageSync(key: String, value: Any?) {
    prefs().edit().putString(key, JSON.stringify(value)).commit()
}

/** The stored value, or "" when there is none. */
fun getStorageSync(key: String): Any? {
    val text = prefs().getString(key, null) ?: return ""
    return JSON.parse(text)
}

fun removeStorage(options: RemoveStorageOptions) {
    prefs().edit().remove(options.key).commit()
    options.success?.invoke(null)
}

// ---- prompts ----

fun showToast(options: ShowToastOptions) {
    // Only hands the title to UniHost.event and calls none of the callbacks in options; uni-app
    // x's showToast puts a toast on the screen.
    UniHost.event("toast: " + options.title)
}

fun showLoading(options: ShowLoadingOptions) {
    UniHost.event("loading: " + options.title)
}

/**
 * An empty body, so nothing is hidden here, unlike uni-app x, where hideLoading closes the prompt
 * that showLoading opened.
 */
fun hideLoading() {}

fun showModal(options: ShowModalOptions) {
    UniHost.modal = ModalState(options.title, options.content, options.showCancel ?: true,
        options.confirmText ?: "确定", options.cancelText ?: "取消") { confirm ->
        options.success?.invoke(ShowModalSuccess(confirm, !confirm))
    }
}

// ---- network: real HTTP, answers on the main thread ----

private val network = Executors.newCachedThreadPool { r -> Thread(r, "uni-network").apply { isDaemon = true } }

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        try {
            block()
        } finally {
            UniHost.pending.decrementAndGet()
        }
    }
}

private fun withQuery(url: String, data: Any?): String {
    val obj = data as? UTSJSONObject ?: return url
    if (obj.map.isEmpty()) return url
    val query = obj.map.entries.joinToString("&") { encodeURIComponent(it.key) + "=" + encodeURIComponent(_tS(it.value)) }
    return url + (if (url.contains("?")) "&" else "?") + query
}

private fun readAll(conn: HttpURLConnection): String {
    val stream = (if (conn.responseCode >= 400) conn.errorStream else conn.inputStream) ?: return ""
    return stream.use { String(it.readBytes(), Charsets.UTF_8) }
}

@Suppress("UNCHECKED_CAST")
fun <T> request(options: RequestOptions<T>): Any? {
    val method = (options.method ?: "GET").uppercase()
    val url = if (method == "GET") withQuery(options.url, options.data) else options.url
    val headers = options.header?.map?.mapValues { _tS(it.value) } ?: emptyMap()
    UniHost.pending.incrementAndGet()
    network.execute {
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = method
            for ((k, v) in headers) conn.setRequestProperty(k, v)
            if (method != "GET" && options.data != null) {
                conn.doOutput = true
                // This is set after the caller's headers, so it replaces any Content-Type they
                // gave; uni.request keeps the caller's type and form-encodes the data when that
                // type is application/x-www-form-urlencoded.
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
                val body = options.data as? String ?: JSON.stringify(options.data)
                conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val status = conn.responseCode
            val text = readAll(conn)
            val data = if (conn.contentType?.contains("json") == true) JSON.parse(text) else text
            onMain {
                options.success?.invoke(RequestSuccess(data as T?, status))
                options.complete?.invoke(null)
            }
        } catch (e: Exception) {
            onMain {
                options.fail?.invoke(RequestFail(600003, e.toString()))
                options.complete?.invoke(null)
            }
        }
    }
    // Gives null where uni-app x returns a RequestTask that can abort the request.
    return null
}

fun uploadFile(options: UploadFileOptions): UploadTask? {
    val task = UploadTask()
    val file = java.io.File(options.filePath)
    UniHost.pending.incrementAndGet()
    network.execute {
        try {
            val boundary = "----uni" + System.nanoTime()
            val body = ByteArrayOutputStream()
            fun write(s: String) = body.write(s.toByteArray(Charsets.UTF_8))
            options.formData?.map?.forEach { (k, v) ->
                write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n${_tS(v)}\r\n")
            }
            write("--$boundary\r\nContent-Disposition: form-data; name=\"${options.name}\"; filename=\"${file.name}\"\r\n")
            write("Content-Type: application/octet-stream\r\n\r\n")
            body.write(file.readBytes())
            write("\r\n--$boundary--\r\n")
            val bytes = body.toByteArray()
            val conn = URL(options.url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setFixedLengthStreamingMode(bytes.size)
            options.header?.map?.forEach { (k, v) -> conn.setRequestProperty(k, _tS(v)) }
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            conn.outputStream.use { out ->
                val chunk = maxOf(1, bytes.size / 4)
                var sent = 0
                while (sent < bytes.size) {
                    val n = minOf(chunk, bytes.size - sent)
                    out.write(bytes, sent, n)
                    sent += n
                    val progress = sent * 100 / bytes.size
                    UniHost.pending.incrementAndGet()
                    onMain { task.progressListener?.invoke(OnProgressUpdateResult(progress, sent, bytes.size)) }
                }
            }
            val status = conn.responseCode
            val text = readAll(conn)
            onMain { options.success?.invoke(UploadFileSuccess(text, status)) }
        } catch (e: Exception) {
            onMain { options.fail?.invoke(RequestFail(600003, e.toString())) }
        }
    }
    return task
}

// ---- device ----

fun getAppBaseInfo(options: GetAppBaseInfoOptions? = null): GetAppBaseInfoResult {
    val context = UTSAndroid.getAppContext()!!
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return GetAppBaseInfoResult(info.versionName)
}

/**
 * Passes only the string android to GetSystemInfoResult; uni-app x's getSystemInfoSync reports
 * device, screen and system details as well.
 */
fun getSystemInfoSync(): GetSystemInfoResult = GetSystemInfoResult("android")

fun openAppAuthorizeSetting(options: OpenAppAuthorizeSettingOptions) {
    val activity = UTSAndroid.getUniActivity() ?: return
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
    activity.startActivity(intent)
    options.success?.invoke(null)
}

/** The album returns the phone's picked photo, once. */
fun chooseImage(options: ChooseImageOptions) {
    val photo = UniHost.albumPhoto
    if (photo == null) {
        options.fail?.invoke(null)
        return
    }
    UniHost.albumPhoto = null
    options.success?.invoke(ChooseImageSuccess(UTSArray(photo.path), UTSArray(ChooseImageTempFile(photo.path, photo.length()))))
}

/** Billing stand-in: no payment provider is reachable, so every payment stays unpaid. */
fun requestPayment(options: RequestPaymentOptions) {
    options.fail?.invoke(RequestPaymentFail(700607, "支付未完成"))
}
