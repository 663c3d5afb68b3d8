// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniStorage

open class RemoveStorageOptions(var key: String, val success: ((Any?) -> Unit)? = null, val fail: ((Any?) -> Unit)? = null)
