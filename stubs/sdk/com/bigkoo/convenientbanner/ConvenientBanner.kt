// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.ConvenientBanner: a horizontal pager
// built on RecyclerView, with a row of page indicators and pages turned on a timer.
package com.bigkoo.convenientbanner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.bigkoo.convenientbanner.listener.OnPageChangeListener

/**
 * Shows one page of the list given to setPages at a time. The list is held, not copied: after changing it, call
 * notifyDataSetChanged. Inflatable from XML.
 */
class ConvenientBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Only centring is offered here. The library's enum also has ALIGN_PARENT_LEFT and
     * ALIGN_PARENT_RIGHT.
     */
    enum class PageIndicatorAlign { CENTER_HORIZONTAL }

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val pager = RecyclerView(context)
    private val indicator = LinearLayout(context)
    private val timer = Handler(Looper.getMainLooper())

    private var creator: CBViewHolderCreator? = null
    private var pages: List<*> = emptyList<Any>()
    private var indicatorIds: IntArray? = null
    private var pageChangeListener: OnPageChangeListener? = null
    private var itemClickListener: OnItemClickListener? = null
    private var currentPage = 0
    private var turningTime = 0L

    /**
     * Moves to the next page (after the last one, back to the first) and comes again after turningTime.
     */
    private val turnPage = object : Runnable {
        override fun run() {
            if (pages.size > 1) {
                showPage((currentPage + 1) % pages.size)
            }
            timer.postDelayed(this, turningTime)
        }
    }

    init {
        pager.layoutManager = layoutManager
        pager.adapter = PageAdapter()
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                pageChangeListener?.onScrollStateChanged(recyclerView, newState)
                // A swipe ends with the page snapped fully into view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val page = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (page != RecyclerView.NO_POSITION) {
                        selectPage(page)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pageChangeListener?.onScrolled(recyclerView, dx, dy)
            }
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setPages(creator: CBViewHolderCreator, datas: List<*>): ConvenientBanner {
        this.creator = creator
        pages = datas
        notifyDataSetChanged()
        return this
    }

    /**
     * [ids] holds two drawables: the indicator of the other pages, then the current page's.
     */
    fun setPageIndicator(ids: IntArray): ConvenientBanner {
        indicatorIds = ids
        updateIndicator()
        return this
    }

    fun setPageIndicatorAlign(align: PageIndicatorAlign): ConvenientBanner {
        (indicator.layoutParams as LayoutParams).gravity = when (align) {
            PageIndicatorAlign.CENTER_HORIZONTAL -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        indicator.requestLayout()
        return this
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener): ConvenientBanner {
        pageChangeListener = listener
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): ConvenientBanner {
        itemClickListener = listener
        return this
    }

    fun setPointViewVisible(visible: Boolean) {
        indicator.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Turns to the next page every [autoTurningTime] milliseconds, the first time [autoTurningTime] from now.
     */
    fun startTurning(autoTurningTime: Long) {
        // Turning goes on while the user touches the banner. The library stops it on a touch and
        // resumes it when the finger lifts.
        turningTime = autoTurningTime
        timer.removeCallbacks(turnPage)
        timer.postDelayed(turnPage, autoTurningTime)
    }

    /**
     * Resumes turning with the last interval given; does nothing if none was given yet.
     */
    fun startTurning() {
        if (turningTime > 0) {
            startTurning(turningTime)
        }
    }

    fun stopTurning() {
        timer.removeCallbacks(turnPage)
    }

    fun notifyDataSetChanged() {
        pager.adapter!!.notifyDataSetChanged()
        if (currentPage >= pages.size) {
            currentPage = 0
        }
        updateIndicator()
    }

    private fun showPage(page: Int) {
        pager.scrollToPosition(page)
        selectPage(page)
    }

    private fun selectPage(page: Int) {
        if (page != currentPage) {
            currentPage = page
            updateIndicator()
            pageChangeListener?.onPageSelected(page)
        }
    }

    private fun updateIndicator() {
        val ids = indicatorIds ?: return
        indicator.removeAllViews()
        for (i in pages.indices) {
            val dot = ImageView(context)
            dot.setImageResource(if (i == currentPage) ids[1] else ids[0])
            indicator.addView(dot)
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<Holder<*>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<*> {
            val view = LayoutInflater.from(parent.context).inflate(creator!!.getLayoutId(), parent, false)
            val holder = creator!!.createHolder(view)
            holder.initView(view)
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(holder.bindingAdapterPosition)
            }
            return holder
        }

        /**
         * The item count is just the page count, so a swipe stops at the first and last page. The
         * library loops by default, so a swipe passes from the last page to the first.
         */
        override fun getItemCount(): Int = pages.size

        override fun onBindViewHolder(holder: Holder<*>, position: Int) {
            @Suppress("UNCHECKED_CAST")
            (holder as Holder<Any?>).updateUI(pages[position])
        }
    }
}
