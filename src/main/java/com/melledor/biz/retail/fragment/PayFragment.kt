/*
 * Payment screen that binds the activity-scoped CommonViewModel to its layout. Each time its view
 * is created, it sets the pay type to 1 and installs `eventCancelPay` on the shared model to zero
 * `currentPayMoney`. That handler lives on the model, not on this fragment, and the binding reads
 * the same model.
 */
package com.melledor.biz.retail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.melledor.biz.retail.smart.databinding.FragmentPayBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel

class PayFragment : Fragment() {
    private lateinit var binding : FragmentPayBinding

    var callbackCancel : () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPayBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        val activity = this.activity ?: throw Exception("Invalid Activity")
        val model = ViewModelProvider(activity).get(CommonViewModel::class.java) ?: throw Exception("Invalid Activity")


        binding.viewModel = model

        // Assigning replaces any earlier handler, since the model keeps a single `eventCancelPay`
        // function.
        model.eventCancelPay = {
            model.currentPayMoney.value = 0.0
        }

        // `currentPayType` is set to 1 on every view creation, overriding whatever an earlier
        // screen left there.
        model.currentPayType.value = 1

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val activity = this.activity!!
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }
}
