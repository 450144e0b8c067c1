/*
 * Part of Auth; Gson fills only id and name and ignores any other fields in the answer.
 */
package com.melledor.module.shop

class Shop {
    var id: Int = 0
    var name: String = ""
}
