/*
 * Gson maps productId and priceOriginal to product_id and price_original. List lookups such as
 * remove or indexOf match only the same instance.
 */
package com.melledor.module.sale

/**
 * One line of an order or of the cart. Not a data class: two lines are equal only when they are
 * the same object.
 */
class OrderProduct {
    var productId: Int = 0
    var name: String = ""
    var qty: Int = 0
    var price: Double = 0.0
    var priceOriginal: Double = 0.0
    var upc: String = ""
    var image: String = ""
    var unit: String = ""
}
