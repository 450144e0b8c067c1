/*
 * Shows web content in a full-width dialog. onCreateView inflates the layout, wires the close
 * button and adds a WebView with JavaScript and DOM storage enabled. onStart then sizes the window
 * and loads the page, and onDismiss runs callback. The caller sets ad or url before the dialog
 * starts; ad takes precedence and its sn picks the page, and with neither set the WebView stays
 * blank.
 */
package com.melledor.biz.retail.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.melledor.ad.model.Ad
import com.melledor.biz.retail.smart.databinding.DialogAdBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.utils.SystemUIUtils

class AdDialog : DialogFragment() {
    private lateinit var binding: DialogAdBinding
    private var viewModel: CommonViewModel? = null

    var ad: Ad? = null
    var url:String?=null
    /**
     * Runs on every dismissal, including one from the close button; the default does nothing.
     */
    var callback = fun(){ }
    private  var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        SystemUIUtils.setStickFullScreen(dialog!!.window!!.decorView)
        binding = DialogAdBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        //初始化点击事件
        binding.btnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 点击关闭按钮，关闭窗口
                dismiss()
            }
        })

        val ctx = activity!!.createConfigurationContext(Configuration())
        webView = WebView(ctx )
        binding.lvWeb.addView(webView)
        webView!!.settings.apply {
            allowFileAccess = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptCanOpenWindowsAutomatically = false
            javaScriptEnabled = true
        }
        webView!!.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load each navigated link itself instead of
                // handing the link to another app.
                return false
            }
        }

        return binding.root
    }
    override fun onStart() { // 获取屏幕分辨率
        super.onStart()
        val displayMetrics = DisplayMetrics()
        // The width becomes the full screen width in pixels, while the window keeps its current
        // height attribute.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // 设置对话框款宽和高
        dialog!!.window!!.setLayout(displayMetrics.widthPixels,dialog!!.window!!.attributes.height)
        // 设置对话框背景透明
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        // Loading happens in onStart, so the page is loaded again each time the dialog becomes
        // visible.
        if(ad!=null) {
            webView!!.loadUrl("https://ad-host.example/ad/content/${ad!!.sn}")
        }else if(url!=null){
            webView!!.loadUrl(url)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.d("DEBUG", "AdDialog close")
        callback()
    }
}
