// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(var title: String, var icon: String? = "success", var duration: Number? = 1500)

open class ShowLoadingOptions(var title: String)
