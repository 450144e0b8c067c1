// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.listener.OnItemClickListener.
package com.bigkoo.convenientbanner.listener

/**
 * A click on the page at [position].
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
