/*
 * Shows a full-screen dialog where the shopper picks how to pay the current total: member card, QR
 * code or face payment. It then runs the chosen payment against the backend payee API. The
 * customer and total come from the activity-scoped CommonViewModel. Results go back through the
 * same view model (currentPayResponse, currentPayState, currentPayMessage and uploadOrder), so the
 * host activity can react after this dialog is dismissed. Card pay posts directly. WeChat face pay
 * gets a face code from WxPayFace, posts it, then updates the device result and reports the order.
 * Alipay face pay chains Zoloz meta info, a server auth call, Zoloz verification and the pay post.
 */
package com.melledor.biz.retail.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alipay.zoloz.smile2pay.service.Zoloz
import com.alipay.zoloz.smile2pay.service.ZolozCallback
import com.melledor.biz.common.consts.ConstModules
import com.melledor.biz.common.service.TtsService
import com.melledor.biz.common.util.Utils
import com.melledor.biz.retail.smart.MainActivity
import com.melledor.biz.retail.smart.R
import com.melledor.biz.retail.smart.databinding.DialogSelectPaymentBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.biz.retail.viewmodel.Consts
import com.melledor.iot.IotService
import com.melledor.module.finance.FinanceAlipayFacepayAuthInfo
import com.melledor.module.finance.FinancePayResponse
import com.melledor.module.finance.FinancePayee
import com.melledor.retail.smart.RetailsmartService
import com.melledor.utils.SystemUIUtils
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace
import java.text.NumberFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 支付方式选择
 */
class SelectPaymentDialog : DialogFragment() {
    /**
     * Set in onCreateView and used later by showPayment and by the card-pay callbacks, so nothing
     * may read it before onCreateView has run.
     */
    private lateinit var binding: DialogSelectPaymentBinding
    /**
     * Filled from the host activity's ViewModelProvider, so the dialog and the activity share one
     * CommonViewModel instance: totals and customers set elsewhere are read here, and states
     * posted here reach the activity's observers.
     */
    lateinit var viewModel: CommonViewModel

    /**
     * Inflates the layout, binds the shared view model and wires the close, face, QR and card
     * handlers. The dialog window already exists at this point, which the dialog!! calls rely on.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // A window feature has to be requested before the dialog's content view is set, and
        // DialogFragment sets that content only after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window.apply {
            SystemUIUtils.setStickFullScreen(this!!.decorView)
        }
        this.binding = DialogSelectPaymentBinding.inflate(inflater, container, false)
        // Giving the binding a lifecycle owner lets layout expressions on viewModel's LiveData
        // refresh automatically while the dialog is alive.
        this.binding.lifecycleOwner = this

        // Scoping to the activity, not the fragment, is what makes the view model shared; with no
        // attached activity the dialog throws instead of running without state.
        viewModel = activity?.run {
            ViewModelProvider(this).get(CommonViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        this.binding.viewModel = this.viewModel

        // Closing only dismisses; no payment state or scan mode is touched.
        this.binding.ibClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        // Hardware 300: WeChat face pay, 310: Alipay face pay
        this.binding.lvFace.setOnClickListener(object : View.OnClickListener {
            // Hardware 300 is tested first, so on a device reporting both only the WeChat path
            // runs; with neither present the tap does nothing. The dialog is dismissed before the
            // face flow starts, so later results surface through the view model and speech.
            override fun onClick(view: View?) {
                if (IotService.getInstance().hasHardward(300)) {
                    // Without a configured payee for the detected hardware, the tap only speaks an
                    // unavailable message and the dialog stays open.
                    if (RetailsmartService.getInstance().weixinFacepayPayee != null) {
                        dismiss()
                        startWxfacePay()
                    } else {
                        TtsService.speak("微信刷脸支付不可用！")
                    }
                } else if (IotService.getInstance()
                                .hasHardward(310)
                ) {
                    if (RetailsmartService.getInstance().alipayFacepayPayee != null) {
                        dismiss()
                        startAlipayFacePay()
                    } else {
                        TtsService.speak("支付宝刷脸付不可用！")
                    }
                }
            }
        })

        // Sets the shared scan mode to SCAN_MODE_PAY before the host shows the QR pay view, so
        // observers of currentScanMode already see pay mode when it appears; the host must be a
        // MainActivity for the cast to succeed.
        this.binding.lvQr.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
                viewModel.currentScanMode.value = Consts.SCAN_MODE_PAY
                (activity as MainActivity).showQrcodePay()
            }
        })

        this.binding.lvCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The balance is checked locally before any request. Example: money 12.5 against a
                // total of "15.00" compares below zero, so a toast and spoken message appear and
                // the dialog stays open; an equal balance passes. The card row is only visible
                // when a customer is set (see showPayment).
                val money = viewModel.currentCustomer.value!!.money
                val total = viewModel.currentTotal.value!!.toDouble()
                if (money.compareTo(total) < 0) {
                    val toast = Toast.makeText(requireActivity(), "支付失败:余额不足", Toast.LENGTH_SHORT)
                    toast.show()
                    TtsService.speak("支付失败:余额不足")
                    return
                }
                startCardPay()
            }

        })
        // When hardware 310 is reported, the face button shows the Alipay icon; otherwise the
        // layout's default image stays.
        if (IotService.getInstance().hasHardward(310)) {
            this.binding.ivFace.setImageResource(R.drawable.ic_alipay)
        }

        return this.binding.root;
    }

    /**
     * Runs showPayment again whenever the fragment is shown after being hidden, so the card rows
     * match the customer current at that moment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showPayment()
        }
    }

    /**
     * onStart follows onCreateView each time the dialog becomes visible, so binding and viewModel
     * are already set when showPayment reads them.
     */
    override fun onStart() {
        super.onStart()
        showPayment()
    }

