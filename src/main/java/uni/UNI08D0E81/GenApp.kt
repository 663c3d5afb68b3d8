/*
 * Registers the app's launch and exit hooks. Launch stores the start time and pre-initialises
 * Umeng, and exit tells Umeng the process is ending.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.OnLaunchOptions
import io.dcloud.uniapp.framework.onExit
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uts.Date
import io.dcloud.uts.toString
import uts.sdk.modules.jtfUmeng.umengOnKillProcess
import uts.sdk.modules.jtfUmeng.umengPreInit

open class GenApp : BaseApp {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {
		onLaunch(fun(_: OnLaunchOptions) {
			// Each launch has its own start time; the home page's each_time notices compare with it
			setStorageSync("sys_start_time", Date().getTime().toString(10))
			// Only the pre-init happens here. The full umengInit and push registration wait for
			// privacy consent in afterAgreePrivacy.
			umengPreInit(AppConfig.umengAppKey, AppConfig.umengChannel)
		}, __ins)
		onExit(fun() {
			umengOnKillProcess()
		}, __ins)
	}
}
