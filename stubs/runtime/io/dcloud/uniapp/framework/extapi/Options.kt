// Stand-in for the uni-app x runtime's navigation option types (io.dcloud.uniapp.framework.extapi).
package io.dcloud.uniapp.framework.extapi

open class NavigateToOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null)
open class RedirectToOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null)
open class ReLaunchOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null)
/**
 * Takes no success or fail callbacks, unlike uni-app x's NavigateBackOptions.
 */
open class NavigateBackOptions(var delta: Number = 1)
open class OpenDialogPageOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null)
open class CloseDialogPageOptions(var dialogPage: Any? = null)
open class SetNavigationBarTitleOptions(var title: String)
