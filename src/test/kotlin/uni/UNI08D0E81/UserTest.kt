/*
 * End-to-end tests of the user pages: password and SMS login, the user centre menu and logout,
 * account, help, feedback with photo uploads, about us, and the web page. Logins are checked
 * through what is stored under sys_token and sys_user_info. SMS codes are read from the server's
 * smsOutbox, and feedback is checked against the server's stored feedbacks and static files. The
 * upload test steps the main looper by hand so it can sample the button's progress texts between
 * tasks.
 */
package uni.UNI08D0E81

import android.content.Intent
import backend.BackendServer
import android.provider.Settings
import android.os.Looper
import io.dcloud.uniapp.UniHost
import io.dcloud.uniapp.extapi.getStorageSync
import org.robolectric.Shadows.shadowOf
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.URL

class UserTest : PhoneTest() {
    private fun smsTab() {
        // Switches the login page to SMS and ticks the agreement, so neither sending a code nor
        // logging in brings up the consent prompt.
        phone.tap("验证码登录")
        phone.tap("我已阅读并同意")
    }

    /**
     * Returns the latest code the server sent to that number; each outbox entry pairs a number
     * with its code.
     */
    private fun codeFor(phoneNo: String) = server.smsOutbox.last { it.first == phoneNo }.second

    @Test
    fun passwordLoginShowsTheServersRefusalThenStoresTheLoginAndGoesBack() {
        agree()
        phone.tap("tabbar/me.svg")
        phone.tap("点击登录/注册")
        phone.type("用户名", "admin")
        phone.type("密码", "wrong")
        phone.tap("登录")
        // Logging in before ticking the agreement brings up a prompt. Agreeing continues the
        // login, and the wrong password then gets the server's refusal in a modal.
        shows("温馨提示")
        phone.tap("同意并继续")
        phone.tap("登录")
        shows("modal: 系统提示", "用户名或密码错误")
        phone.tap("确定")
        phone.type("密码", "123456")
        phone.tap("登录")
        shows("我的 (pages/user/index)", "管理员")
        // A successful login stores a non-empty token and the user record with its phone.
        assertTrue((getStorageSync("sys_token") as String).isNotEmpty())
        assertEquals("13800138000", (getStorageSync("sys_user_info") as UTSJSONObject).getString("phone"))
        // With a redirect, the login replaces the whole stack with that page, leaving it as the
        // only route.
        phone.open("/pages/user/login?redirect=/pages/user/aboutus")
        phone.type("用户名", "admin")
        phone.type("密码", "123456")
        phone.tap("我已阅读并同意")
        phone.tap("登录")
        assertEquals(listOf("pages/user/aboutus"), io.dcloud.uniapp.framework.Router.pages.map { it.route })
    }

    @Test
    fun smsCodeNeedsConsentAndAPhoneNumberThenCountsDown() {
        agree()
        phone.open("/pages/user/login")
        phone.tap("验证码登录")
        phone.tap("获取验证码")
        shows("温馨提示")
        phone.tap("同意并继续")
        // A five-digit number is refused with a toast, and no SMS goes out for it.
        phone.type("手机号", "12345")
        phone.tap("获取验证码")
        shows("toast: 请输入正确的手机号")
        phone.type("手机号", "13800138000")
        phone.tap("获取验证码")
        // A sent code disables the button with a 60-second countdown. Tapping it again sends
        // nothing, so the outbox keeps one message.
        shows("toast: 短信发送成功", "[(60秒)获取验证码] (disabled)")
        assertEquals(6, codeFor("13800138000").length)
        phone.tap("获取验证码")
        assertEquals(1, server.smsOutbox.size)
        // Each second counts down by one, and after 60 seconds the button is enabled again.
        phone.waitSeconds(1)
        shows("[59秒] (disabled)")
        phone.waitSeconds(59)
        val done = shows("[获取验证码]")
        lacks(done, "(disabled)")
    }

