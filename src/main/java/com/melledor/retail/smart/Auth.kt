/*
 * Parsed with snake_case naming. A field the answer omits keeps its default here, so an omitted
 * mall or shop stays an empty object rather than null.
 */
package com.melledor.retail.smart

import com.melledor.module.finance.FinancePayee
import com.melledor.module.mall.Mall
import com.melledor.module.shop.Shop

/**
 * What the server answers when it authorizes a kiosk: the token for later calls and the kiosk's
 * mall, payees and shop.
 */
class Auth {
    var token: String = ""
    var mall: Mall = Mall()
    var payees: List<FinancePayee> = listOf()
    var shop: Shop = Shop()
}
