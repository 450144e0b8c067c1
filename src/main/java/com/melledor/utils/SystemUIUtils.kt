/*
 * Turns a view's window to sticky immersive full screen by setting its system UI flags; the
 * function lives in the companion, so callers need no instance.
 */
package com.melledor.utils

import android.view.View

class SystemUIUtils {
    companion object {
        /**
         * Hides the status and navigation bars; a swipe shows them for a moment only, and the
         * layout does not move when they show.
         */
        fun setStickFullScreen(view: View) {
            // Assigning replaces every flag set before rather than adding to them.
            view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
