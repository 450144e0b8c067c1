/*
 * One entry of Auth.payees. Gson fills cashierSn and the alifacepay fields from their snake_case
 * names, such as alifacepayMerchantId from alifacepay_merchant_id and alifacepayPartnetId from
 * alifacepay_partnet_id.
 */
package com.melledor.module.finance

/**
 * A way to pay. type is one of "WXPAY", "ALIPAY", "WXPAY_FACE" and "MEMBER"; alifacepay is 1 when
 * an ALIPAY payee also takes Alipay face pay with the alifacepay* settings.
 */
class FinancePayee {
    var id: Int = 0
    var type: String = ""
    var cashierSn: String = ""
    var alifacepay: Int = 0
    var alifacepayMerchantId: String = ""
    var alifacepayPartnetId: String = ""
    var alifacepayAppId: String = ""
    var alifacepayStoreCode: String = ""
    var alifacepayAlipayStoreCode: String = ""
}
