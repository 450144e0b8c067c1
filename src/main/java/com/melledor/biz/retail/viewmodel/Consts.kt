/*
 * Integer codes shared by the view models: scan modes, request states for queries, and payment
 * states. Values repeat across groups, so compare a code only with codes from its own group.
 */
package com.melledor.biz.retail.viewmodel

class Consts {
    companion object {
        const val SCAN_MODE_NONE = 0
        const val SCAN_MODE_PRODUCT = 1
        const val SCAN_MODE_PAY = 2
        const val SCAN_MODE_MEMBER = 3
        const val SCAN_MODE_COUPON = 4

        const val PRODUCT_STATE_NONE = 0
        const val PRODUCT_STATE_QUERYING = 1
        const val PRODUCT_STATE_SUCCESS = 2
        const val PRODUCT_STATE_FAIL = 3

        const val PAY_STATE_NONE = 0
        const val PAY_STATE_ING = 1
        const val PAY_STATE_SUCCESS =  2
        const val PAY_STATE_FAIL =  3
        const val PAY_STATE_ERROR =  4
    }
}
