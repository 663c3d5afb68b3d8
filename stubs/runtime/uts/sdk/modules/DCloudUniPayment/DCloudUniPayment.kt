// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniPayment

import io.dcloud.uniapp.UniError

open class RequestPaymentOptions(
    var provider: String,
    var orderInfo: String,
    val success: ((RequestPaymentSuccess) -> Unit)? = null,
    val fail: ((RequestPaymentFail) -> Unit)? = null
)

open class RequestPaymentSuccess(val data: Any? = null)

open class RequestPaymentFail(errCode: Number, errMsg: String) : UniError(errMsg) {
    init { this.errCode = errCode }
}
