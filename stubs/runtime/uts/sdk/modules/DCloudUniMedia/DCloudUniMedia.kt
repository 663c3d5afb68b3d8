// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uts.UTSArray

open class ChooseImageOptions(
    var count: Number? = 9,
    var albumMode: String? = null,
    val success: ((ChooseImageSuccess) -> Unit)? = null,
    val fail: ((Any?) -> Unit)? = null
)

open class ChooseImageTempFile(val path: String, val size: Number)

open class ChooseImageSuccess(val tempFilePaths: UTSArray<String>, val tempFiles: UTSArray<ChooseImageTempFile>)
