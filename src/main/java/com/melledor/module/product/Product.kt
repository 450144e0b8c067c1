/*
 * Answer of the UPC and tag lookups. Gson fills priceOriginal from price_original, and omitted
 * fields keep their empty or zero defaults.
 */
package com.melledor.module.product

/**
 * price is the price charged (the member price when one applies); priceOriginal is the normal
 * price.
 */
class Product {
    var id: Int = 0
    var name: String = ""
    var price: Double = 0.0
    var priceOriginal: Double = 0.0
    var upc: String = ""
    var image: String = ""
    var spec: String = ""
    var unit: String = ""
}
