/*
 * Shows the payment-success screen, bound to the activity-shared CommonViewModel, with a close
 * button that counts down from 15 seconds and then calls resetCurrentState. The countdown runs on
 * a Timer thread, and each tick moves to the UI thread to decrement times and refresh the button
 * through updateBtns. onStart, onStop and onHiddenChanged start and cancel the countdown so it
 * runs only while the screen is visible. Each time the screen is shown, displayAd picks an ad from
 * the current pay response, or else the first cached paid ad, reports it, and lets a tap open
 * AdDialog, which also stops the countdown.
 */
package com.melledor.biz.retail.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.melledor.ad.AdService
import com.melledor.ad.model.Ad
import com.melledor.biz.retail.dialog.AdDialog
import com.melledor.biz.retail.smart.MainActivity
import com.melledor.biz.retail.smart.databinding.FragmentPaySuccessBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class PaySuccessFragment : Fragment() {
    private lateinit var binding: FragmentPaySuccessBinding
    /**
     * Set from the activity's ViewModelProvider in onCreateView, so every method that uses it must
     * run after the view is created.
     */
    lateinit var viewModel: CommonViewModel
    /**
     * Seconds left before the screen closes itself; startTimer sets it back to 15.
     */
    var times = 15;
    /**
     * Null while no countdown is running; onStop and hiding set it back to null.
     */
    var timer:Timer? = null;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPaySuccessBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        activity?.apply {
            // Scoped to the activity rather than the fragment, so currentOrder and
            // currentPayResponse are the same objects the other screens of that activity see.
            viewModel = ViewModelProvider(this).get(CommonViewModel::class.java) ?: throw Exception("Invalid Activity")
            binding.viewModel = viewModel
            binding.btnBackHome.setOnClickListener {
                viewModel.resetCurrentState()
            }
            binding.tvPrintOrder.setOnClickListener {
                Log.d("APP", "rep print order")
                // The reprint goes through MainActivity only when an order is present; with no
                // order the tap just logs.
                if (viewModel.currentOrder.value != null) {
                    var order = viewModel.currentOrder.value
                    Log.d("APP", "rep print order:${order!!.id}")
                    (activity as MainActivity).printOrder(viewModel.currentOrder.value!!)

                }

            }
        } ?: throw Exception("Invalid Activity")
        return binding!!.root
    }

    fun updateBtns() {

        // After 15 one-second ticks, times goes from 15 to 0 and control is handed back through
        // resetCurrentState; before that, the label shows the seconds left.
        if(times==0){
            viewModel.resetCurrentState();
        }else{
            binding.btnBackHome.setText("关闭（${times}s）");
        }
    }

    override fun onStart() {
        super.onStart();
        Log.d("DEBUG","pay success fragment onStart:");
        //自动关闭: only while shown; a hidden screen starts it when it is shown again
        if(!isHidden){
            startTimer();
            displayAd();
        }
    }

    override fun onStop() {
        super.onStop();
        // The countdown stops with the screen and starts again in onStart.
        timer?.cancel();
        timer = null;
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("DEBUG","pay success fragment :$hidden");
        //自动关闭
        if(hidden){
            timer?.cancel();
            timer = null;
        }else{
            startTimer();
            displayAd();
        }
    }

    /**
     * Each start cancels a running countdown and restarts it at 15, so showing the screen again
     * always gives the full 15 seconds.
     */
    fun startTimer(){
        timer?.cancel();
        times=15;
        binding.btnBackHome.setText("关闭（${times}s）");
        timer = Timer("paySuccessTimer",false);
        // The first tick fires after 1000 ms and then every 1000 ms. run executes on the timer's
        // own thread, so the counter and label changes are posted to the UI thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                requireActivity().runOnUiThread {
                    times-- ;
                    updateBtns();
                }
            }
        },1000,1000);
    }

    fun displayAd(){
        // An ad carried by the current pay response takes precedence, and the early return keeps
        // the cached ad from replacing it.
        var payResp = viewModel.currentPayResponse.value;
        if(payResp?.ad!=null){
            var ad = payResp.ad;
            binding.adIv.setImageURI(ad!!.url);
            Log.d("DEBUG","AD report pay success : ${ad!!.sn}")
            // The ad is reported on every display, so showing the screen again reports it again.
            AdService.instance.reportAd(ad!!);
            binding.adIv.setOnClickListener {
                showAdContent(ad);
            }
            return;
        }

        //get ad from cache
        if(AdService.instance.adSuite!=null && !AdService.instance.adSuite!!.payed.isNullOrEmpty()){
            var ad = AdService.instance.adSuite!!.payed[0];
            binding.adIv.setImageURI(ad!!.url);
            Log.d("DEBUG","AD report pay success : ${ad!!.sn}")
            AdService.instance.reportAd(ad!!);
            binding.adIv.setOnClickListener {
                showAdContent(ad);
            }
        }
    }

    fun showAdContent(ad: Ad) {
        val mAdDialog = AdDialog()
        mAdDialog.ad = ad
        // Closing the ad dialog ends the flow the same way an expired countdown does.
        mAdDialog.callback = {
            viewModel.resetCurrentState()
        }
        val fragmentManager: FragmentManager  = activity!!.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        mAdDialog.show(fragmentTransaction, "AdDialog")
        // The countdown stops so the screen does not reset underneath the open dialog; the
        // dialog's callback does the reset instead.
        timer?.cancel();
    }
}
