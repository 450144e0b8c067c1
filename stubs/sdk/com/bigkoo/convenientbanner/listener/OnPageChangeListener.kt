// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.listener.OnPageChangeListener.
package com.bigkoo.convenientbanner.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * The pager's scroll events, and onPageSelected each time another page becomes the current one.
 */
interface OnPageChangeListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)

    fun onPageSelected(index: Int)
}
