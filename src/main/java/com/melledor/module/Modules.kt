/*
 * SALE_ORDER fits the module query of RetailsmartApi.getOrderPrint and
 * RetailsmartService.printOrder.
 */
package com.melledor.module

class Modules {
    /**
     * Module names the server knows an order by, e.g. when a receipt is printed.
     */
    companion object {
        const val SALE_ORDER = "SALE_ORDER"
    }
}
