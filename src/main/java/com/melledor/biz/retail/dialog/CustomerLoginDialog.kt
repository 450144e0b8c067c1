/*
 * Shows a member login form whose button either logs a member in or binds one to the given openid
 * and nickname, depending on mode. The caller sets mode, openid, nickname and callback before the
 * view is created, and mode is copied into a view model owned by this dialog. When that model's
 * customer becomes non-null, the callback receives it and the dialog closes.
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
import com.melledor.biz.retail.smart.databinding.DialogCustomerLoginBinding
import com.melledor.biz.retail.viewmodel.CustomerLoginViewModel
import com.melledor.module.customer.Customer
import com.melledor.utils.SystemUIUtils

/**
 * 会员登录对话框
 */
class CustomerLoginDialog : DialogFragment() {
    private lateinit var binding: DialogCustomerLoginBinding
    /**
     * Read in two places: it is copied once into the model when the view is created, and read
     * again on each tap. 0 logs in, 1 binds, and any other value makes the tap do nothing.
     */
    var mode = 0
    var openid = ""
    var nickname = ""
    // 登录用户
    var callback: (Customer) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 隐藏标题
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 窗体属性
        dialog!!.window!!.apply {
            // 设置沉浸式窗体
            SystemUIUtils.setStickFullScreen(this.decorView)
        }
        // 关联视图和视模型
        binding = DialogCustomerLoginBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so its key and customer are not shared with other screens and
        // are dropped with the dialog.
        val model = ViewModelProvider(this)[CustomerLoginViewModel::class.java]
        model.mode.value = mode
        binding.viewModel = model
        // 关闭当前窗体
        binding.ibClose.setOnClickListener {
            // Closing here never calls callback.
            dismiss()
        }
        // 登录
        binding.btnLogin.setOnClickListener {
            // A null or empty key makes the tap a no-op.
            val key = model.key.value ?: ""
            if (key.isNotEmpty()) {
                if (mode == 0) {
                    // 会员登录
                    model.login()
                } else if (mode == 1) {
                    // 绑定用户
                    model.bind(openid, nickname)
                }
            }
        }
        // 输出事件处理
        model.customer.observe(viewLifecycleOwner, Observer { customer ->
            if (customer != null) {
                // 返回会员信息
                callback(customer)
                // 关闭当前窗体
                dismiss()
            }
        })
        // 返回视图
        return binding.root
    }

}
