// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.holder.CBViewHolderCreator.
package com.bigkoo.convenientbanner.holder

import android.view.View

/**
 * Makes the banner's pages: the banner inflates getLayoutId() and hands the view to createHolder.
 */
interface CBViewHolderCreator {
    fun createHolder(itemView: View?): Holder<*>

    fun getLayoutId(): Int
}
