// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSJSONObject

open class RequestOptions<out T>(
    var url: String,
    var data: Any? = null,
    var header: UTSJSONObject? = null,
    var method: String? = "GET",
    val success: ((RequestSuccess<@UnsafeVariance T>) -> Unit)? = null,
    val fail: ((RequestFail) -> Unit)? = null,
    val complete: ((Any?) -> Unit)? = null
)

open class RequestSuccess<T>(val data: T?, val statusCode: Number)

open class RequestFail(val errCode: Number, val errMsg: String)

open class UploadFileOptions(
    var url: String,
    var filePath: String,
    var name: String,
    var header: UTSJSONObject? = null,
    var formData: UTSJSONObject? = null,
    val success: ((UploadFileSuccess) -> Unit)? = null,
    val fail: ((RequestFail) -> Unit)? = null
)

open class UploadFileSuccess(val data: String, val statusCode: Number)

open class OnProgressUpdateResult(val progress: Number, val totalBytesSent: Number, val totalBytesExpectedToSend: Number)

open class UploadTask {
    var progressListener: ((OnProgressUpdateResult) -> Unit)? = null
    /**
     * Only stores the listener and nothing in this stub calls it, whereas uni-app's UploadTask
     * calls it as the upload progresses.
     */
    fun onProgressUpdate(listener: (OnProgressUpdateResult) -> Unit) { progressListener = listener }
}
