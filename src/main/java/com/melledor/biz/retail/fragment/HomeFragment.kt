/*
 * Home screen that shows a rotating ad banner and buttons for member login, starting the cart, and
 * a version and exit control. It shares CommonViewModel with its activity. Each tick of `times`,
 * once a mall is set, refreshes the ad suite from AdService when none is loaded or the loaded one
 * has expired. Posting that suite to `viewModel.adSuite` refills `bannerImageList` and redraws the
 * banner. Page changes report the shown ad to AdService, and a click opens AdDialog, pausing the
 * banner until the dialog's callback restarts it.
 */
package com.melledor.biz.retail.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.melledor.ad.AdService
import com.melledor.ad.model.Ad
import com.melledor.biz.retail.dialog.AdDialog
import com.melledor.biz.retail.smart.MainActivity
import com.melledor.biz.retail.smart.R
import com.melledor.biz.retail.smart.databinding.FragmentHomeBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.biz.retail.viewmodel.Consts
import com.melledor.iot.IotService
import com.melledor.retail.smart.RetailsmartService
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.facebook.drawee.view.SimpleDraweeView

class HomeFragment : Fragment() {
    private lateinit var viewModel: CommonViewModel
    private lateinit var binding : FragmentHomeBinding

    /**
     * The banner page last reported. `onPageSelected` skips an index equal to this, so with the
     * start value 0, page 0 is not reported until another page has been selected first.
     */
    var bannerCurrentIndex = 0
    /**
     * The banner holds this same list, so the `adSuite` observer refills it in place and then
     * calls `notifyDataSetChanged` to show the new URLs.
     */
    val bannerImageList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        val activity = this.activity ?: throw Exception("Invalid Activity")
        // Scoped to the activity, so fragments of the same activity that ask this way get one
        // shared instance.
        val model = ViewModelProvider(activity).get(CommonViewModel::class.java) ?: throw Exception("Invalid Activity")

        viewModel = model

        binding.viewModel = viewModel

        // `times` serves only as a periodic trigger; its value is ignored.
        model.times.observe(this.viewLifecycleOwner, Observer<Long> {
            if(viewModel.mall.value == null) return@Observer

            if(AdService.getInstance().adSuite == null){
                updateAd()
            } else{
                val adSuite = AdService.getInstance().adSuite!!
                // `endTime` is in seconds, so the millisecond clock is divided by 1000. With an
                // `endTime` of 1700, the suite counts as expired from 1,701,000 ms, because
                // 1,700,999 / 1000 is still 1700.
                if(adSuite.endTime < System.currentTimeMillis() / 1000)
                    updateAd()
            }
        })

        binding.btnMemberLogin.setOnClickListener{

            // Opens face-pay member login when IotService reports hardware 301, and the customer
            // login screen otherwise.
            if(IotService.getInstance().hasHardward(301)){
                (this.activity as MainActivity).startWxpayFaceForMember()
            }else {
                (this.activity as MainActivity).showCustomerLogin()
            }
        }

        binding.btnStart.setOnClickListener{
            // Sets product scan mode before the cart screen opens.
            viewModel.currentScanMode.value = Consts.SCAN_MODE_PRODUCT
            (this.activity as MainActivity).showShopcart()
        }

        binding.lvVer.setOnClickListener{
            Toast.makeText(requireActivity(), "${RetailsmartService.getInstance().shop!!.name} Ver:1.2.9.19 SN:${IotService.getInstance().device!!.sn}", Toast.LENGTH_SHORT).show()
        }

        // Returning true consumes the long press, so the version toast from the click listener
        // does not also fire.
        binding.lvVer.setOnLongClickListener{
            (this.activity as MainActivity).exit()
            true
        }


        //广告栏初始化
        val convenientBanner =  binding.convenientBanner

        // Each banner page gets a NetWorkImageHolderView built on `banner_item_view`, bound by
        // position to a URL in `bannerImageList`.
        convenientBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View?): Holder<*> {
                return NetWorkImageHolderView(itemView!!)
            }

            override fun getLayoutId(): Int {
                return R.layout.banner_item_view
            }
        }, bannerImageList)
            .setPageIndicator(intArrayOf(R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused))
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL) // 设置指示器的方向
            .setOnPageChangeListener(object : OnPageChangeListener{
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
                override fun onPageSelected(index: Int) {
                    Log.d("DEBUG","onPageSelected : $index")

                    val adSuite = AdService.getInstance().adSuite!!
                    // Ignores an index with no matching ad in the current suite, and the page
                    // already recorded, so one page change reports at most one ad.
                    if(adSuite.items.size <= index || bannerCurrentIndex == index) return

                    val ad = AdService.getInstance().adSuite!!.items[index]

                    bannerCurrentIndex = index

                    Log.d("DEBUG","AD report : ${ad.sn}")
                    AdService.getInstance().reportAd(ad)
                }
            })
            .setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(position: Int) {
                    Log.d("DEBUG","ad bannder click:$position")

                    val adSuite = AdService.getInstance().adSuite!!
                    val ad = adSuite.items[position]

                    showAdContent(ad)
                }
            })

        convenientBanner.setPointViewVisible(true)

        // Turns pages every 15 seconds (15 * 1000 ms).
        convenientBanner.startTurning(15 * 1000.toLong())

        viewModel.adSuite.observe(this.viewLifecycleOwner, Observer {
            if (it != null){
                bannerImageList.clear()
                // URLs are added in the suite's item order, so banner position n matches
                // `items[n]`, which the click and page listeners index into.
                it.items.map { bannerImageList.add(it.url)}

                binding.convenientBanner.notifyDataSetChanged()
            }
        })

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        Log.d("DEBUG","home fragment :${hidden}")

        // Auto-turning stops while the fragment is hidden and restarts when it is shown again.
        if(hidden)
            binding.convenientBanner.stopTurning()
        else
            binding.convenientBanner.startTurning()
    }

    /**
     * Fetches a new suite through AdService and publishes it only on success with a non-null
     * suite. `postValue` accepts the callback from any thread.
     */
    fun updateAd()
    {
        AdService.getInstance().updateAdSuite { bSuccess ->
            if (bSuccess && AdService.getInstance().adSuite != null) {
                viewModel.adSuite.postValue(AdService.getInstance().adSuite)
            }
        }
    }

    /**
     * Stops the banner while the ad dialog is open; the dialog's callback calls `startTurning` to
     * resume it.
     */
    fun showAdContent(ad: Ad){
        val dialog = AdDialog()
        dialog.ad = ad
        dialog.callback = {
            binding.convenientBanner.startTurning()
        }

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(transaction, "AdDialog")

        binding.convenientBanner.stopTurning()
    }

    /**
     * `initView` looks up the `R.id.iv` SimpleDraweeView once and `updateUI` loads the page's URL
     * into it, so `initView` must run before `updateUI`.
     */
    class NetWorkImageHolderView(itemView: View) : Holder<String>(itemView){
        private var imageView: SimpleDraweeView? = null

        override fun initView(iv: View?) {
            imageView = iv!!.findViewById(R.id.iv)
        }

        override fun updateUI(data: String?) {
            imageView!!.setImageURI(data)
        }
    }

}
