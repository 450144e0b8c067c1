/*
 * Adds yes and no buttons to an Anko alert: yes finishes the activity, and no only lets the dialog
 * close.
 */
package com.melledor.biz.retail.smart

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

class ExitPromptBuilder(private val activity: MainActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
  override fun invoke(builder: AlertBuilder<out DialogInterface>) {
    builder.positiveButton(android.R.string.yes) {
      activity.finish()
    }
    builder.negativeButton(android.R.string.no) {
    }
  }
}
