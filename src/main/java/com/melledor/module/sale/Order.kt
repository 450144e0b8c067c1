/*
 * Sent whole by RetailsmartApi.postOrder. Gson writes each property under its snake_case name,
 * such as payInfoId as pay_info_id, with products as a nested list of OrderProduct.
 */
package com.melledor.module.sale

class Order {
    var id: Int = 0
    var sn: String = ""
    var mallId: Int = 0
    var customerId: Int = 0
    var fromType: Int = 0
    var shipStatus: Int = 0
    var payStatus: Int = 0
    var orderStatus: Int = 0
    var orderAmount: Double = 0.0
    var productAmount: Double = 0.0
    var coupon: Double = 0.0
    var products: MutableList<OrderProduct> = arrayListOf()
    var payeeId: Int = 0
    var payment: String = ""
    var payInfoId: Int = 0
    var paymentId: Int = 0
}
