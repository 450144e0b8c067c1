// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.holder.Holder: the view holder of one
// banner page.
package com.bigkoo.convenientbanner.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The banner calls initView once with the page's inflated view, then updateUI with that page's data each time the
 * page is bound.
 */
abstract class Holder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun initView(itemView: View?)

    abstract fun updateUI(data: T?)
}
