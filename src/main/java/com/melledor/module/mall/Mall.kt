/*
 * printConfig keeps its empty default when the answer omits it.
 */
package com.melledor.module.mall

class Mall {
    var id: Int = 0
    var image: String = ""
    var printConfig: MallPrintConfig = MallPrintConfig()
}
