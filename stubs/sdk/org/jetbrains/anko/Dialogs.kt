// Stand-in for Anko's dialogs (org.jetbrains.anko.alert, AlertBuilder, yesButton): builds and shows a real
// androidx.appcompat AlertDialog.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * An alert being built: the buttons are added by the init block, show() builds and shows the dialog.
 */
interface AlertBuilder<out D : DialogInterface> {
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}

/**
 * AlertBuilder over androidx.appcompat's AlertDialog.Builder; the context needs an AppCompat theme.
 */
internal class AppCompatAlertBuilder(ctx: Context, title: CharSequence, message: CharSequence) :
    AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx).setTitle(title).setMessage(message)

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}

/**
 * Here the title and init must be given; Anko's alert lets both be left out, and it builds a
 * framework android.app.AlertDialog rather than an AppCompat one.
 */
fun Context.alert(
    message: CharSequence,
    title: CharSequence,
    init: AlertBuilder<DialogInterface>.() -> Unit
): AlertBuilder<DialogInterface> = AppCompatAlertBuilder(this, title, message).apply(init)

/**
 * The same alert with its message and title taken from string resources.
 */
fun Context.alert(
    messageResource: Int,
    titleResource: Int,
    init: AlertBuilder<DialogInterface>.() -> Unit
): AlertBuilder<DialogInterface> = alert(getText(messageResource), getText(titleResource), init)

/**
 * A positive button labelled with the system "yes" text.
 */
@Suppress("DEPRECATION")
fun AlertBuilder<*>.yesButton(handler: (dialog: DialogInterface) -> Unit) =
    positiveButton(android.R.string.yes, handler)
