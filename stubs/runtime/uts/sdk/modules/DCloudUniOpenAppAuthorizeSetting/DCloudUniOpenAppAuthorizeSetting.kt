// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting

open class OpenAppAuthorizeSettingOptions(val success: ((Any?) -> Unit)? = null, val fail: ((Any?) -> Unit)? = null)
