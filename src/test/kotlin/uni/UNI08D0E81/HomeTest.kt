/*
 * End-to-end tests of the home screen, its notices, the goods list, banners, tab bar, recharge
 * index and version check. Each test drives a Phone against the BackendServer that PhoneTest
 * starts, tapping and checking by visible texts and image paths. Open dialogs are counted through
 * the top page's dialogPages. UpgradeTest overrides catalogue with a raised versionName so the app
 * sees a newer release, while LatestVersionTest keeps the stock catalogue.
 */
package uni.UNI08D0E81

import host.Phone
import io.dcloud.uniapp.extapi.setStorageSync
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class HomeTest : PhoneTest() {
    @Test
    fun firstStartAsksConsentThenShowsBannersAndFirstGoodsPage() {
        // Before consent the licence dialog is up and the goods list is still empty, so no goods
        // title may show yet.
        val before = shows("用户协议与隐私政策", "暂无商品")
        lacks(before, "普通充值卡")
        agree()
        // Agreeing loads the banners and only the first goods page, so 卡套 must not appear until a
        // later page is loaded.
        val home = shows("banner/recharge-guide.png", "普通充值卡", "纪念卡·城市风光")
        lacks(home, "卡套")
    }

    @Test
    fun noticesOpenByTheirRules() {
        phone.tap("同意")
        // Three notices open on the first start.
        shows("欢迎使用卡片充值服务", "本月充值优惠活动", "系统维护通知")
        phone.quit()
        phone = Phone(server.baseUrl)
        // After a restart only one notice dialog page comes back, and it is the maintenance
        // notice; the other two stay hidden.
        assertEquals(listOf("pages/components/notice"), phone.topPage().dialogPages.map { it.route })
        val again = shows("系统维护通知")
        lacks(again, "欢迎使用卡片充值服务", "本月充值优惠活动")
        // Setting the stored value under indexModal_12 makes 本月充值优惠活动 show again on the next
        // start, next to the maintenance notice.
        setStorageSync("indexModal_12", "2000-01-01")
        phone.quit()
        phone = Phone(server.baseUrl)
        shows("本月充值优惠活动", "系统维护通知")
        phone.tap("关闭")
        // Tapping the promotion notice leads to the pay page.
        phone.tap("本月充值优惠活动")
        assertEquals("pages/recharge/pay", phone.topPage().route)
    }

    @Test
    fun goodsTabsReloadAndScrollLoadsPagesUntilTheEnd() {
        agree()
        // Each scroll fetches the next goods page. After three scrolls the list ends with 纪念卡·生肖
        // and holds nine goods images in all.
        phone.scroll()
        shows("卡套", "亲子卡")
        phone.scroll()
        phone.scroll()
        val all = shows("纪念卡·生肖")
        assertEquals(9, all.lines().count { it.contains("/sys/common/static/goods/") })
        // The HOT tab reloads the list with only its two goods, dropping the all-goods items.
        phone.tap("HOT热门")
        val hot = phone.screen()
        lacks(hot, "普通充值卡")
        assertEquals(2, hot.lines().count { it.contains("/sys/common/static/goods/") })
    }

    @Test
    fun bannerAndGoodsTapsJump() {
        agree()
        phone.tap("goods/101.png")
        // A goods tap opens its page in the web view, titled with the goods name.
        shows("<web " + server.baseUrl + "/app/api/anon/goods/101>")
        assertEquals("普通充值卡", phone.topPage().title)
        phone.back()
        phone.tap("banner/recharge-guide.png")
        // The recharge guide banner opens its notice page, and the bus banner opens its external
        // link.
        shows("<web " + server.baseUrl + "/app/api/anon/notice/1>")
        phone.back()
        phone.tap("banner/bus.png")
        shows("<web https://www.example.com/bus>")
        phone.back()
        phone.tap("goods/103.png")
        // Goods 103 leads to the pay page instead of a web page.
        assertEquals("pages/recharge/pay", phone.topPage().route)
    }

    @Test
    fun tabBarMarksTheCurrentTabAndMovesBetweenThem() {
        agree()
        // The current tab shows its _active icon and the others show their plain one.
        shows("tabbar/index_active.svg", "tabbar/me.svg")
        phone.tap("tabbar/me.svg")
        assertEquals("pages/user/index", phone.topPage().route)
        shows("tabbar/me_active.svg", "tabbar/index.svg")
        phone.tap("tabbar/recharge.svg")
        assertEquals("pages/recharge/pay", phone.topPage().route)
        shows("tabbar/recharge_active.svg")
        // 关闭 dismisses what the pay page shows over itself before the tabs are tapped again.
        phone.tap("关闭")
        phone.tap("tabbar/me.svg")
        phone.tap("tabbar/index.svg")
        assertEquals("pages/index/index", phone.topPage().route)
        // Switching tabs replaces pages instead of stacking them, so only one page remains in the
        // router.
        assertEquals(1, io.dcloud.uniapp.framework.Router.pages.size)
    }

    @Test
    fun rechargeIndexListsItsEntriesAndTheFirstOpensThePayPage() {
        agree()
        phone.open("/pages/recharge/index")
        shows("电子钱包", "余额查询", "我的账单", "充值指南")
        phone.tap("电子钱包")
        assertEquals("pages/recharge/pay", phone.topPage().route)
    }

    @Test
    fun qrCodePageOpens() {
        agree()
        phone.open("/pages/components/qrcodepay")
        shows("扫码支付 (pages/components/qrcodepay)")
    }
}

class UpgradeTest : PhoneTest() {
    override fun catalogue(): File {
        // Copies the stock catalogue with versionName raised from 1.0.0 to 1.2.0 into a temp file,
        // so the server reports a newer release.
        val file = File.createTempFile("catalogue", ".json")
        file.writeText(File("stubs/server/catalogue.json").readText().replace("\"versionName\": \"1.0.0\"", "\"versionName\": \"1.2.0\""))
        return file
    }

    @Test
    fun aNewerVersionIsOfferedAtHomeAndFromTheUserCentre() {
        phone.tap("同意")
        shows("发现新版本 1.2.0")
        phone.tap("稍后再说")
        // Notices can open after the upgrade dialog is put off, so all of them are closed before
        // going to the user centre.
        while (phone.topPage().dialogPages.isNotEmpty()) phone.tap("关闭")
        phone.tap("tabbar/me.svg")
        phone.tap("版本升级")
        shows("发现新版本 1.2.0")
        phone.tap("立即更新")
        // 立即更新 opens an intent whose data is the download link from the catalogue.
        assertEquals("https://www.example.com/download/app-1.0.0.apk", phone.opened.last().dataString)
    }
}

class LatestVersionTest : PhoneTest() {
    @Test
    fun theLatestVersionSaysSoFromTheUserCentre() {
        agree()
        phone.tap("tabbar/me.svg")
        phone.tap("版本升级")
        // With the stock catalogue the version check only shows a toast saying this is the latest
        // version.
        shows("toast: 当前已是最新版本")
    }
}