    @Test
    fun smsLoginOfARegisteredPhoneAndRegisterThenLoginOfANewOne() {
        agree()
        phone.open("/pages/user/login")
        smsTab()
        phone.type("手机号", "13800138000")
        phone.tap("获取验证码")
        // Logging in without a code is refused with a toast.
        phone.tap("登录")
        shows("toast: 请输入短信验证码")
        phone.type("验证码", codeFor("13800138000"))
        phone.tap("登录")
        assertEquals("pages/index/index", phone.topPage().route)
        assertEquals("admin", (getStorageSync("sys_user_info") as UTSJSONObject).getString("username"))

        // An unknown number is registered and logged in through the same code flow, landing on
        // home with that phone stored.
        phone.open("/pages/user/login")
        smsTab()
        phone.type("手机号", "13900000001")
        phone.tap("获取验证码")
        phone.type("验证码", codeFor("13900000001"))
        phone.tap("登录")
        assertEquals("pages/index/index", phone.topPage().route)
        assertEquals("13900000001", (getStorageSync("sys_user_info") as UTSJSONObject).getString("phone"))
    }

    @Test
    fun userCentreShowsTheUserVersionMenuAndLogsOut() {
        agree()
        phone.tap("tabbar/me.svg")
        // When logged out, the centre offers login and shows the app version 1.0.0.
        shows("点击登录/注册", "1.0.0 >")
        phone.tap("账号安全")
        assertEquals("pages/user/login", phone.topPage().route)
        phone.back()
        phone.tap("权限设置")
        // 权限设置 opens the system's app details settings, and the licence entries open the server's
        // HTML pages in the web view.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, phone.opened.last().action)
        phone.tap("隐私协议")
        shows("<web ${server.baseUrl}/app/api/anon/sysConfig/html/privacyLicense>")
        phone.back()
        phone.tap("用户协议")
        shows("<web ${server.baseUrl}/app/api/anon/sysConfig/html/userLicense>")
        phone.back()
        phone.tap("帮助与反馈")
        assertEquals("pages/user/help", phone.topPage().route)
        phone.back()
        phone.tap("关于我们")
        assertEquals("pages/user/aboutus", phone.topPage().route)
        phone.back()
        login()
        phone.tap("tabbar/index.svg")
        phone.tap("tabbar/me.svg")
        shows("管理员", "退出登录")
        // Logout asks first and, once confirmed, empties the stored token.
        phone.tap("退出登录")
        shows("确定要退出登录吗？")
        phone.tap("确定")
        shows("点击登录/注册")
        assertEquals("", getStorageSync("sys_token"))
    }

    @Test
    fun accountPageShowsTheLoggedInUser() {
        agree()
        login()
        phone.tap("tabbar/me.svg")
        phone.tap("账号安全")
        // The account page shows the logged-in admin's username, real name, phone and email.
        shows("账号安全 (pages/user/account)", "admin", "管理员", "13800138000", "admin@example.com")
    }

    @Test
    fun helpListsTheServersEntriesAndOpensTheirPages() {
        agree()
        phone.open("/pages/user/help")
        shows("如何给卡片充值？", "如何查询卡片余额？", "问题反馈")
        // A help entry opens its HTML page titled with the entry, while 问题反馈 goes to the feedback
        // page instead.
        phone.tap("如何查询卡片余额？")
        shows("<web ${server.baseUrl}/app/api/anon/sysConfig/html/help_balance>")
        assertEquals("如何查询卡片余额？", phone.topPage().title)
        phone.back()
        phone.tap("问题反馈")
        assertEquals("pages/user/feedback", phone.topPage().route)
    }