    /**
     * Toggles the card row and its three companion views together. With no customer, all four are
     * hidden. With a customer whose moneyCardId is above 0, they are shown and the balance is
     * formatted as Chinese currency, e.g. 12.5 becomes the yuan sign followed by 12.50. A customer
     * with moneyCardId of 0 or less changes nothing, so the rows keep their previous visibility.
     */
    private fun showPayment() {
        if (viewModel.currentCustomer.value == null) {
            binding.lvCard.visibility = View.GONE
            binding.lvCardS1.visibility = View.GONE
            binding.lvCardS2.visibility = View.GONE
            binding.lvCardS3.visibility = View.GONE
        } else {
            if (viewModel.currentCustomer.value!!.moneyCardId > 0) {
                binding.lvCard.visibility = View.VISIBLE
                binding.lvCardS1.visibility = View.VISIBLE
                binding.lvCardS2.visibility = View.VISIBLE
                binding.lvCardS3.visibility = View.VISIBLE
                binding.tvMoney.text =
                        NumberFormat.getCurrencyInstance(Locale.CHINA)
                                .format(viewModel.currentCustomer.value!!.money)
            }
        }
    }

    /**
     * Pays the total from the customer's stored-value card through the MEMBER payee and reports
     * the result with toasts, speech and the shared view model.
     */
    private fun startCardPay() {
        var payee: FinancePayee? = null;
        // The loop never breaks, so when several payees have type MEMBER the last one in the list
        // is used.
        for (p in RetailsmartService.getInstance().payees) {
            if (p.type.equals("MEMBER"))
                payee = p
        }
        // With no MEMBER payee, no request is made; the user only sees a toast.
        if (payee == null) {
            val toast = Toast.makeText(requireActivity(), "支付方式不可用", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val customer = viewModel.currentCustomer.value!!
        val total = viewModel.currentTotal.value!!.toDouble()
        val device = IotService.getInstance().device!!
        val shop = RetailsmartService.getInstance().shop!!
        // The card serial goes in "code", and the total is formatted by Utils.formatMoneyNone from
        // the same currentTotal value checked in the click handler.
        val params = mutableMapOf<String, Any?>(
                "code" to customer.moneyCardSn, "body" to "餐饮销售",
                "total" to Utils.formatMoneyNone(total),
                "module" to ConstModules.CATERING_ORDER,
                "device_sn" to device.sn,
                "shop_id" to shop.id.toString()
        )
        // Subtracting a key from a map yields a new map without it, so the log shows every
        // parameter except the card serial while the request still carries it.
        Log.d("PAY", (params - "code").toString())
        // The progress bar stays visible until onResponse or onFailure hides it.
        binding.progressBarPay.visibility = View.VISIBLE
        val api = RetailsmartService.getInstance().api
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers both
        // callbacks on the main thread, which is why they can change views directly.
        api.postPay(payee!!.id, params).enqueue(object : Callback<FinancePayResponse> {
            override fun onResponse(
                    call: Call<FinancePayResponse>,
                    response: Response<FinancePayResponse>
            ) {
                binding.progressBarPay.visibility = View.INVISIBLE
                // Three outcomes: HTTP success with success true records, speaks, uploads,
                // dismisses and posts SUCCESS; HTTP success with success false shows the server
                // message and leaves the dialog open; a non-2xx reply only logs the error body.
                if (response.isSuccessful) {
                    val payResponse = response.body()!!
                    if (payResponse.success) {
                        // The response is posted before the SUCCESS state, so an observer reacting
                        // to the state can read currentPayResponse; uploadOrder is given the same
                        // payee the request was sent to.
                        viewModel.currentPayResponse.postValue(payResponse)
                        TtsService.speak("支付成功")
                        viewModel.uploadOrder(payResponse, payee!!)
                        dismiss()
                        viewModel.currentPayState.postValue(Consts.PAY_STATE_SUCCESS)
                    } else {
                        // The view's context: the dialog may have been closed while the payment ran.
                        val toast =
                                Toast.makeText(binding.root.context, "支付失败:" + payResponse.message, Toast.LENGTH_SHORT)
                        toast.show()
                        TtsService.speak("支付失败")
                    }
                } else {
                    Log.d("APP", response.errorBody()!!.string())
                }
            }

            // On a transport failure the progress bar is hidden and the failure is toasted and
            // spoken; nothing is posted to the view model, so the pay state is unchanged.
            override fun onFailure(call: Call<FinancePayResponse>, t: Throwable) {
                t.printStackTrace()
                binding.progressBarPay.visibility = View.INVISIBLE
                Toast.makeText(binding.root.context, "支付失败:网络错误", Toast.LENGTH_SHORT).show()
                TtsService.speak("支付失败")
            }

        })
    }

    /**
     * WeChat face payment in two stages: WxPayFace captures the face and returns a face code, then
     * the backend is charged through the WXPAY_FACE payee. As in startCardPay, the last matching
     * payee wins.
     */
    private fun startWxfacePay() {
        var payee: FinancePayee? = null;
        for (p in RetailsmartService.getInstance().payees) {
            if (p.type.equals("WXPAY_FACE"))
                payee = p
        }
        if (payee == null) {
            val toast = Toast.makeText(requireActivity(), "支付方式不可用", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        // One trade number is generated here and reused for the face request, the backend pay post
        // and reportWxpayOrder, which ties all three to the same order.
        val outTradeNo = Utils.generateSN()
        // The SDK takes the amount in the smallest unit, so the total is multiplied by 100 and
        // toInt drops any fraction; for example, a total of 10.5 gives 1050.
        val totalFee = (viewModel.currentTotal.value!!.toDouble() * 100).toInt()
        val authInfo = RetailsmartService.getInstance().weixinPayeeFacepayAuthInfo!!
        val faceParams = mutableMapOf<String, Any?>(
                "face_authtype" to "FACEPAY",
                "appid" to authInfo.appid,
                "mch_id" to authInfo.mchId,
                "store_id" to authInfo.shopId.toString(),
                "authinfo" to authInfo.authinfo,
                "total_fee" to totalFee.toString(),
                "out_trade_no" to outTradeNo,
                "ask_face_permit" to "1",
                "ask_ret_page" to "0",
                "face_code_type" to "0",
        )
        // Sub-merchant id and sub-appid are sent only when non-empty, so an unconfigured value is
        // omitted rather than sent as an empty string.
        if (authInfo.subMchId.length > 0) {
            faceParams["sub_mch_id"] = authInfo.subMchId
        }
        if (authInfo.subAppid.length > 0) {
            faceParams["sub_appid"] = authInfo.subAppid
        }
        // A telephone is attached only when a customer is set and has a non-empty number.
        if (viewModel.currentCustomer.value != null) {
            if (viewModel.currentCustomer.value!!.telephone.length > 0) {
                faceParams["telephone"] = viewModel.currentCustomer.value!!.telephone
            }
        }
        // Logs the face parameters without the authinfo entry.
        Log.d("PAY", (faceParams - "authinfo").toString())
        WxPayFace.getInstance()
                .getWxpayfaceCode(faceParams, object : IWxPayfaceCallback() {
                    // A null info map or a return_code other than SUCCESS ends the flow here, with
                    // only the log line above. On SUCCESS, the face code and openid are posted to
                    // the backend under the same trade number, with shop_id fixed to "0".
                    override fun response(info: Map<Any, Any>?) {
                        Log.d("PAY", info.toString())
                        if (info != null) {
                            if (info["return_code"].toString() == "SUCCESS") {
                                val total = viewModel.currentTotal.value!!.toDouble()
                                val params = mutableMapOf<String, Any?>(
                                        "code" to info["face_code"].toString(),
                                        "body" to "商品销售",
                                        "openid" to info["openid"].toString(),
                                        "total" to Utils.formatMoneyNone(total),
                                        "out_trade_no" to outTradeNo,
                                        "module" to ConstModules.SALE_ORDER,
                                        "shop_id" to "0",
                                        "device_sn" to IotService.getInstance().device!!.sn
                                )
                                Log.d("PAY", (params - "code").toString())
                                val api = RetailsmartService.getInstance().api
                                api.postPay(payee!!.id, params)
                                        .enqueue(object : Callback<FinancePayResponse> {
                                            override fun onResponse(
                                                    call: Call<FinancePayResponse>,
                                                    response: Response<FinancePayResponse>
                                            ) {
                                                if (response.isSuccessful) {
                                                    val payResponse = response.body()!!
                                                    Log.d("PAY", payResponse.toString())
                                                    // On success the response is posted, the device is
                                                    // told the result, the order is reported and
                                                    // uploadOrder runs. The SUCCESS pay state is posted
                                                    // only later, from updateWxpayResult's callback. A
                                                    // false success only speaks the server message and
                                                    // posts no state.
                                                    if (payResponse.success) {
                                                        viewModel.currentPayResponse.postValue(payResponse)
                                                        updateWxpayResult(true)
                                                        reportWxpayOrder(outTradeNo)
                                                        TtsService.speak("支付成功")
                                                        viewModel.uploadOrder(payResponse, payee!!)
                                                    } else {
                                                        TtsService.speak("支付失败:" + response.body()!!.message)
                                                    }
                                                } else {
                                                    Log.d("APP", response.errorBody()!!.string())
                                                }
                                            }

                                            override fun onFailure(
                                                    call: Call<FinancePayResponse>,
                                                    t: Throwable
                                            ) {
                                                t.printStackTrace()
                                                TtsService.speak("支付失败:网络错误")
                                            }

                                        })
                            }

                        }
                    }
                })
    }

    /**
     * Ends the WeChat face session using the stored authinfo. It is called only from
     * updateWxpayResult's callback, after the device has acknowledged the result, and its reply is
     * only logged.
     */
    private fun stopWxfacePay() {
        WxPayFace.getInstance()
                .stopWxpayface(
                        hashMapOf(
                                "authinfo" to
                                        RetailsmartService.getInstance()
                                                .weixinPayeeFacepayAuthInfo!!.authinfo
                        ), object : IWxPayfaceCallback() {
                    override fun response(info: MutableMap<Any, Any>?) {
                        Log.d("APP", info.toString())
                    }
                })
    }

    /**
     * Sends the payment outcome to the face device with the stored credentials; here it is only
     * called with true. Its callback is where PAY_STATE_SUCCESS is posted and the face session is
     * stopped, so the success state waits on the device's reply.
     */
    private fun updateWxpayResult(success: Boolean) {
        val authInfo = RetailsmartService.getInstance().weixinPayeeFacepayAuthInfo!!
        val params = mapOf<String, Any?>(
                "appid" to authInfo.appid,
                "mch_id" to authInfo.mchId,
                "store_id" to authInfo.shopId.toString(),
                "authinfo" to authInfo.authinfo,
                "payresult" to if (success) "SUCCESS" else "ERROR",
        )
        WxPayFace.getInstance()
                .updateWxpayfacePayResult(params, object : IWxPayfaceCallback() {
                    override fun response(info: MutableMap<Any, Any>?) {
                        Log.d("PAY", info.toString())
                        viewModel.currentPayState.postValue(Consts.PAY_STATE_SUCCESS)
                        stopWxfacePay()
                    }
                })
    }

    /**
     * Reports the finished order to the face SDK under the trade number used for the charge,
     * adding sub_mch_id only when it is non-empty; the reply is only logged.
     */
    private fun reportWxpayOrder(sn: String) {
        val authInfo = RetailsmartService.getInstance().weixinPayeeFacepayAuthInfo!!
        val params = mutableMapOf<String, Any?>(
                "mch_id" to authInfo.mchId,
                "out_trade_no" to sn,
        )
        if (authInfo.subMchId.length > 0) {
            params["sub_mch_id"] = authInfo.subMchId
        }
        WxPayFace.getInstance()
                .reportOrder(
                        params, object : IWxPayfaceCallback() {
                    override fun response(info: MutableMap<Any, Any>?) {
                        Log.d("PAY", info.toString())
                    }

                })
    }

    /**
     * Alipay face payment as four chained async steps: Zoloz meta info, backend auth info, Zoloz
     * verification, then the pay post through alipayFacepayPayee. A failure at each step ends the
     * chain with its own spoken message or posted state.
     */
    private fun startAlipayFacePay() {
        val ctx = getActivity()!!
        val zoloz = Zoloz.getInstance(ctx)
        // Step one asks Zoloz for meta info using alipayFacePayMockInfo; a null result map speaks
        // a start failure at the end of this callback.
        zoloz.zolozGetMetaInfo(RetailsmartService.getInstance().alipayFacePayMockInfo,
                object : ZolozCallback {
                    override fun response(resultMap: MutableMap<Any, Any>?) {
                        if (resultMap != null) {
                            val metainfo = resultMap["metainfo"].toString()
                            val payeeId = RetailsmartService.getInstance().alipayFacepayPayee!!.id
                            val cashierSn =
                                    RetailsmartService.getInstance().alipayFacepayPayee!!.cashierSn
                            // Step two sends the meta info, the payee id and the cashier serial to
                            // the backend to get the verification setup.
                            val authParams = mapOf(
                                    "metainfo" to metainfo,
                                    "payee_id" to payeeId.toString(),
                                    "cashier_sn" to cashierSn
                            )
                            RetailsmartService.getInstance().api.getAlipayFacepayAuthInfo(authParams)
                                    .enqueue(object : Callback<FinanceAlipayFacepayAuthInfo> {
                                        override fun onFailure(
                                                call: Call<FinanceAlipayFacepayAuthInfo>,
                                                t: Throwable
                                        ) {
                                            t.printStackTrace()
                                            TtsService.speak("刷脸授权失败")
                                        }

                                        override fun onResponse(
                                                call: Call<FinanceAlipayFacepayAuthInfo>,
                                                response: Response<FinanceAlipayFacepayAuthInfo>
                                        ) {
                                            if (response.isSuccessful) {
                                                val authInfo = response.body()!!
                                                Log.d("PAY", authInfo.toString())
                                                // This success field is compared to the integer 1.
                                                // Any other value ends the chain with no speech and
                                                // no state change.
                                                if (authInfo.success == 1) {
                                                    val verifyParams = mapOf(
                                                            "zim.init.resp" to authInfo.zimInitClientData
                                                    )
                                                    // Step three starts face verification with the
                                                    // server's zimId, passing the client init data under
                                                    // the "zim.init.resp" key.
                                                    zoloz.zolozVerify(
                                                            authInfo.zimId,
                                                            verifyParams,
                                                            object : ZolozCallback {
                                                                override fun response(resultMap: MutableMap<Any, Any>?) {
                                                                    // A verification without an ftoken (cancelled or
                                                                    // failed) pays nothing.
                                                                    val ftoken = resultMap?.get("ftoken")
                                                                    if (ftoken == null) {
                                                                        TtsService.speak("刷脸失败")
                                                                        return
                                                                    }
                                                                    // Step four's parameters: the ftoken is the payment
                                                                    // code, the total is the raw currentTotal text,
                                                                    // customer and shop ids are fixed to "0", and the
                                                                    // mall id comes from the service.
                                                                    val params = mutableMapOf<String, Any?>(
                                                                            "scene" to "security_code",
                                                                            "code" to
                                                                                    ftoken.toString(),
                                                                            "module" to
                                                                                    ConstModules.SALE_ORDER,
                                                                            "total" to
                                                                                    viewModel.currentTotal.value.toString(),
                                                                            "customer_id" to ("0"),
                                                                            "shop_id" to "0",
                                                                            "mall_id" to RetailsmartService.getInstance().mall!!.id.toString()
                                                                    )
                                                                    // PAY_STATE_ING is posted before the request, and
                                                                    // every later outcome on this path is reported
                                                                    // through currentPayState and currentPayMessage
                                                                    // instead of toasts.
                                                                    viewModel.currentPayState.postValue(
                                                                            Consts.PAY_STATE_ING
                                                                    )
                                                                    val payeeId =
                                                                            RetailsmartService.getInstance().alipayFacepayPayee!!.id
                                                                    RetailsmartService.getInstance().api.postPay(payeeId, params)
                                                                            .enqueue(object :
                                                                                    Callback<FinancePayResponse> {
                                                                                // Transport failure posts FAIL and a network-error
                                                                                // message for the activity to display.
                                                                                override fun onFailure(
                                                                                        call: Call<FinancePayResponse>,
                                                                                        t: Throwable
                                                                                ) {
                                                                                    Log.d("PAY", "onFailure")
                                                                                    t.printStackTrace()
                                                                                    viewModel.currentPayState.postValue(Consts.PAY_STATE_FAIL)
                                                                                    viewModel.currentPayMessage.postValue("网络错误")
                                                                                }

                                                                                override fun onResponse(
                                                                                        call: Call<FinancePayResponse>,
                                                                                        res: Response<FinancePayResponse>
                                                                                ) {
                                                                                    Log.d("PAY", res.toString())
                                                                                    // A successful response with success true posts it
                                                                                    // and SUCCESS, then uploads the order; a false
                                                                                    // success posts the server message and then FAIL.
                                                                                    if (res.isSuccessful) {
                                                                                        val payResponse = res.body()!!
                                                                                        if (payResponse.success) {
                                                                                            viewModel.currentPayResponse.postValue(
                                                                                                    payResponse
                                                                                            )
                                                                                            TtsService.speak("支付成功")
                                                                                            viewModel.currentPayState.postValue(
                                                                                                    Consts.PAY_STATE_SUCCESS
                                                                                            )
                                                                                            viewModel.uploadOrder(payResponse, RetailsmartService.getInstance().alipayFacepayPayee!!)
                                                                                        } else {
                                                                                            TtsService.speak("支付失败")
                                                                                            viewModel.currentPayMessage.postValue(
                                                                                                    payResponse.message
                                                                                            )
                                                                                            viewModel.currentPayState.postValue(
                                                                                                    Consts.PAY_STATE_FAIL
                                                                                            )
                                                                                        }
                                                                                    } else {
                                                                                        // A non-2xx reply posts FAIL without a new message,
                                                                                        // so currentPayMessage keeps whatever value it held
                                                                                        // before.
                                                                                        TtsService.speak("支付失败")
                                                                                        viewModel.currentPayState.postValue(
                                                                                                Consts.PAY_STATE_FAIL
                                                                                        )
                                                                                    }
                                                                                }

                                                                            })
                                                                }
                                                            }
                                                    )
                                                }
                                            } else {
                                                // A non-2xx reply from the auth endpoint speaks an
                                                // authorization failure and posts no pay state.
                                                TtsService.speak("刷脸授权失败")
                                            }
                                        }

                                    })
                        } else {
                            // Reached when Zoloz returns no meta info map; only a spoken start
                            // failure follows.
                            TtsService.speak("刷脸启动失败")
                        }
                    }

                })

    }
}
