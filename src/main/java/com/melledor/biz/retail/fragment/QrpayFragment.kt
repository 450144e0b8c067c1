/*
 * Shows the QR payment screen bound to the activity-shared CommonViewModel. When IotService
 * reports hardware 302, it also asks MainActivity to open the camera scan while the view is being
 * created.
 */
package com.melledor.biz.retail.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melledor.biz.retail.smart.MainActivity
import com.melledor.biz.retail.smart.databinding.FragmentQrpayBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.iot.IotService

class QrpayFragment : Fragment() {

    private lateinit var binding: FragmentQrpayBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentQrpayBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        activity?.apply {
            // Fetched from the activity scope and used here only to bind the layout.
            var viewModel = ViewModelProvider(
                this
            ).get(CommonViewModel::class.java) ?: throw Exception("Invalid Activity")
            binding!!.viewModel = viewModel
            Log.d("HARDWARE", "start openWxpayCameraScan")
            // The scan is started from onCreateView, so each recreation of the view opens it
            // again; without that hardware, no scan is started.
            if (IotService.instance.hasHardward(302)) {
                (activity as MainActivity).openWxpayCameraScan()
            }
        } ?: throw Exception("Invalid Activity")
        return binding!!.root
    }
}
