/*
 * Shows a payment-in-progress screen with no title bar, in full screen, and bound to the
 * activity's shared CommonViewModel.
 */
package com.melledor.biz.retail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.melledor.biz.retail.smart.databinding.DialogPayingBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.utils.SystemUIUtils

/**
 * 支付中对话框
 */
class PayingDialog : DialogFragment() {
    private lateinit var binding: DialogPayingBinding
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
        binding = DialogPayingBinding.inflate(inflater, container, false)
        // With cancel off and no dismiss call in this class, the dialog stays open until other
        // code dismisses it.
        isCancelable = false
        binding.lifecycleOwner = this
        val activity = activity ?: throw Exception("Invalid Activity")
        // Using the activity as owner gives this dialog the same model instance the rest of the
        // screen updates, so its bindings follow that shared state.
        viewModel = ViewModelProvider(activity)[CommonViewModel::class.java]
        binding.viewModel = viewModel

        // 返回视图
        return binding.root
    }
}
