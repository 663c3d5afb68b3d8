// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

import io.dcloud.uts.UTSArray

open class GetAppBaseInfoOptions(val filter: UTSArray<String>? = null)

open class GetAppBaseInfoResult(val appVersion: String?)
