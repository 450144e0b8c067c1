/*
 * Looks up a product from a typed key in a full-screen dialog and hands the result to the opener.
 * The caller sets customerId and callback first. Enter passes customerId to
 * BarcodeViewModel.query, and a non-null product then reaches the callback and closes the dialog.
 */
package com.melledor.biz.retail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melledor.biz.retail.smart.databinding.DialogBarcodeBinding
import com.melledor.biz.retail.viewmodel.BarcodeViewModel
import com.melledor.module.product.Product
import com.melledor.utils.SystemUIUtils

class BarcodeDialog(): DialogFragment() {

    private lateinit var binding: DialogBarcodeBinding

    /**
     * Defaults to 0 and is read only when Enter is pressed.
     */
    var customerId: Int = 0
    var callback: (Product) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.let {
            SystemUIUtils.setStickFullScreen(it.decorView)
        }

        binding = DialogBarcodeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // viewModel
        val viewModel: BarcodeViewModel = ViewModelProvider(this).get(BarcodeViewModel::class.java)
        // Scoped to this dialog, so each dialog instance gets its own BarcodeViewModel.
        binding.viewModel = viewModel

        binding.ibClose.setOnClickListener {
            dismiss()
        }

        binding.btnEnter.setOnClickListener {
            // A null or empty key sends no query.
            if (viewModel.key.value != null && viewModel.key.value!!.isNotEmpty()) {
                viewModel.query(customerId)
            }
        }

        // A null product is ignored and the dialog stays open.
        viewModel.product.observe(viewLifecycleOwner, Observer {
            it?.let { product ->
                callback(product)
                dismiss()
            }

        })

        return binding.root
    }

}
