/*
 * Shows the unregistered-product notice from the activity's shared view model for one second, then
 * closes itself and clears the current product.
 */
package com.melledor.biz.retail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.melledor.biz.retail.smart.databinding.DialogProductBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.utils.SystemUIUtils

/**
 * 未备案商品对话框
 */
class ProductDialog : DialogFragment() {
    private lateinit var binding: DialogProductBinding
    private lateinit var viewModel: CommonViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 隐藏标题
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 窗体属性
        dialog!!.window!!.apply {
            // 设置沉浸式窗体
            SystemUIUtils.setStickFullScreen(this.decorView)
        }

        // 关联视图和视模型
        binding = DialogProductBinding.inflate(inflater, container, false)
        // The dialog is not cancelable, so the timer below is the only way this class closes it.
        isCancelable = false
        binding.lifecycleOwner = this
        val activity = activity ?: throw Exception("Invalid Activity")
        viewModel = ViewModelProvider(activity)[CommonViewModel::class.java]
        binding.viewModel = viewModel
        // The runnable runs on the main thread about 1000 ms after the view is created. It
        // dismisses first and then sets currentProduct to null, resetting the shared value this
        // dialog displayed.
        binding.root.postDelayed({ dismiss(); viewModel.currentProduct.value = null }, 1000)
        // 返回视图
        return binding.root
    }
}
