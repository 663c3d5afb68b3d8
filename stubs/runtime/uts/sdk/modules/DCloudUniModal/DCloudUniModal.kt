// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniModal

open class ShowModalOptions(
    var title: String? = null,
    var content: String? = null,
    var showCancel: Boolean? = true,
    var cancelText: String? = null,
    var confirmText: String? = null,
    val success: ((ShowModalSuccess) -> Unit)? = null,
    val fail: ((Any?) -> Unit)? = null
)

open class ShowModalSuccess(val confirm: Boolean, val cancel: Boolean)
