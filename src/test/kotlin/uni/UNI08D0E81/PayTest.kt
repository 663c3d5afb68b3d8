/*
 * End-to-end tests of the recharge flow: reading the card on the pay page, picking an amount and a
 * payment method, paying by QR code, writing the paid amount to the card, and following the bill
 * afterwards. Payment is simulated with server.markPaid on the order number held by the pay page's
 * view model, so tests read outTradeNo before tapping 我已付款. Balances are in fen on the card, so
 * 1250 plus a 20 yuan order gives 3250.
 */
package uni.UNI08D0E81

import host.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PayTest : PhoneTest() {
    private val card = Card("3100123456789012", 1250)

    private fun payPage() {
        // Opens the pay page from home; it reads the card before showing the amounts.
        phone.tap("卡片充值")
        phone.card(card)
    }

    private fun outTradeNo() = (phone.topPage().vm as GenPagesRechargePay).outTradeNo

    @Test
    fun payPageValidatesTheCardChecksTheAmountAndAsksLoginToPrepay() {
        agree()
        payPage()
        shows("3100123456789012", "12.50元", "10", "30", "50", "100")
        phone.tap("30")
        shows("[自定义金额: 30]")
        // An amount of 0 is refused with a toast, while 20 brings up the three payment methods.
        phone.type("自定义金额", "0")
        phone.tap("点击充值")
        shows("toast: 请选择支付金额")
        phone.type("自定义金额", "20")
        phone.tap("点击充值")
        shows("微信支付", "支付宝支付", "微信扫码支付")
        phone.tap("微信支付")
        // Without a login, a payment method sends the user to the login page with a redirect back
        // to the pay page.
        assertEquals("pages/user/login", phone.topPage().route)
        assertEquals("/pages/recharge/pay", phone.topPage().options["redirect"])
    }

    @Test
    fun appPaymentStaysUnpaidAndQrPaymentIsRefundedWhenTheServerRefusesTheRecharge() {
        agree()
        login()
        payPage()
        phone.tap("点击充值")
        phone.tap("微信支付")
        // The app payment never becomes paid here, so a modal reports it unfinished.
        shows("modal: 系统提示", "支付未完成")
        phone.tap("确定")
        phone.tap("点击充值")
        phone.tap("微信扫码支付")
        shows("<img data:image/png;base64,", "[我已付款]")
        val order = outTradeNo()
        // Confirming an unpaid QR order goes home, and the bill list then shows that order as
        // refunded.
        phone.tap("我已付款")
        assertEquals("pages/index/index", phone.topPage().route)
        phone.tap("账单查询")
        shows("订单编号:$order", "已退款")
    }

    @Test
    fun aPaidOrderIsWrittenToTheCardAndTheSuccessPageGoesHome() {
        agree()
        login()
        payPage()
        phone.type("自定义金额", "20")
        phone.tap("点击充值")
        // Backing out of the method sheet and opening it again keeps the typed amount of 20.
        phone.back()
        phone.tap("点击充值")
        phone.tap("微信扫码支付")
        server.markPaid(outTradeNo())
        phone.tap("我已付款")
        shows("NFC screen")
        phone.card(card)
        shows("充值成功 (pages/recharge/success)", "12.50元", "20.00元", "32.50元")
        // 12.50 plus 20.00 written to the card gives 3250 fen.
        assertEquals(3250L, card.balanceFen)
        phone.back()
        assertEquals("pages/index/index", phone.topPage().route)
        phone.tap("账单查询")
        // Splitting on 订单编号: counts exactly one 20.00 order, so reopening the method sheet made no
        // second order.
        assertEquals(1, shows("20.00").split("订单编号:").size - 1)
    }

    /**
     * Leaves one unpaid QR order, opens the bill list from home, and returns that order's number.
     */
    private fun unpaidBill(): String {
        agree()
        login()
        payPage()
        phone.tap("点击充值")
        phone.tap("微信扫码支付")
        val order = outTradeNo()
        phone.tap("modal/close.svg")
        phone.tap("tabbar/index.svg")
        phone.tap("账单查询")
        return order
    }

    @Test
    fun billsByMonthWithThePickerAndABillOpensItsDetail() {
        val order = unpaidBill()
        val now = java.time.YearMonth.now()
        shows("${now.monthValue}月", "订单编号:$order", "未支付")
        phone.tap("${now.monthValue}月")
        // The month picker draws on a canvas; the selected year and month are starred and last
        // year is plain.
        shows("canvas: ", "| ${now.year - 1}年 |", "*${now.year}年*", "*${now.monthValue}月*")
        phone.tap("${now.year - 1}年")
        shows("*${now.year - 1}年*")
        phone.tap("确认")
        // Confirming last year shows no orders and closes the picker; cancel keeps the list as it
        // was.
        val before = shows("暂无订单")
        lacks(before, "canvas:")
        phone.tap("${now.monthValue}月")
        phone.tap("取消")
        lacks(shows("暂无订单"), "canvas:")
        phone.tap("${now.monthValue}月")
        phone.tap("${now.year}年")
        phone.tap("确认")
        phone.tap("订单编号:$order")
        assertEquals("pages/recharge/billdetail", phone.topPage().route)
    }

    @Test
    fun billDetailFollowsTheBillThroughPaymentRefundAndRecharge() {
        val order = unpaidBill()
        phone.tap("订单编号:$order")
        // 我已支付 checks the order again: an unpaid one stays unpaid, and after markPaid the bill
        // waits for recharge with refund and card buttons.
        shows("未支付", "[我已支付]")
        phone.tap("我已支付")
        shows("未支付")
        server.markPaid(order)
        phone.tap("我已支付")
        shows("待充值", "[申请退款]", "[贴卡充值]")
        phone.tap("贴卡充值")
        phone.card(Card("3200000000000001", 99))
        // A card with another number is refused, and the bill stays waiting.
        shows("modal: 系统提示", "卡号与订单不符", "待充值")
        phone.tap("确定")
        phone.tap("贴卡充值")
        phone.card(card)
        // With no amount typed the order is for 10, so 12.50 becomes 22.50.
        shows("充值成功 (pages/recharge/success)", "22.50元")
        phone.back()
        phone.tap("账单查询")
        phone.tap("订单编号:$order")
        // Once done, the detail shows the balance before recharge and no refund button.
        lacks(shows("已完成", "充值前余额", "12.50"), "[申请退款]")
    }

    @Test
    fun aPaidBillCanBeRefunded() {
        val order = unpaidBill()
        server.markPaid(order)
        phone.tap("订单编号:$order")
        phone.tap("我已支付")
        phone.tap("申请退款")
        // A refunded bill offers neither refund nor recharge.
        lacks(shows("已退款"), "[申请退款]", "[贴卡充值]")
    }
}
