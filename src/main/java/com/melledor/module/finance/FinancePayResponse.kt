/*
 * Answer of RetailsmartApi.postPay, which answers 200 even when a payment is declined, so success
 * has to be checked before payinfoId, paymentId or sn are used.
 */
package com.melledor.module.finance

import com.melledor.ad.model.Ad

/**
 * success is false for a declined payment, with the reason in message. ad is the ad to show after
 * paying, null when there is none.
 */
class FinancePayResponse {
    var success: Boolean = false
    var message: String = ""
    var payinfoId: Int = 0
    var paymentId: Int = 0
    var sn: String = ""
    var ad: Ad? = null
}
