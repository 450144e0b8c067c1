// Stand-in for createSnackBarRationale of Assent's "rationales" artifact, which Maven Central does not serve (only
// Assent's core and coroutines are there): a RationaleHandler of Assent core that shows each rationale in a
// Material Snackbar.
package com.afollestad.assent.rationale

import android.app.Activity
import android.view.View
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the rationale in a Snackbar on [root] until the user taps OK (the request goes on) or swipes it away
 * (the permission is denied).
 */
internal class SnackBarRationaleHandler(private val root: View, context: Activity) :
    RationaleHandler(context, { permissions, requestCode, handler, callback ->
        context.askForPermissions(
            *permissions, requestCode = requestCode, rationaleHandler = handler, callback = callback
        )
    }) {
    private var snackBar: Snackbar? = null

    override fun showRationale(permission: Permission, message: CharSequence, confirm: ConfirmCallback) {
        snackBar = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(android.R.string.ok) { confirm.invoke(true) }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (event == DISMISS_EVENT_SWIPE) {
                        confirm.invoke(false)
                    }
                }
            })
        snackBar!!.show()
    }

    override fun onDestroy() {
        snackBar?.dismiss()
        snackBar = null
    }
}

/**
 * A rationale handler showing its messages in Snackbars on [root]; [block] sets the message of each permission.
 */
fun Activity.createSnackBarRationale(root: View, block: RationaleHandler.() -> Unit): RationaleHandler =
    SnackBarRationaleHandler(root, this).apply(block)
