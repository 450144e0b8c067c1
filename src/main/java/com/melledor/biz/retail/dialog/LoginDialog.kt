/*
 * Blocks the screen while the device authorizes itself against the retail service by its serial
 * number, and closes only when that succeeds. login runs each time the dialog starts and again
 * when the message view is tapped. On success, the returned token, mall, payees and shop are kept
 * on the service singleton, and the mall is pushed into the activity's shared view model. On
 * failure, a state and a message in that model show the error.
 */
package com.melledor.biz.retail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.melledor.biz.retail.smart.databinding.DialogLoginBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.iot.IotService
import com.melledor.retail.smart.Auth
import com.melledor.retail.smart.RetailsmartService
import com.melledor.utils.SystemUIUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 系统登录对话框
 */
class LoginDialog : DialogFragment() {
    private lateinit var binding: DialogLoginBinding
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
        binding = DialogLoginBinding.inflate(inflater, container, false)
        // Back and outside taps cannot close it, so only a successful login does.
        isCancelable = false
        binding.lifecycleOwner = this
        val activity = activity ?: throw Exception("Invalid Activity")
        // Activity scoped, so the login state and mall written here are seen by the activity and
        // by the other dialogs that use CommonViewModel.
        viewModel = ViewModelProvider(activity)[CommonViewModel::class.java]
        binding.viewModel = viewModel
        binding.lvMsg.setOnClickListener {
            login()
        }
        // 返回视图
        return binding.root
    }

    /**
     * Runs on every start, so bringing the dialog back to the foreground begins a new
     * authorization.
     */
    override fun onStart() {
        super.onStart()
        login()
    }

    /**
     * State codes used: 0 while the request is pending, 1 on success, 2 on any error.
     */
    fun login(){
        // 进入登录状态，并处理登录事件
        viewModel.currentLoginState.value = 0
        // 授权API
        val api = RetailsmartService.getInstance().api
        // 获得设备SN
        val device = IotService.getInstance().device!!
        // Retrofit delivers enqueue callbacks on the Android main thread by default, which allows
        // LiveData values to be set directly in them.
        api.auth(device.sn).enqueue(object : Callback<Auth> {
            override fun onResponse(call: Call<Auth>, response: Response<Auth>) {
                if (response.isSuccessful) {
                    // 授权成功，将服务记录状态
                    RetailsmartService.getInstance().apply {
                        token = response.body()!!.token
                        mall = response.body()!!.mall
                        payees = response.body()!!.payees
                        shop = response.body()!!.shop
                    }
                    // 更新ViewModel
                    viewModel.mall.value = response.body()!!.mall
                    // 关闭窗体
                    viewModel.currentLoginState.value = 1
                    dismiss()
                } else {
                    // 登录失败
                    viewModel.currentLoginState.value = 2
                    // 错误内容只能读取一次
                    val message = response.errorBody()!!.string()
                    // The text also tells the user to tap to retry, which the lvMsg listener
                    // supports.
                    viewModel.currentLoginMessage.value = "${message}\n\n点击重新授权"
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                }
            }

            // Reached when no HTTP response arrived at all. Only the message is set here, and no
            // toast is shown.
            override fun onFailure(call: Call<Auth>, t: Throwable) {
                // 失败回调
                viewModel.currentLoginState.value = 2
                viewModel.currentLoginMessage.value = "网络错误"
            }
        })
    }
}
