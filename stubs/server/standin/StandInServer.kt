// Stand-in for the management (IoT), retail and ad servers the kiosk talks to: one HTTP server on a
// localhost port serving the three APIs the app's services call (README), from the data in stubs/server/data.json.
package standin

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * The stand-in server. [data] is the data file held in memory: runs and tests may change it (e.g. a
 * device's hardware list) while the server runs. What the server kept is read through [orders],
 * [payments], [reports], [balance] and [isOnline].
 */
class StandInServer private constructor(
    private val http: HttpServer,
    private val executor: ExecutorService,
    /** "http://127.0.0.1:<port>/", the IoT and ad base URL; the retail endpoint is baseUrl + "api". */
    val baseUrl: String,
    val data: StandInData
) {
    private val lock = Any()
    private val keptOrders = arrayListOf<Order>()
    private val keptPayments = arrayListOf<Payment>()
    private val keptReports = arrayListOf<Report>()
    private val online = hashMapOf<String, Boolean>()
    /** Issued token -> device SN. */
    private val tokens = hashMapOf<String, String>()
    private var lastId = 1000

    val orders: List<Order> get() = synchronized(lock) { keptOrders.toList() }
    val payments: List<Payment> get() = synchronized(lock) { keptPayments.toList() }
    val reports: List<Report> get() = synchronized(lock) { keptReports.toList() }

    /** The balance of the member card with this SN, or null when no member holds it. */
    fun balance(cardSn: String): Double? = synchronized(lock) { data.members.find { it.moneyCardSn == cardSn }?.money }

    /** True between the device's online and offline reports. */
    fun isOnline(deviceSn: String): Boolean = synchronized(lock) { online[deviceSn] ?: false }

    /** Runs [block] while the server answers nothing, as a network slower than the screen would. */
    fun <T> holdingAnswers(block: () -> T): T = synchronized(lock) { block() }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** A refusal: non-2xx status with a plain-text reason. */
    private class Refusal(val status: Int, reason: String) : Exception(reason)

    private class Answer(val type: String, val body: ByteArray)

    /** One request: method, path, query, form fields (url-encoded body) and the raw body. */
    private class Request(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path: String = ex.requestURI.rawPath
        val headers = ex.requestHeaders
        val body: ByteArray = ex.requestBody.readBytes()
        val query = parseForm(ex.requestURI.rawQuery ?: "")
        val form = if (headers.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            parseForm(String(body, Charsets.UTF_8)) else mapOf()

        fun need(m: String) {
            if (method != m) throw Refusal(405, "请求方法不支持")
        }

        fun query(name: String) = query[name] ?: throw Refusal(400, "缺少参数 $name")
        fun form(name: String) = form[name] ?: throw Refusal(400, "缺少参数 $name")
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val answer = try {
            val request = Request(ex)
            synchronized(lock) { route(request) }
        } catch (r: Refusal) {
            status = r.status
            text(r.message!!)
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            text("服务器错误:${e.message}")
        }
        ex.responseHeaders.set("Content-Type", answer.type)
        ex.sendResponseHeaders(status, answer.body.size.toLong())
        ex.responseBody.use { it.write(answer.body) }
    }

    private fun route(r: Request): Answer {
        val p = r.path
        return when {
            p == "/iot/device/register" -> { r.need("POST"); json(register(r)) }
            p == "/iot/device/online" || p == "/iot/device/offline" -> { r.need("POST"); json(presence(r, p.endsWith("online"))) }
            p == "/iot/device/report" -> { r.need("POST"); json(report("device", r.form("sn"), r.form)) }
            p == "/iot/app/upgrade" -> { r.need("GET"); json(upgrade(r)) }
            p == "/iot/screenshot" -> { r.need("POST"); json(screenshot(r)) }
            p == "/ad/suite" -> { r.need("GET"); json(adSuite(r.query("device_sn"))) }
            p == "/ad/report" -> { r.need("POST"); json(adReport(r)) }
            p.startsWith("/image/") && p.endsWith(".png") -> { r.need("GET"); image(p.removePrefix("/image/").removeSuffix(".png")) }
            // The retail API: its paths (retail/...) relative to the endpoint, baseUrl + "api/".
            p.startsWith(RETAIL) -> retail(r, p.removePrefix(RETAIL))
            else -> throw Refusal(404, "接口不存在")
        }
    }

    private fun json(value: Any?) = Answer("application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    private fun text(value: String) = Answer("text/plain; charset=utf-8", value.toByteArray(Charsets.UTF_8))

    private fun success() = mapOf("success" to true)

    private fun device(sn: String) = data.devices.find { it.sn == sn } ?: throw Refusal(404, "设备不存在")

    private fun newId() = ++lastId

    /** A new serial: a prefix, the time to the second and a number of this server. */
    private fun newSn(prefix: String) = prefix + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + newId()

    // ---- IoT ----

    private fun register(r: Request): Map<String, Any> {
        val device = data.devices.find { it.androidId == r.form("android_id") } ?: throw Refusal(404, "设备未登记")
        report("register", device.sn, r.form)
        return mapOf("sn" to device.sn, "endpoint" to baseUrl + "api", "domain" to device.domain, "hardware" to device.hardware)
    }

    private fun presence(r: Request, on: Boolean): Map<String, Any> {
        val sn = device(r.form("sn")).sn
        online[sn] = on
        report(if (on) "online" else "offline", sn, r.form)
        return success()
    }

    private fun report(kind: String, sn: String, fields: Map<String, String>, file: ByteArray? = null): Map<String, Any> {
        device(sn)
        keptReports.add(Report(kind, sn, fields, file))
        return success()
    }

    /** The newest version in the data; an empty SN (a kiosk not yet registered) may ask too. */
    private fun upgrade(r: Request): AppVersion {
        val sn = r.query["sn"] ?: ""
        if (sn.isNotEmpty()) device(sn)
        r.query("version_code").toIntOrNull() ?: throw Refusal(400, "版本号无效")
        return data.appVersions.maxByOrNull { it.versionCode } ?: throw Refusal(404, "没有可用版本")
    }

    private fun screenshot(r: Request): Map<String, Any> {
        val parts = multipart(r)
        val taskSn = parts["task_sn"]?.let { String(it, Charsets.UTF_8) } ?: throw Refusal(400, "缺少参数 task_sn")
        val sn = parts["sn"]?.let { String(it, Charsets.UTF_8) } ?: throw Refusal(400, "缺少参数 sn")
        val file = parts["file"] ?: throw Refusal(400, "缺少截图文件")
        if (file.size < 8 || !file.copyOfRange(0, 8).contentEquals(PNG_SIGNATURE)) throw Refusal(400, "截图不是PNG图片")
        return report("screenshot", sn, mapOf("task_sn" to taskSn, "sn" to sn), file)
    }

    /** The parts of a multipart/form-data body, by name. */
    private fun multipart(r: Request): Map<String, ByteArray> {
        val type = r.headers.getFirst("Content-Type") ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (!type.startsWith("multipart/form-data") || boundary.isEmpty()) throw Refusal(400, "需要multipart/form-data")
        val body = String(r.body, Charsets.ISO_8859_1)
        val parts = hashMapOf<String, ByteArray>()
        for (part in body.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            parts[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return parts
    }

    // ---- Ads ----

    private fun adSuite(deviceSn: String): Map<String, Any> {
        device(deviceSn)
        return mapOf(
            "items" to data.ads.items, "payed" to data.ads.payed,
            "end_time" to System.currentTimeMillis() / 1000 + data.ads.ttl
        )
    }

    private fun adReport(r: Request): Map<String, Any> {
        val adSn = r.form("ad_sn")
        if ((data.ads.items + data.ads.payed).none { it.sn == adSn }) throw Refusal(404, "广告不存在")
        return report("ad", r.form("device_sn"), r.form)
    }

    /** A solid-colour PNG of the data's images (240 x 120). */
    private fun image(name: String): Answer {
        val colour = data.images[name] ?: throw Refusal(404, "图片不存在")
        val rgb = colour.removePrefix("#").toIntOrNull(16) ?: throw Refusal(500, "图片颜色无效")
        return Answer("image/png", png(240, 120, rgb))
    }

    // ---- Retail ----

    private fun retail(r: Request, path: String): Answer {
        if (path == "retail/auth") {
            r.need("GET")
            return json(auth(r.query("sn")))
        }
        val token = r.headers.getFirst("Authorization")?.removePrefix("Bearer ") ?: ""
        val deviceSn = tokens[token] ?: throw Refusal(401, "设备未授权，请重新授权")
        return when {
            path == "retail/customer/find" -> { r.need("GET"); json(findMember(r.query("field"), r.query("value"))) }
            path == "retail/customer/bind" -> { r.need("POST"); json(bindMember(r)) }
            path == "retail/product/upc" -> { r.need("GET"); json(productByUpc(r)) }
            path == "retail/product/tag" -> { r.need("GET"); json(productsByTag(r)) }
            path.startsWith("retail/finance/pay/") -> { r.need("POST"); json(pay(r, path.removePrefix("retail/finance/pay/"))) }
            path == "retail/sale/order" -> { r.need("POST"); json(order(r, deviceSn)) }
            path == "retail/sale/order/print" -> { r.need("GET"); text(receipt(r)) }
            path == "retail/finance/weixin/facepay/authinfo" -> { r.need("POST"); json(weixinAuthInfo(r)) }
            path == "retail/finance/alipay/facepay/authinfo" -> { r.need("POST"); json(alipayAuthInfo(r)) }
            else -> throw Refusal(404, "接口不存在")
        }
    }

    private fun auth(sn: String): Map<String, Any> {
        val device = data.devices.find { it.sn == sn } ?: throw Refusal(404, "设备未授权")
        if (device.mallId != data.mall.id) throw Refusal(404, "设备未绑定商城")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = device.sn
        return mapOf("token" to token, "mall" to data.mall, "payees" to data.payees, "shop" to data.shop)
    }

    private fun member(field: String, value: String): Member? = when (field) {
        "telephone" -> data.members.find { it.telephone == value }
        "weixin_openid" -> data.members.find { it.weixinOpenid == value }
        else -> throw Refusal(400, "查询字段无效")
    }

    private fun findMember(field: String, value: String): Member {
        if (value.isEmpty()) throw Refusal(404, "会员不存在")
        return member(field, value) ?: throw Refusal(404, "会员不存在")
    }

    /** Binds the openid and name to the member with the telephone, or makes a new member. */
    private fun bindMember(r: Request): Member {
        val telephone = r.form("telephone")
        val openid = r.form("weixin_openid")
        if (!telephone.matches(Regex("1\\d{10}"))) throw Refusal(400, "手机号无效")
        if (openid.isEmpty()) throw Refusal(400, "微信openid为空")
        data.members.filter { it.weixinOpenid == openid && it.telephone != telephone }.forEach { it.weixinOpenid = "" }
        val member = member("telephone", telephone)
            ?: Member().apply { id = (data.members.maxOfOrNull { it.id } ?: 0) + 1; this.telephone = telephone }
                .also { data.members.add(it) }
        member.weixinOpenid = openid
        r.form["name"]?.takeIf { it.isNotEmpty() }?.let { member.name = it }
        return member
    }

    private fun productAnswer(p: Product, customerId: Int) = mapOf(
        "id" to p.id, "name" to p.name,
        "price" to (if (customerId > 0) p.memberPrice ?: p.price else p.price), "price_original" to p.price,
        "upc" to p.upc, "image" to p.image, "spec" to p.spec, "unit" to p.unit
    )

    private fun productByUpc(r: Request): Map<String, Any> {
        val customerId = r.query["customer_id"]?.toIntOrNull() ?: 0
        val product = data.products.find { it.upc == r.query("upc") && it.mallId == data.mall.id }
            ?: throw Refusal(404, "商品不存在")
        return productAnswer(product, customerId)
    }

    private fun productsByTag(r: Request): List<Map<String, Any>> {
        val tag = r.query("tag")
        val mallId = r.query("mall_id").toIntOrNull() ?: throw Refusal(400, "商城编号无效")
        return data.products.filter { it.mallId == mallId && tag in it.tags }.map { productAnswer(it, 0) }
    }

    /** Pays by the payee's type (the data's payees); a decline is a 200 answer with success false. */
    private fun pay(r: Request, payeeId: String): Map<String, Any?> {
        val payee = data.payees.find { it.id.toString() == payeeId } ?: throw Refusal(404, "支付方式不存在")
        val total = r.form("total").toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
        if (total == null || total.signum() < 0) throw Refusal(400, "金额无效")
        val code = r.form["code"] ?: ""
        val decline: String? = when (payee.type) {
            "MEMBER" -> {
                val member = data.members.find { it.moneyCardSn.isNotEmpty() && it.moneyCardSn == code }
                when {
                    member == null -> "会员卡无效"
                    BigDecimal.valueOf(member.money) < total -> "余额不足"
                    else -> {
                        member.money = BigDecimal.valueOf(member.money).subtract(total).setScale(2, RoundingMode.HALF_UP).toDouble()
                        null
                    }
                }
            }
            "WXPAY" -> if (code.matches(Regex("1[0-5]\\d{16}"))) null else "付款码无效"
            "ALIPAY" -> when {
                r.form["scene"] != "security_code" -> if (code.matches(Regex("(2[5-9]|30)\\d{14,22}"))) null else "付款码无效"
                payee.alifacepay != 1 -> "该支付方式未开通刷脸支付"
                code.isEmpty() || code == "null" -> "刷脸凭证无效"
                else -> null
            }
            "WXPAY_FACE" -> {
                val openid = r.form["openid"] ?: ""
                if (code.isEmpty() || code == "null" || openid.isEmpty() || openid == "null") "刷脸凭证无效" else null
            }
            else -> "支付方式不支持"
        }
        val payment = Payment().apply {
            this.payeeId = payee.id
            type = payee.type
            this.code = code
            this.total = total.toDouble()
            success = decline == null
            message = decline ?: "支付成功"
            params = r.form
        }
        keptPayments.add(payment)
        if (decline != null) return mapOf("success" to false, "message" to decline)
        payment.payinfoId = newId()
        payment.paymentId = newId()
        payment.sn = r.form["out_trade_no"]?.takeIf { it.isNotEmpty() } ?: newSn("PAY")
        return mapOf(
            "success" to true, "message" to payment.message, "payinfo_id" to payment.payinfoId,
            "payment_id" to payment.paymentId, "sn" to payment.sn, "ad" to data.ads.payed.firstOrNull()
        )
    }

    /** Keeps the uploaded order with a new id and sn. */
    private fun order(r: Request, deviceSn: String): Map<String, Any> {
        val order = try {
            gson.fromJson(String(r.body, Charsets.UTF_8), Order::class.java)
        } catch (e: Exception) {
            null
        } ?: throw Refusal(400, "订单格式无效")
        if (order.mallId != data.mall.id) throw Refusal(400, "商城不存在")
        if (order.products.isEmpty()) throw Refusal(400, "订单没有商品")
        order.paySn = order.sn
        order.id = newId()
        order.sn = newSn("SO")
        order.deviceSn = deviceSn
        order.time = System.currentTimeMillis()
        keptOrders.add(order)
        return mapOf("id" to order.id, "sn" to order.sn)
    }

    /** The receipt of a kept order, laid out for 58 mm (pager_size 1, 32 columns) or 80 mm (2, 48 columns). */
    private fun receipt(r: Request): String {
        val order = keptOrders.find { it.id.toString() == r.query("id") } ?: throw Refusal(404, "订单不存在")
        if (r.query("module") != "SALE_ORDER") throw Refusal(400, "单据类型不支持")
        val width = when (r.query("pager_size")) {
            "1" -> 32
            "2" -> 48
            else -> throw Refusal(400, "纸张尺寸无效")
        }
        if (r.query["template"].let { !it.isNullOrEmpty() && it != "default" }) throw Refusal(404, "打印模板不存在")
        val rule = "-".repeat(width)
        val lines = arrayListOf(center(data.shop.name, width), center("购物小票", width), rule)
        for (p in order.products) {
            lines.add(fit(p.name, width))
            val amount = BigDecimal.valueOf(p.price).multiply(BigDecimal(p.qty))
            lines.add(row("  ${p.qty}${p.unit} x ${money(BigDecimal.valueOf(p.price))}", money(amount), width))
        }
        lines.add(rule)
        lines.add(row("数量", order.products.sumOf { it.qty }.toString(), width))
        lines.add(row("商品金额", money(BigDecimal.valueOf(order.productAmount)), width))
        if (order.coupon > 0) lines.add(row("优惠", "-" + money(BigDecimal.valueOf(order.coupon)), width))
        lines.add(row("合计", money(BigDecimal.valueOf(order.orderAmount)), width))
        val payee = data.payees.find { it.id == order.payeeId }
        lines.add(row("支付方式", payee?.name?.takeIf { it.isNotEmpty() } ?: order.payment, width))
        data.members.find { it.id == order.customerId && order.customerId > 0 }?.let {
            lines.add(row("会员", it.name.ifEmpty { it.telephone }, width))
        }
        lines.add(row("订单号", order.sn, width))
        lines.add(row("时间", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(order.time)), width))
        lines.add(rule)
        lines.add(center("谢谢惠顾", width))
        return lines.joinToString("\n", postfix = "\n")
    }

    private fun weixinAuthInfo(r: Request): Map<String, Any> {
        val rawdata = r.form("rawdata")
        val payee = data.payees.find { it.type == "WXPAY_FACE" && it.cashierSn == r.form("cashier_sn") }
            ?: throw Refusal(404, "刷脸支付方式不存在")
        if (rawdata.isEmpty() || rawdata == "null") throw Refusal(400, "rawdata为空")
        return mapOf(
            "appid" to payee.appid, "mch_id" to payee.mchId, "shop_id" to data.shop.id,
            "authinfo" to "AUTH" + UUID.nameUUIDFromBytes((rawdata + newId()).toByteArray()).toString().replace("-", ""),
            "sub_appid" to payee.subAppid, "sub_mch_id" to payee.subMchId,
            "expires_in" to System.currentTimeMillis() / 1000 + 3600
        )
    }

    private fun alipayAuthInfo(r: Request): Map<String, Any> {
        val metainfo = r.form("metainfo")
        val payee = data.payees.find {
            it.id.toString() == r.form("payee_id") && it.type == "ALIPAY" && it.alifacepay == 1 && it.cashierSn == r.form("cashier_sn")
        } ?: throw Refusal(404, "刷脸支付方式不存在")
        if (metainfo.isEmpty() || metainfo == "null") return mapOf("success" to 0, "zim_id" to "", "zim_init_client_data" to "")
        val zimId = "ZIM" + UUID.nameUUIDFromBytes((metainfo + newId()).toByteArray()).toString().replace("-", "")
        return mapOf("success" to 1, "zim_id" to zimId, "zim_init_client_data" to "${payee.alifacepayAppId}:$zimId")
    }

    companion object {
        val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        private const val RETAIL = "/api/"
        private val PNG_SIGNATURE = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)

        /**
         * Starts the server on [port] (0: a free one) with the data file: [dataFile], else the system
         * property standin.data, else stubs/server/data.json (relative to the project root).
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = File(System.getProperty("standin.data", "stubs/server/data.json"))): StandInServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val baseUrl = "http://127.0.0.1:${http.address.port}/"
            // {base} in the data file stands for this server's base URL.
            val data = gson.fromJson(dataFile.readText().replace("{base}", baseUrl), StandInData::class.java)
            val executor = Executors.newCachedThreadPool { Thread(it, "stand-in-server").apply { isDaemon = true } }
            val server = StandInServer(http, executor, baseUrl, data)
            http.createContext("/") { server.handle(it) }
            http.executor = executor
            http.start()
            return server
        }

        private fun parseForm(s: String): Map<String, String> = s.split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }

        private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()

        /** Columns a text takes on a receipt printer: CJK and full-width characters take two. */
        private fun columns(s: String) = s.fold(0) { n, c -> n + if (c.code >= 0x2E80) 2 else 1 }

        private fun fit(s: String, width: Int): String {
            var out = s
            while (columns(out) > width) out = out.dropLast(1)
            return out
        }

        private fun center(s: String, width: Int): String {
            val t = fit(s, width)
            return " ".repeat((width - columns(t)) / 2) + t
        }

        /** [left] and [right] on one line of [width] columns; [left] is cut when both don't fit. */
        private fun row(left: String, right: String, width: Int): String {
            val l = fit(left, width - columns(right) - 1)
            return l + " ".repeat(width - columns(l) - columns(right)) + right
        }

        /** A [w] x [h] PNG of one colour ([rgb] = 0xRRGGBB). */
        private fun png(w: Int, h: Int, rgb: Int): ByteArray {
            val raw = ByteArrayOutputStream()
            repeat(h) {
                raw.write(0)
                repeat(w) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
            }
            val idat = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
            val ihdr = ByteArrayOutputStream().apply {
                write(int32(w)); write(int32(h)); write(8); write(2); write(0); write(0); write(0)
            }
            val out = ByteArrayOutputStream()
            out.write(PNG_SIGNATURE)
            for ((type, body) in listOf("IHDR" to ihdr.toByteArray(), "IDAT" to idat.toByteArray(), "IEND" to ByteArray(0))) {
                val typed = type.toByteArray(Charsets.US_ASCII) + body
                out.write(int32(body.size))
                out.write(typed)
                out.write(int32(CRC32().apply { update(typed) }.value.toInt()))
            }
            return out.toByteArray()
        }

        private fun int32(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())
    }
}
