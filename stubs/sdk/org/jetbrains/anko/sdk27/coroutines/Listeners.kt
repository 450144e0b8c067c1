// Stand-in for Anko's org.jetbrains.anko.sdk27.coroutines.onClick. The callers' handlers do no suspending work,
// so the handler runs directly on the main thread, without kotlinx.coroutines.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
