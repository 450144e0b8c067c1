/*
 * Registers one rationale message for each of three runtime permissions with an assent
 * RationaleHandler. As a function object, it can be passed wherever a (RationaleHandler) -> Unit
 * setup block is expected. All three share one string resource.
 */
package com.melledor.biz.retail.smart

import com.afollestad.assent.Permission
import com.afollestad.assent.rationale.RationaleHandler

internal object LocationRationaleHandler : (RationaleHandler) -> Unit {
    override fun invoke(handler: RationaleHandler) {
        handler.apply {
            onPermission(
                Permission.ACCESS_COARSE_LOCATION,
                R.string.location_message
            )

            onPermission(
                Permission.WRITE_EXTERNAL_STORAGE,
                R.string.location_message
            )

            onPermission(
                Permission.READ_PHONE_STATE,
                R.string.location_message
            )
        }
    }
}
