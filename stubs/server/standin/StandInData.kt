// Stand-in for the data of the management (IoT), retail and ad servers: what StandInServer reads from
// stubs/server/data.json and keeps in memory (runs and tests may change it while the server runs).
package standin

/** The whole data file; field names are the file's keys in camel case (the JSON is snake_case). */
class StandInData {
    var devices: MutableList<Device> = arrayListOf()
    /** Hardware entries a test may add to a device (printers of other kinds, face devices, ...). */
    var otherHardware: MutableList<Hardware> = arrayListOf()
    var mall = Mall()
    var shop = Shop()
    var payees: MutableList<Payee> = arrayListOf()
    var products: MutableList<Product> = arrayListOf()
    var members: MutableList<Member> = arrayListOf()
    var ads = Ads()
    /** Image name -> colour ("#RRGGBB") of the PNG served at <base>image/<name>.png. */
    var images: MutableMap<String, String> = linkedMapOf()
    var appVersions: MutableList<AppVersion> = arrayListOf()
}

/** A device registered to a mall, found by its Android id. */
class Device {
    var androidId = ""
    var sn = ""
    var domain = ""
    var mallId = 0
    var hardware: MutableList<Hardware> = arrayListOf()
}

class Hardware {
    var type = 0
    var sn = ""
    var name = ""
    var vid = 0
    var pid = 0
    var config = HardwareConfig()
}

class HardwareConfig {
    var baudrate = 0
    var pagerSize = 0
}

class Mall {
    var id = 0
    var name = ""
    var image = ""
    var printConfig = PrintConfig()
}

class PrintConfig {
    var posLogo = ""
}

class Shop {
    var id = 0
    var name = ""
}

/** A payee; appid, mchId, subAppid, subMchId are the WeChat face pay merchant of a WXPAY_FACE payee. */
class Payee {
    var id = 0
    var type = ""
    var name = ""
    var cashierSn = ""
    var alifacepay = 0
    var alifacepayMerchantId = ""
    var alifacepayPartnetId = ""
    var alifacepayAppId = ""
    var alifacepayStoreCode = ""
    var alifacepayAlipayStoreCode = ""
    var appid = ""
    var mchId = ""
    var subAppid = ""
    var subMchId = ""
}

class Product {
    var id = 0
    var mallId = 0
    var name = ""
    var price = 0.0
    var memberPrice: Double? = null
    var upc = ""
    var image = ""
    var spec = ""
    var unit = ""
    var tags: MutableList<String> = arrayListOf()
}

/** A member; money is the balance of the member card money_card_sn (none when money_card_id is 0). */
class Member {
    var id = 0
    var name = ""
    var image = ""
    var telephone = ""
    var weixinOpenid = ""
    var money = 0.0
    var moneyCardId = 0
    var moneyCardSn = ""
}

class Ads {
    /** Seconds an ad suite stays valid. */
    var ttl = 3600L
    var items: MutableList<Ad> = arrayListOf()
    var payed: MutableList<Ad> = arrayListOf()
}

class Ad {
    var sn = ""
    var url = ""
}

class AppVersion {
    var versionCode = 0
    var versionName = ""
    var url = ""
}

/**
 * An order as the kiosk uploads it, kept with the server's id and sn (paySn: the sn the kiosk sent),
 * the device that sent it and the time it was kept (epoch ms).
 */
class Order {
    var id = 0
    var sn = ""
    var paySn = ""
    var mallId = 0
    var customerId = 0
    var fromType = 0
    var shipStatus = 0
    var payStatus = 0
    var orderStatus = 0
    var orderAmount = 0.0
    var productAmount = 0.0
    var coupon = 0.0
    var products: MutableList<OrderProduct> = arrayListOf()
    var payeeId = 0
    var payment = ""
    var payInfoId = 0
    var paymentId = 0
    var deviceSn = ""
    var time = 0L
}

class OrderProduct {
    var productId = 0
    var name = ""
    var qty = 0
    var price = 0.0
    var priceOriginal = 0.0
    var upc = ""
    var image = ""
    var unit = ""
}

/** A payment request and its outcome (declines are kept too). */
class Payment {
    var payeeId = 0
    var type = ""
    var code = ""
    var total = 0.0
    var success = false
    var message = ""
    var payinfoId = 0
    var paymentId = 0
    var sn = ""
    var params: Map<String, String> = mapOf()
}

/**
 * Something a device reported: kind is "register", "online", "offline", "device", "ad" or "screenshot";
 * fields are the request's form fields; file is the uploaded screenshot.
 */
class Report(val kind: String, val deviceSn: String, val fields: Map<String, String>, val file: ByteArray? = null) {
    val time: Long = System.currentTimeMillis()
}
