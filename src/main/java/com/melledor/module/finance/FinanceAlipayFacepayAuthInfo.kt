/*
 * Answer of RetailsmartApi.getAlipayFacepayAuthInfo. success is an Int, so a check compares it
 * with 1, not with true.
 */
package com.melledor.module.finance

/**
 * success is 1 when the server started a verification; zimId and zimInitClientData then belong to
 * it.
 */
class FinanceAlipayFacepayAuthInfo {
    var success: Int = 0
    var zimId: String = ""
    var zimInitClientData: String = ""
}
