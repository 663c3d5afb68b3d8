// Stand-in for the app's backend server (a JeecgBoot-style REST API), which can't be had here.
// One process, state in memory, catalogue read from stubs/server/catalogue.json. It also holds
// the SMS gateway stand-in (codes go to stdout and smsOutbox) and the payment provider stand-in
// (an order is paid only after markPaid, which only test code calls).
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

private const val PAGE_SIZE = 4
private const val SMS_VALID_MILLIS = 5 * 60 * 1000L
private const val JSON_TYPE = "application/json;charset=UTF-8"
private const val HTML_TYPE = "text/html;charset=UTF-8"

// Card commands (APDU hex) the NFC endpoints send; the card answers data + "9000".
private const val SELECT = "00A4040008A000000632010105"
private const val READ_NUMBER = "00B0950000"
private const val READ_BALANCE = "805C000204"
private const val CREDIT = "8052000004"
private const val NFC_TITLE = "请将卡片贴近手机背面"

private val TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val STAMP_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
private val PHONE = Regex("^1\\d{10}$")

/** A business refusal: answered with success false, code 500 and this message. */
private class Refusal(message: String) : Exception(message)

private fun refuse(message: String): Nothing = throw Refusal(message)

private class SmsCode(val code: String, val expiresAt: Long)

/** What the payment provider stand-in knows of a paid order. */
private class Payment(val tradeNo: String, val time: String)

private class Order(
    val id: String,
    val outTradeNo: String,
    val createTime: String,
    val user: JsonObject,
    val vendor: JsonObject,
    val cardNo: String,
    val fen: Long,
    val payChannel: String,
    val payType: String
) {
    var status = "unpay"            // unpay, payed, refunding, refunded, finish
    var reStatus = "unRecharge"     // unRecharge, fail, finish
    var payTime: String? = null
    var orderNo: String? = null
    var refundAt = 0L
    var refundAmount: String? = null
    var reBefore: Long? = null
    var reAfter: Long? = null
    var reTradeNo: String? = null
    var reTime: String? = null
}

