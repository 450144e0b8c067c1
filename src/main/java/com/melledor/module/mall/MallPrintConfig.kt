/*
 * Gson fills posLogo from pos_logo; it stays empty when the answer omits it.
 */
package com.melledor.module.mall

/**
 * How the mall's receipts are printed. posLogo is the address of the logo printed first.
 */
class MallPrintConfig {
    var posLogo: String = ""
}