    @Test
    fun feedbackChecksItsFormUploadsPhotosAndSubmits() {
        agree()
        phone.open("/pages/user/feedback")
        // Problems are checkboxes, [ ] unchecked and [x] checked. Submitting checks first for a
        // problem and then for a description.
        shows("[ ] 充值失败或未到账", "[ ] 贴卡无反应")
        phone.tap("提交反馈")
        shows("toast: 请至少选择一个遇到的问题")
        phone.tap("贴卡无反应")
        shows("[x] 贴卡无反应")
        phone.tap("提交反馈")
        shows("toast: 请填写具体描述")
        phone.type("请详细描述", "贴卡后没有反应")
        phone.type("contact-input", "13800138000")
        // A 4 MiB picture is refused as too big.
        val big = File.createTempFile("big", ".jpg").apply { writeBytes(ByteArray(4 * 1024 * 1024)) }
        phone.pick(big)
        phone.tap("+")
        shows("toast: 图片太大")
        val removed = File.createTempFile("removed", ".jpg").apply { writeBytes(ByteArray(10)) }
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Two small pictures are added, and close.png removes the first one, leaving the 2048-byte
        // photo.
        phone.pick(removed)
        phone.tap("+")
        phone.pick(photo)
        phone.tap("+")
        shows("<img ${removed.path}>", "<img ${photo.path}>")
        phone.tap("close.png")
        lacks(shows("<img ${photo.path}>"), removed.path)
        // submitFeedback is called on the view model directly, so the loop below can read
        // submittext after every main-looper task while UniHost still has requests pending.
        val page = phone.topPage().vm as GenPagesUserFeedback
        page.submitFeedback()
        val buttonTexts = LinkedHashSet<String>()
        val looper = shadowOf(Looper.getMainLooper())
        while (UniHost.pending.get() > 0 || !looper.isIdle) {
            // Sleeps briefly while the looper is idle but requests are still out, and otherwise
            // runs one task at a time, so no progress text between tasks is missed.
            if (looper.isIdle) Thread.sleep(2) else looper.runOneTask()
            buttonTexts.add(page.submittext)
        }
        // At least one partial percentage and the final 100% must have been seen for the first
        // picture.
        assertTrue(buttonTexts.toString(), buttonTexts.any { Regex("正在上传第1张图片\\([1-9]\\d?%\\)").matches(it) })
        assertTrue(buttonTexts.toString(), "正在上传第1张图片(100%)" in buttonTexts)
        // After success the form no longer shows the photo. The server holds a single feedback
        // whose imgUrl serves the 2048 uploaded bytes.
        val done = shows("toast: 反馈提交成功！", "[提交反馈]")
        lacks(done, photo.path)
        val stored = server.feedbacks.single()
        assertEquals("贴卡无反应", stored["problems"])
        assertEquals("贴卡后没有反应", stored["description"])
        val path = stored["imgUrl"] as String
        assertEquals(2048, URL(server.baseUrl + "/sys/common/static/" + path).readBytes().size)
    }

    @Test
    fun feedbackThatFailsToReachTheServerCanBeSentAgain() {
        agree()
        phone.open("/pages/user/feedback")
        phone.tap("贴卡无反应")
        phone.type("请详细描述", "贴卡后没有反应")
        // The port is kept so the restarted server comes back at the same baseUrl the phone uses.
        val port = server.baseUrl.substringAfterLast(':').toInt()
        server.stop()
        phone.pick(File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(10)) })
        phone.tap("+")
        // With the server down, the upload fails with 上传失败; after the picture is removed, the
        // submit fails with a network toast. Both leave the button ready again.
        phone.tap("提交反馈")
        shows("toast: 上传失败", "[提交反馈]")
        phone.tap("close.png")
        phone.tap("提交反馈")
        shows("toast: 网络异常，请稍后重试", "[提交反馈]")
        // After the restart the same form submits, and the server stores its description.
        server = BackendServer(port, catalogue()).apply { start() }
        phone.tap("提交反馈")
        shows("toast: 反馈提交成功！")
        assertEquals("贴卡后没有反应", server.feedbacks.single()["description"])
    }

    @Test
    fun aboutUsShowsTheServersTextAndOpensItsLinks() {
        agree()
        phone.open("/pages/user/aboutus")
        // The site and filing links open ACTION_VIEW intents carrying their URLs.
        shows("我们提供手机贴卡查询余额和在线充值服务", "https://www.example.com", "ICP备00000000号-1")
        phone.tap("https://www.example.com")
        assertEquals(Intent.ACTION_VIEW, phone.opened.last().action)
        assertEquals("https://www.example.com", phone.opened.last().dataString)
        phone.tap("ICP备00000000号-1")
        assertEquals("https://beian.miit.gov.cn", phone.opened.last().dataString)
    }

    @Test
    fun webPageShowsItsUrlAndJumpsOnMessage() {
        agree()
        // params is URL-encoded JSON with url and title; the page shows the title and loads the
        // URL.
        phone.open("/pages/components/web?params=%7B%22url%22%3A%22https%3A%2F%2Fwww.example.com%2Fa%22%2C%22title%22%3A%22%E6%B4%BB%E5%8A%A8%22%7D")
        shows("活动 (pages/components/web)", "<web https://www.example.com/a>")
        // A jump message with linkType page navigates to its linkUrl.
        phone.message("""{"action":"jump","linkUrl":"/pages/user/help","linkType":"page","title":"帮助"}""")
        assertEquals("pages/user/help", phone.topPage().route)
    }
}
