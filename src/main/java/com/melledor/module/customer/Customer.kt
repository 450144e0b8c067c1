/*
 * Returned by RetailsmartApi's find and bind calls; Gson reads moneyCardId and moneyCardSn from
 * money_card_id and money_card_sn.
 */
package com.melledor.module.customer

/**
 * A member. moneyCardId is 0 when the member has no money card; money is the card's balance.
 */
class Customer {
    var id: Int = 0
    var name: String = ""
    var image: String = ""
    var telephone: String = ""
    var money: Double = 0.0
    var moneyCardId: Int = 0
    var moneyCardSn: String = ""
}
