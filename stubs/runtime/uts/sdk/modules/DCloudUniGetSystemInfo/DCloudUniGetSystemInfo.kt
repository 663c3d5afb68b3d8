// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniGetSystemInfo

open class GetSystemInfoResult(val osName: String)
