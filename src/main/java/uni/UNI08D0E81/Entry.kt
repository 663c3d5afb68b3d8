/*
 * Sets up and starts the app. AppConfig reads its settings from JVM system properties, with a
 * fallback for each one. Every Gen...Class value pairs a component class with its child components
 * and a factory that takes the instance. definePageRoutes fills the framework's route table with
 * the page classes and their titles. main must define the routes before it calls startApp, which
 * receives the first page only as a path string.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.framework.PageRoute
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.startApp
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts._uM

/**
 * The app's settings. The server's address comes from the app.baseURL setting.
 */
object AppConfig {
	/**
	 * This is a getter, so the property is read again on every use. Setting app.baseURL later
	 * changes the next concatBaseURL result, while the three values below are read once, when
	 * AppConfig is first touched.
	 */
	val baseURL: String
		get() = System.getProperty("app.baseURL") ?: "http://127.0.0.1:8080"
	val umengAppKey = System.getProperty("app.umengAppKey") ?: "umeng-app-key"
	val umengChannel = System.getProperty("app.umengChannel") ?: "official"
	val umengPushSecret = System.getProperty("app.umengPushSecret") ?: "umeng-push-secret"
}

/**
 * GenApp gets an empty child component map, while each page passes its own companion's components.
 */
val GenAppClass = CreateVueComponent(GenApp::class.java, _uM(), fun(ins) = GenApp(ins))
val GenComponentsTabBarIndexClass = CreateVueComponent(GenComponentsTabBarIndex::class.java, GenComponentsTabBarIndex.components, fun(ins) = GenComponentsTabBarIndex(ins))
/**
 * The date-time picker also gets an empty map, and unlike the pages its factory passes only the
 * instance.
 */
val GenUniModulesLimeDateTimePickerComponentsLDateTimePickerLDateTimePickerClass = CreateVueComponent(GenUniModulesLimeDateTimePickerComponentsLDateTimePickerLDateTimePicker::class.java, _uM(), fun(ins) = GenUniModulesLimeDateTimePickerComponentsLDateTimePickerLDateTimePicker(ins))
/**
 * Page factories pass a second renderer argument. It is null here and for most pages, and an empty
 * string for the success, login, help and feedback pages.
 */
val GenPagesIndexIndexClass = CreateVueComponent(GenPagesIndexIndex::class.java, GenPagesIndexIndex.components, fun(ins) = GenPagesIndexIndex(ins, null))
val GenPagesRechargeIndexClass = CreateVueComponent(GenPagesRechargeIndex::class.java, GenPagesRechargeIndex.components, fun(ins) = GenPagesRechargeIndex(ins, null))
val GenPagesRechargePayClass = CreateVueComponent(GenPagesRechargePay::class.java, GenPagesRechargePay.components, fun(ins) = GenPagesRechargePay(ins, null))
val GenPagesRechargeBalanceClass = CreateVueComponent(GenPagesRechargeBalance::class.java, GenPagesRechargeBalance.components, fun(ins) = GenPagesRechargeBalance(ins, null))
val GenPagesRechargeSuccessClass = CreateVueComponent(GenPagesRechargeSuccess::class.java, GenPagesRechargeSuccess.components, fun(ins) = GenPagesRechargeSuccess(ins, ""))
val GenPagesRechargeBillClass = CreateVueComponent(GenPagesRechargeBill::class.java, GenPagesRechargeBill.components, fun(ins) = GenPagesRechargeBill(ins, null))
val GenPagesRechargeBilldetailClass = CreateVueComponent(GenPagesRechargeBilldetail::class.java, GenPagesRechargeBilldetail.components, fun(ins) = GenPagesRechargeBilldetail(ins, null))
val GenPagesUserIndexClass = CreateVueComponent(GenPagesUserIndex::class.java, GenPagesUserIndex.components, fun(ins) = GenPagesUserIndex(ins, null))
val GenPagesUserLoginClass = CreateVueComponent(GenPagesUserLogin::class.java, GenPagesUserLogin.components, fun(ins) = GenPagesUserLogin(ins, ""))
val GenPagesUserAccountClass = CreateVueComponent(GenPagesUserAccount::class.java, GenPagesUserAccount.components, fun(ins) = GenPagesUserAccount(ins, null))
val GenPagesUserHelpClass = CreateVueComponent(GenPagesUserHelp::class.java, GenPagesUserHelp.components, fun(ins) = GenPagesUserHelp(ins, ""))
val GenPagesUserFeedbackClass = CreateVueComponent(GenPagesUserFeedback::class.java, GenPagesUserFeedback.components, fun(ins) = GenPagesUserFeedback(ins, ""))
val GenPagesUserAboutusClass = CreateVueComponent(GenPagesUserAboutus::class.java, GenPagesUserAboutus.components, fun(ins) = GenPagesUserAboutus(ins, null))
val GenPagesComponentsWebClass = CreateVueComponent(GenPagesComponentsWeb::class.java, GenPagesComponentsWeb.components, fun(ins) = GenPagesComponentsWeb(ins, null))
val GenPagesComponentsQrcodepayClass = CreateVueComponent(GenPagesComponentsQrcodepay::class.java, GenPagesComponentsQrcodepay.components, fun(ins) = GenPagesComponentsQrcodepay(ins, null))
val GenPagesComponentsNoticeClass = CreateVueComponent(GenPagesComponentsNotice::class.java, GenPagesComponentsNotice.components, fun(ins) = GenPagesComponentsNotice(ins, null))
/**
 * definePageRoutes registers each of these seventeen page values. GenApp and the tab bar and
 * picker components get no route.
 */
