/*
 * The constant names pair with Order's shipStatus, payStatus, orderStatus and fromType fields, and
 * only one value of each is named here.
 */
package com.melledor.module.sale

class SaleConst {
    /**
     * Status codes an order is uploaded with.
     */
    companion object {
        // Picked up in store: the customer takes the goods at the kiosk.
        const val SALE_ORDER_SHIPPING_STATUS_PUIS = 3
        const val SALE_ORDER_PAYMENT_STATUS_PAYED = 1
        const val SALE_ORDER_STATUS_FINISH = 2
        const val SALE_ORDER_FROM_TYPE_SMART_DEVICE = 4
    }
}
