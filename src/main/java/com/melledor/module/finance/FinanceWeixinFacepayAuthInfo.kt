/*
 * Answer of RetailsmartApi.getWeixinFacepayAuthInfo. Since expiresIn is absolute, the info is
 * still current while System.currentTimeMillis() / 1000 is below it.
 */
package com.melledor.module.finance

/**
 * WeChat face pay authorization. The sub-merchant fields are empty when there is no sub-merchant.
 * expiresIn is the time it expires, in seconds since the epoch.
 */
class FinanceWeixinFacepayAuthInfo {
    var appid: String = ""
    var mchId: String = ""
    var shopId: Int = 0
    var authinfo: String = ""
    var subAppid: String = ""
    var subMchId: String = ""
    var expiresIn: Long = 0
}