val GenPagesComponentsPaydialogClass = CreateVueComponent(GenPagesComponentsPaydialog::class.java, GenPagesComponentsPaydialog.components, fun(ins) = GenPagesComponentsPaydialog(ins, null))

/**
 * The route table: every page of the app with its title.
 */
fun definePageRoutes() {
	// Clearing first means a repeated call rebuilds the table instead of adding each page a second
	// time.
	__uniRoutes.clear()
	// This route has to stay registered, because main starts the app on this same path.
	__uniRoutes.push(PageRoute("pages/index/index", GenPagesIndexIndexClass, "首页"))
	__uniRoutes.push(PageRoute("pages/recharge/index", GenPagesRechargeIndexClass, "卡片充值"))
	__uniRoutes.push(PageRoute("pages/recharge/pay", GenPagesRechargePayClass, "充值"))
	__uniRoutes.push(PageRoute("pages/recharge/balance", GenPagesRechargeBalanceClass, "余额查询"))
	__uniRoutes.push(PageRoute("pages/recharge/success", GenPagesRechargeSuccessClass, "充值成功"))
	__uniRoutes.push(PageRoute("pages/recharge/bill", GenPagesRechargeBillClass, "我的账单"))
	__uniRoutes.push(PageRoute("pages/recharge/billdetail", GenPagesRechargeBilldetailClass, "账单详情"))
	__uniRoutes.push(PageRoute("pages/user/index", GenPagesUserIndexClass, "我的"))
	__uniRoutes.push(PageRoute("pages/user/login", GenPagesUserLoginClass, "登录"))
	__uniRoutes.push(PageRoute("pages/user/account", GenPagesUserAccountClass, "账号安全"))
	__uniRoutes.push(PageRoute("pages/user/help", GenPagesUserHelpClass, "帮助与反馈"))
	__uniRoutes.push(PageRoute("pages/user/feedback", GenPagesUserFeedbackClass, "问题反馈"))
	__uniRoutes.push(PageRoute("pages/user/aboutus", GenPagesUserAboutusClass, "关于我们"))
	// The web, notice and paydialog routes have an empty title. The notice and paydialog pages
	// close themselves with closeDialogPage.
	__uniRoutes.push(PageRoute("pages/components/web", GenPagesComponentsWebClass, ""))
	__uniRoutes.push(PageRoute("pages/components/qrcodepay", GenPagesComponentsQrcodepayClass, "扫码支付"))
	__uniRoutes.push(PageRoute("pages/components/notice", GenPagesComponentsNoticeClass, ""))
	__uniRoutes.push(PageRoute("pages/components/paydialog", GenPagesComponentsPaydialogClass, ""))
}

/**
 * The entry the host calls: the route table, then the app with its first page.
 */
fun main() {
	// Routes come first, so the table is already filled when startApp is given its start path.
	definePageRoutes()
	startApp(GenAppClass, "pages/index/index")
}