class BackendServer(port: Int, dataFile: File = File("stubs/server/catalogue.json")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val catalogue = dataFile.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()

    private val users = catalogue.getAsJsonArray("users").map { it.asJsonObject.deepCopy() }.toMutableList()
    private val tokens = HashMap<String, JsonObject>()
    private val smsCodes = HashMap<String, SmsCode>()
    private val outbox = ArrayList<Pair<String, String>>()
    private val orders = ArrayList<Order>()
    private val payments = HashMap<String, Payment>()
    private val storedFeedbacks = ArrayList<Map<String, Any?>>()
    private val uploads = HashMap<String, ByteArray>()
    private var sequence = 1000

    /** How long the payment provider stand-in takes to complete a refund. */
    var refundDelayMillis = 2000L

    val baseUrl = "http://127.0.0.1:${server.address.port}"
    val smsOutbox: List<Pair<String, String>> get() = synchronized(lock) { outbox.toList() }
    val feedbacks: List<Map<String, Any?>> get() = synchronized(lock) { storedFeedbacks.toList() }

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() {
        server.start()
    }

    fun stop() {
        server.stop(0)
    }

    /** The payment provider stand-in: the order has been paid. */
    fun markPaid(outTradeNo: String) {
        synchronized(lock) {
            payments[outTradeNo] = Payment("P" + LocalDateTime.now().format(STAMP_FORMAT) + nextId(), now())
        }
    }

    // ---- HTTP plumbing ----

    private fun handle(exchange: HttpExchange) {
        try {
            synchronized(lock) { dispatch(exchange) }
        } catch (e: Exception) {
            e.printStackTrace()
            sendJson(exchange, 500, answer(false, 500, "服务器内部错误", null))
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.startsWith("/sys/common/static/") -> serveUpload(exchange, path.removePrefix("/sys/common/static/"))
            path == "/sys/common/upload" -> sendJson(exchange, 200, reply { upload(exchange) })
            path.startsWith("/app/api/anon/notice/") ->
                sendPage(exchange, (items("banners") + items("notices")).find { it.str("id") == path.substringAfterLast('/') })
            path.startsWith("/app/api/anon/goods/") ->
                sendPage(exchange, items("goods").find { it.str("id") == path.substringAfterLast('/') })
            path.startsWith("/app/api/anon/sysConfig/html/") ->
                sendPage(exchange, (items("help") + items("documents")).find { it.str("id") == path.substringAfterLast('/') })
            else -> api(exchange, path)
        }
    }

    private fun api(exchange: HttpExchange, path: String) {
        val query = parseQuery(exchange.requestURI.rawQuery)
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
        if (Sign.sign(query, body) != exchange.requestHeaders.getFirst("X-Sign")) {
            sendJson(exchange, 200, answer(false, 500, "Sign签名校验失败", null))
            return
        }
        val params = JsonObject()
        for ((key, value) in query) params.addProperty(key, value)
        if (body != null) {
            for ((key, value) in body.entrySet()) params.add(key, value)
        }
        val token = exchange.requestHeaders.getFirst("X-Access-Token") ?: ""
        val user = tokens[token]
        if ((path.startsWith("/app/api/recharge/") || path == "/sys/logout") && user == null) {
            sendJson(exchange, 401, answer(false, 401, "Token失效，请重新登录", null))
            return
        }
        val result = reply {
            when {
                path == "/app/api/anon/getIndexData" -> mapOf(
                    "indexBanner" to items("banners").map { pick(it, "id", "img", "title", "linkType", "link") },
                    "indexModal" to items("notices").map { pick(it, "id", "img", "title", "linkType", "link", "showType") },
                    "goods" to goodsPage("ORIGINAL", 1)
                )
                path == "/app/api/anon/getIndexGoods" -> goodsPage(params.str("type") ?: "", (params.num("pageNo") ?: 1.0).toInt())
                path == "/app/api/anon/helpList" -> items("help").map { pick(it, "id", "title") }
                path == "/app/api/anon/aboutUs" -> catalogue.getAsJsonObject("aboutUs")
                path == "/app/api/anon/feedback/problem" -> catalogue.getAsJsonArray("feedbackProblems")
                path == "/app/api/anon/feedback/add" -> addFeedback(params)
                path == "/app/api/anon/appVersion" -> catalogue.getAsJsonObject("appVersion")
                path == "/sys/hasRegister" -> userByPhone(params.str("mobile")) != null
                path == "/sys/sms" -> sendSms(params)
                path == "/sys/user/register" -> register(params)
                path == "/sys/mLogin" -> passwordLogin(params)
                path == "/sys/phoneLogin" -> phoneLogin(params)
                path == "/sys/logout" -> tokens.remove(token).let { null }
                path == "/app/api/recharge/prepay" -> prepay(params, user!!)
                path == "/app/api/recharge/billList" -> billList(params, user!!)
                path == "/app/api/recharge/billDetail" -> billDetail(ownOrder(user!!) { it.id == params.str("id") })
                path == "/app/api/recharge/refund" -> refund(ownOrder(user!!) { it.outTradeNo == params.str("outTradeNo") })
                path == "/app/api/recharge/getCardVendorIssuerId" ->
                    (vendorById(params.str("id")) ?: refuse("发卡机构不存在")).str("cardIssueId")
                path.startsWith("/app/api/anon/paySuccess/notice/") -> payNotice(path.substringAfterLast('/'))
                path == "/app/api/anon/nfc/begin" -> nfcBegin(params)
                path == "/app/api/anon/nfc/result" -> nfcResult(params)
                else -> {
                    sendJson(exchange, 404, answer(false, 404, "接口不存在", null))
                    return
                }
            }
        }
        sendJson(exchange, 200, result)
    }

    private inline fun reply(block: () -> Any?): Map<String, Any?> =
        try {
            answer(true, 200, "操作成功！", block())
        } catch (e: Refusal) {
            answer(false, 500, e.message, null)
        }

    private fun answer(success: Boolean, code: Int, message: String?, result: Any?): Map<String, Any?> = linkedMapOf(
        "success" to success,
        "message" to message,
        "code" to code,
        "result" to result,
        "timestamp" to System.currentTimeMillis()
    )

    private fun sendJson(exchange: HttpExchange, status: Int, body: Map<String, Any?>) {
        send(exchange, status, JSON_TYPE, gson.toJson(body).toByteArray(Charsets.UTF_8))
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        val result = LinkedHashMap<String, String>()
        for (pair in raw.split('&')) {
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
            result[key] = URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
        }
        return result
    }

    // ---- Catalogue: home, pages, help, about, feedback ----

    private fun items(key: String): List<JsonObject> = catalogue.getAsJsonArray(key).map { it.asJsonObject }

    private fun pick(source: JsonObject, vararg fields: String): JsonObject {
        val result = JsonObject()
        for (field in fields) result.add(field, source.get(field) ?: JsonNull.INSTANCE)
        return result
    }

    private fun goodsPage(type: String, pageNo: Int): List<JsonObject> =
        items("goods").filter { it.str("type") == type }
            .drop((pageNo.coerceAtLeast(1) - 1) * PAGE_SIZE)
            .take(PAGE_SIZE)
            .map { pick(it, "id", "name", "img", "price", "linkType", "link") }

    private fun sendPage(exchange: HttpExchange, entry: JsonObject?) {
        val title = entry?.str("title") ?: entry?.str("name") ?: "页面不存在"
        val content = entry?.str("content") ?: "<p>您访问的页面不存在。</p>"
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<title>${escape(title)}</title></head><body><h3>${escape(title)}</h3>$content</body></html>"
        send(exchange, if (entry == null) 404 else 200, HTML_TYPE, html.toByteArray(Charsets.UTF_8))
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun addFeedback(params: JsonObject): Any? {
        if ((params.str("problems") ?: "").isBlank() || (params.str("description") ?: "").isBlank()) {
            refuse("请选择问题并填写具体描述")
        }
        @Suppress("UNCHECKED_CAST")
        val feedback = gson.fromJson(params, LinkedHashMap::class.java) as LinkedHashMap<String, Any?>
        feedback["createTime"] = now()
        storedFeedbacks.add(feedback)
        return null
    }

    // ---- Uploads ----

    private fun upload(exchange: HttpExchange): String {
        val boundary = (exchange.requestHeaders.getFirst("Content-Type") ?: "").substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) refuse("上传失败：不是文件上传请求")
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the text split.
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        var fileName: String? = null
        var data: ByteArray? = null
        var biz = "temp"
        for (part in body.split("--$boundary")) {
            val head = String(part.substringBefore("\r\n\r\n", "").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            if (head.isBlank()) continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val file = Regex("\\bfilename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (name == "file" && file != null) {
                fileName = file.substringAfterLast('/').substringAfterLast('\\')
                data = content
            } else if (name == "biz") {
                biz = String(content, Charsets.UTF_8)
            }
        }
        if (fileName == null || data == null) refuse("上传失败：没有文件")
        val extension = fileName.substringAfterLast('.', "")
        val stem = safeName(fileName.substringBeforeLast('.')).ifEmpty { "file" }
        val path = safeName(biz) + "/" + stem + "_" + System.currentTimeMillis() + if (extension.isEmpty()) "" else ".${safeName(extension)}"
        uploads[path] = data
        return path
    }

    private fun safeName(text: String) = text.replace(Regex("[^A-Za-z0-9._-]"), "_").trim('.')

    private fun serveUpload(exchange: HttpExchange, path: String) {
        val data = uploads[path]
        if (data == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", "文件不存在".toByteArray(Charsets.UTF_8))
            return
        }
        send(exchange, 200, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream", data)
    }

    // ---- Users: SMS codes, register, login ----

    private fun userByPhone(phone: String?) = users.find { it.str("phone") == phone }

    private fun sendSms(params: JsonObject): Any? {
        val phone = params.str("mobile") ?: ""
        if (!PHONE.matches(phone)) refuse("手机号码格式不正确")
        val registered = userByPhone(phone) != null
        when (params.str("smsmode")) {
            "0" -> if (!registered) refuse("该手机号未注册")
            "1" -> if (registered) refuse("该手机号已注册")
            else -> refuse("短信模式不正确")
        }
        val code = Random.nextInt(100000, 1000000).toString()
        smsCodes[phone] = SmsCode(code, System.currentTimeMillis() + SMS_VALID_MILLIS)
        outbox.add(phone to code)
        println("SMS to $phone: $code")
        System.out.flush()
        return null
    }

    /** Whether code is the last code sent to phone and still valid; a used-up code is removed. */
    private fun checkCode(phone: String, code: String?, consume: Boolean): Boolean {
        val sent = smsCodes[phone] ?: return false
        if (sent.code != code || System.currentTimeMillis() > sent.expiresAt) return false
        if (consume) smsCodes.remove(phone)
        return true
    }

    private fun register(params: JsonObject): Any? {
        val phone = params.str("phone") ?: ""
        if (!PHONE.matches(phone)) refuse("手机号码格式不正确")
        if (userByPhone(phone) != null) refuse("该手机号已注册")
        // The app logs in with the same code right after registering, so registering does not use it up.
        if (!checkCode(phone, params.str("smscode"), consume = false)) refuse("手机验证码错误或已过期")
        val user = JsonObject()
        user.addProperty("id", nextId())
        user.addProperty("username", phone)
        user.addProperty("phone", phone)
        users.add(user)
        return null
    }

    private fun passwordLogin(params: JsonObject): Map<String, Any?> {
        val user = users.find { it.str("username") == params.str("username") }
        if (user == null || user.str("password") == null || user.str("password") != params.str("password")) {
            refuse("用户名或密码错误")
        }
        return login(user)
    }

    private fun phoneLogin(params: JsonObject): Map<String, Any?> {
        val phone = params.str("mobile") ?: ""
        val user = userByPhone(phone) ?: refuse("该手机号未注册")
        if (!checkCode(phone, params.str("captcha"), consume = true)) refuse("手机验证码错误或已过期")
        return login(user)
    }

    private fun login(user: JsonObject): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return mapOf(
            "token" to token,
            "userInfo" to pick(user, "id", "username", "realname", "avatar", "email", "phone", "sex", "birthday", "orgCode")
        )
    }

    // ---- Recharge orders and the payment provider stand-in ----

    private fun nextId() = (++sequence).toString()

    private fun now(): String = LocalDateTime.now().format(TIME_FORMAT)

    private fun yuan(fen: Long) = "${fen / 100}.${(fen % 100).toString().padStart(2, '0')}"

    private fun vendorById(id: String?) = items("vendors").find { it.str("id") == id }

    private fun vendorOfCard(cardNo: String): JsonObject? {
        val card = items("cards").find { cardNo.startsWith(it.str("prefix") ?: "-") } ?: return null
        return vendorById(card.str("vendorId"))
    }

    private fun prepay(params: JsonObject, user: JsonObject): Map<String, Any?> {
        val vendor = vendorById(params.str("cardVendorId")) ?: refuse("发卡机构不存在")
        val cardNo = params.str("cardNo") ?: ""
        if (vendorOfCard(cardNo)?.str("id") != vendor.str("id")) refuse("卡号与发卡机构不符")
        val channel = params.str("payChannel") ?: ""
        val payType = vendor.getAsJsonObject("payTypes").str(channel)
        if (payType == null || vendor.getAsJsonArray("payChannels").none { it.asString == channel }) refuse("不支持的支付渠道")
        val fen = Math.round((params.num("rechargeAmount") ?: 0.0) * 100)
        if (fen <= 0) refuse("充值金额不正确")
        val id = nextId()
        val order = Order(id, "R" + LocalDateTime.now().format(STAMP_FORMAT) + id, now(), user, vendor, cardNo, fen, channel, payType)
        orders.add(order)
        val prepayResult = if (payType.endsWith("qrcode")) {
            qrPng("pay:$payType:${order.outTradeNo}:${yuan(fen)}")
        } else {
            "channel=$channel&payType=$payType&outTradeNo=${order.outTradeNo}&totalAmount=${yuan(fen)}"
        }
        return mapOf("outTradeNo" to order.outTradeNo, "prepayResult" to prepayResult)
    }

    /** A small PNG that looks like a QR code (three finder squares, modules from a hash of text), as base64. */
    private fun qrPng(text: String): String {
        // The image draws three finder squares and hash-derived modules but no timing patterns or
        // format information, so a QR scanner cannot decode it, unlike a payment channel's real QR
        // code.
        val modules = 21
        val scale = 8
        val size = (modules + 8) * scale
        val bits = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        val image = BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY)
        val graphics = image.createGraphics()
        graphics.color = Color.WHITE
        graphics.fillRect(0, 0, size, size)
        graphics.color = Color.BLACK
        for (y in 0 until modules) {
            for (x in 0 until modules) {
                val fx = if (x < 8) x else x - (modules - 7)
                val fy = if (y < 8) y else y - (modules - 7)
                val inFinder = fx in -1..7 && fy in -1..7 && !(x >= 8 && y >= 8)
                val dark = if (inFinder) {
                    val ring = maxOf(maxOf(fx - 3, 3 - fx), maxOf(fy - 3, 3 - fy))
                    ring == 3 || ring <= 1
                } else {
                    val index = (y * modules + x) % 256
                    (bits[index / 8].toInt() shr (index % 8)) and 1 == 1
                }
                if (dark) graphics.fillRect((x + 4) * scale, (y + 4) * scale, scale, scale)
            }
        }
        graphics.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /** Asks the payment provider stand-in whether an unpaid order has been paid meanwhile. */
    private fun syncPayment(order: Order) {
        val payment = payments[order.outTradeNo]
        if (order.status == "unpay" && payment != null) {
            order.status = "payed"
            order.payTime = payment.time
            order.orderNo = payment.tradeNo
        }
    }

    /** The payment provider stand-in completes a refund refundDelayMillis after it was asked for. */
    private fun syncRefund(order: Order) {
        if (order.status == "refunding" && System.currentTimeMillis() >= order.refundAt + refundDelayMillis) {
            order.status = "refunded"
        }
    }

    private fun ownOrder(user: JsonObject, test: (Order) -> Boolean): Order {
        val order = orders.find { it.user.str("id") == user.str("id") && test(it) } ?: refuse("订单不存在")
        syncRefund(order)
        return order
    }

    private fun statusDesc(order: Order) = when (order.status) {
        "unpay" -> "未支付"
        "payed" -> if (order.reStatus == "fail") "充值失败" else "待充值"
        "refunding" -> "退款中"
        "refunded" -> "已退款"
        else -> "已完成"
    }

    private fun billList(params: JsonObject, user: JsonObject): List<Map<String, Any?>> {
        val month = (params.str("monthDate") ?: now()).take(7)
        return orders.filter { it.user.str("id") == user.str("id") && it.createTime.startsWith(month) }
            .reversed()
            .map { order ->
                syncRefund(order)
                mapOf(
                    "id" to order.id,
                    "createTime" to order.createTime,
                    "outTradeNo" to order.outTradeNo,
                    "statusDesc" to statusDesc(order),
                    "payPrice" to yuan(order.fen),
                    "status" to order.status,
                    "reStatus" to order.reStatus
                )
            }
    }

    private fun billDetail(order: Order): Map<String, Any?> = linkedMapOf(
        "id" to order.id,
        "createTime" to order.createTime,
        "sysOrgCode" to order.user.str("orgCode"),
        "userId" to order.user.str("id"),
        "userPhone" to order.user.str("phone"),
        "username" to order.user.str("username"),
        "realname" to order.user.str("realname"),
        "vendorId" to order.vendor.str("id"),
        "vendorName" to order.vendor.str("name"),
        "status" to order.status,
        "rechargeAmount" to yuan(order.fen),
        "payAmount" to yuan(order.fen),
        "payChannel" to order.payChannel,
        "payType" to order.payType,
        "type" to "recharge",
        "payTime" to order.payTime,
        "orderNo" to order.orderNo,
        "outTradeNo" to order.outTradeNo,
        "refundAmount" to order.refundAmount,
        "title" to order.vendor.str("name") + "充值",
        "description" to "卡号${order.cardNo}充值${yuan(order.fen)}元",
        "memo" to null,
        "cardNo" to order.cardNo,
        "reBeforeAmount" to order.reBefore?.let { yuan(it) },
        "reAfterAmount" to order.reAfter?.let { yuan(it) },
        "reTradeNo" to order.reTradeNo,
        "reStatus" to order.reStatus,
        "reTime" to order.reTime
    )

    private fun payNotice(id: String): String {
        val order = orders.find { it.id == id } ?: refuse("订单不存在")
        syncPayment(order)
        if (order.status == "unpay") refuse("订单未支付")
        return order.status
    }

    private fun refund(order: Order): Any? {
        syncPayment(order)
        when (order.status) {
            "unpay" -> {
                // nothing was paid: the order is closed as refunded at once
                order.status = "refunded"
                order.refundAmount = yuan(0)
                return null
            }
            "refunding", "refunded" -> refuse("订单已申请退款")
            "finish" -> refuse("订单已完成充值，不能退款")
        }
        order.status = "refunding"
        order.refundAt = System.currentTimeMillis()
        order.refundAmount = yuan(order.fen)
        return null
    }

    // ---- NFC: card reading and writing; no session is kept between rounds, the step travels in bizData ----

    private fun nfcAnswer(txcode: String, cmds: List<String>, bizData: Map<String, String?>): Map<String, Any?> {
        val desc = when (txcode) {
            "readcard" -> "正在读取卡片余额，请勿移动卡片"
            "validcard" -> "正在识别卡片，请勿移动卡片"
            else -> "正在充值，请勿移动卡片"
        }
        return mapOf("cmds" to cmds, "txcode" to txcode, "txcodeTitle" to NFC_TITLE, "txcodeDesc" to desc, "bizData" to bizData)
    }

    private fun nfcBegin(params: JsonObject): Map<String, Any?> {
        val txcode = params.str("txcode") ?: ""
        val bizData = params.get("bizData") as? JsonObject ?: JsonObject()
        val reads = listOf(SELECT, READ_NUMBER, READ_BALANCE)
        return when (txcode) {
            "readcard", "validcard" -> nfcAnswer(txcode, reads, mapOf("step" to "read"))
            "recharge" -> nfcAnswer(txcode, reads, rechargeData(rechargeOrder(bizData), "read"))
            else -> refuse("不支持的交易类型")
        }
    }

    private fun nfcResult(params: JsonObject): Map<String, Any?> {
        val txcode = params.str("txcode") ?: ""
        val answers = (params.get("cmds") as? JsonArray ?: JsonArray()).map { it.asString.uppercase() }
        val bizData = params.get("bizData") as? JsonObject ?: JsonObject()
        when (txcode) {
            "readcard" -> {
                val (cardNo, balance) = readCard(answers)
                val img = vendorOfCard(cardNo)?.str("img") ?: ""
                return nfcAnswer(txcode, emptyList(), mapOf("cardNo" to cardNo, "balance" to yuan(balance), "img" to img))
            }
            "validcard" -> {
                val (cardNo, balance) = readCard(answers)
                val vendor = vendorOfCard(cardNo) ?: refuse("暂不支持该卡片")
                return nfcAnswer(txcode, emptyList(), mapOf(
                    "cardNo" to cardNo,
                    "balance" to yuan(balance),
                    "img" to vendor.str("img"),
                    "cardIssueId" to vendor.str("cardIssueId"),
                    "cardVendorId" to vendor.str("id"),
                    "payChannels" to gson.toJson(vendor.get("payChannels")),
                    "payPrices" to vendor.str("payPrices"),
                    "payTypes" to gson.toJson(vendor.get("payTypes"))
                ))
            }
            "recharge" -> {
                val order = rechargeOrder(bizData)
                if (bizData.str("step") == "read") {
                    val (cardNo, balance) = readCard(answers)
                    if (cardNo != order.cardNo) refuse("卡号与订单不符")
                    val credit = CREDIT + "%08X".format(order.fen)
                    return nfcAnswer(txcode, listOf(credit), rechargeData(order, "credit") + ("beforeBalance" to balance.toString()))
                }
                if (bizData.str("step") != "credit" || answers.size != 1) refuse("充值流程不正确")
                if (!answers[0].endsWith("9000")) {
                    order.reStatus = "fail"
                    refuse("写卡失败，请重新充值或申请退款")
                }
                val after = fenOf(answers[0].dropLast(4))
                order.status = "finish"
                order.reStatus = "finish"
                order.reBefore = bizData.str("beforeBalance")?.toLongOrNull() ?: (after - order.fen)
                order.reAfter = after
                order.reTime = now()
                order.reTradeNo = "W" + LocalDateTime.now().format(STAMP_FORMAT) + order.id
                return nfcAnswer(txcode, emptyList(), mapOf(
                    "cardNo" to order.cardNo,
                    "reBeforeAmount" to yuan(order.reBefore!!),
                    "rechargeAmount" to yuan(order.fen),
                    "balanceAmount" to yuan(after),
                    "reTime" to order.reTime,
                    "img" to order.vendor.str("img")
                ))
            }
            else -> refuse("不支持的交易类型")
        }
    }

    /** The order a recharge session is for; refused unless it is paid and not yet written to the card. */
    private fun rechargeOrder(bizData: JsonObject): Order {
        val order = orders.find { it.outTradeNo == bizData.str("outTradeNo") } ?: refuse("订单不存在")
        if (order.cardNo != bizData.str("cardNo")) refuse("订单与卡片不符")
        syncPayment(order)
        syncRefund(order)
        when (order.status) {
            "unpay" -> refuse("订单未支付")
            "refunding", "refunded" -> refuse("订单已退款")
            "finish" -> refuse("订单已充值")
        }
        return order
    }

    private fun rechargeData(order: Order, step: String): Map<String, String?> = mapOf(
        "cardNo" to order.cardNo,
        "outTradeNo" to order.outTradeNo,
        "cardIssueId" to order.vendor.str("cardIssueId"),
        "cardVendorId" to order.vendor.str("id"),
        "step" to step
    )

    /** Card number and balance (fen) from the answers to select, read number, read balance. */
    private fun readCard(answers: List<String>): Pair<String, Long> {
        if (answers.size != 3) refuse("读卡不完整，请重新贴卡")
        for (answer in answers) {
            if (!answer.endsWith("9000")) refuse("读卡失败（${answer.takeLast(4)}），请重新贴卡")
        }
        val numberHex = answers[1].dropLast(4)
        val cardNo = String(ByteArray(numberHex.length / 2) { numberHex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }, Charsets.US_ASCII)
        return cardNo to fenOf(answers[2].dropLast(4))
    }

    private fun fenOf(hex: String): Long {
        if (hex.length != 8) refuse("卡片余额数据不正确")
        return hex.toLong(16)
    }
}

private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun JsonObject.num(key: String): Double? {
    val value = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return null
    return if (value.isNumber) value.asDouble else value.asString.toDoubleOrNull()
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 0
    val server = if (args.size > 1) BackendServer(port, File(args[1])) else BackendServer(port)
    server.start()
    println("server listening on ${server.baseUrl}")
    System.out.flush()
}
