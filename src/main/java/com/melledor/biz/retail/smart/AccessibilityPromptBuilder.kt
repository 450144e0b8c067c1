/*
 * Adds yes and no buttons to an Anko alert built for the given activity.
 */
package com.melledor.biz.retail.smart

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import org.jetbrains.anko.AlertBuilder

class AccessibilityPromptBuilder(private val activity: MainActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
  override fun invoke(builder: AlertBuilder<out DialogInterface>) {
    // Yes opens the system accessibility settings screen; no just lets the dialog close.
    builder.positiveButton(android.R.string.yes) {
      activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }
    builder.negativeButton(android.R.string.no) {

    }
  }
}
