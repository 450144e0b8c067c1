// Stand-in for the Alipay face device SDK's com.alipay.zoloz.smile2pay.service.ZolozCallback.
package com.alipay.zoloz.smile2pay.service

/**
 * Receives the answer of one Zoloz call.
 */
interface ZolozCallback {
    fun response(resultMap: MutableMap<Any, Any>?)
}
