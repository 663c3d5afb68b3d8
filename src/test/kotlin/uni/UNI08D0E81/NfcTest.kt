/*
 * Tests the jtfNfc module in two ways: through app pages (balance query, closing the NFC screen)
 * and directly through nfcStart and nfcNext with test ApiOptions. Cards are presented with
 * phone.card. The options record each success result in answers and the last failure in failed,
 * and the tests reset failed between steps.
 */
package uni.UNI08D0E81

import host.Card
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import uts.sdk.modules.jtfNfc.ApiFail
import uts.sdk.modules.jtfNfc.ApiOptions
import uts.sdk.modules.jtfNfc.ApiResult
import uts.sdk.modules.jtfNfc.nfcNext
import uts.sdk.modules.jtfNfc.nfcStart

class NfcTest : PhoneTest() {
    /**
     * Card number and balance in fen; 1250 shows as 12.50元.
     */
    private val card = Card("3100123456789012", 1250)

    @Test
    fun balanceQueryFromHomeAndRechargeIndexShowsTheCard() {
        agree()
        phone.tap("余额查询")
        // Balance query first opens the NFC screen, and the balance page appears only once a card
        // is presented.
        shows("NFC screen: 请将卡片贴近手机背面")
        phone.card(card)
        shows("余额查询 (pages/recharge/balance)", "3100123456789012", "12.50元")
        phone.back()
        phone.open("/pages/recharge/index")
        phone.tap("贴卡查余额")
        phone.card(Card("3200000000000001", 99))
        shows("余额查询 (pages/recharge/balance)", "3200000000000001", "0.99元")
    }

    @Test
    fun closingTheNfcScreenRunsTheCallersCancel() {
        agree()
        phone.tap("余额查询")
        // Closing the NFC screen returns to the calling page with no NFC screen left, both from
        // home and from the pay page.
        phone.tap("关闭")
        val home = shows("首页 (pages/index/index)")
        lacks(home, "NFC screen")
        phone.tap("卡片充值")
        shows("充值 (pages/recharge/pay)", "NFC screen")
        phone.back()
        lacks(shows("首页 (pages/index/index)"), "NFC screen")
    }

    private var failed: ApiFail? = null
    private var answers = ArrayList<String>()

    private fun options(command: String) = ApiOptions(command = command, title = "贴卡", connected = fun() {}, success = fun(r: ApiResult) {
        answers.add(r.result)
    }, fail = fun(e: ApiFail) {
        failed = e
    }, cancel = fun() {})

    @Test
    fun moduleErrorsReachTheCaller() {
        // Before any nfcStart, nfcNext answers at once with errCode 9010001.
        val next = nfcNext("贴卡", "00B0950000")!!
        assertEquals(9010001, next.errCode.toInt())
        assertEquals("未调用nfcStart", next.errMsg)

        nfcStart(options("00A4040008A000000632010105"))
        // settle lets the start finish; no failure arises until a card arrives.
        phone.settle()
        assertNull(failed)
        // A card whose only tech is NFC_A ends in fail with 9010003.
        phone.card(Card("3100123456789012", 1250, intArrayOf(Card.NFC_A)))
        assertEquals(9010003, failed!!.errCode.toInt())

        failed = null
        // A card that is no longer present fails with 9010005.
        phone.card(Card("3100123456789012", 1250).apply { present = false })
        assertEquals(9010005, failed!!.errCode.toInt())

        failed = null
        // A card that leaves after one exchange answers the start command with 9000. A later
        // nfcNext then returns null, and the fail hook gets 9010005.
        val leaving = Card("3100123456789012", 1250).apply { leaveAfter = 1 }
        phone.card(leaving)
        assertEquals(listOf("9000"), answers)
        assertNull(nfcNext("贴卡", "00B0950000"))
        assertEquals(9010005, failed!!.errCode.toInt())
    }

    @Test
    fun aPhoneWithoutNfcOrWithNfcOffRefuses() {
        phone.quit()
        // A phone built without NFC, and then one with NFC off, makes nfcStart fail at once with
        // the matching message.
        phone = Phone(server.baseUrl, nfcPresent = false)
        nfcStart(options("00A4040008A000000632010105"))
        assertEquals("您的设备不支持NFC", failed!!.errMsg)
        phone.quit()
        phone = Phone(server.baseUrl, nfcOn = false)
        nfcStart(options("00A4040008A000000632010105"))
        assertEquals(9010002, failed!!.errCode.toInt())
        assertEquals("您的设备未启用NFC, 请先开启NFC", failed!!.errMsg)
    }
}
