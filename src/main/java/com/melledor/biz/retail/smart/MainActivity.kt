/*
 * Drives a retail checkout screen by switching four reused fragments inside R.id.container,
 * showing dialogs, and reacting to LiveData held in CommonViewModel. Scanned barcodes arrive as a
 * local broadcast and go to product lookup or to payment, depending on currentScanMode. Each time
 * mall data is observed, the activity assigns payees, requests location and connects the hardware
 * listed on IotService's device, which sets up face-pay SDKs and printers on the shared
 * RetailsmartService and HardwareService singletons. Periodic times updates refresh expired
 * face-pay auth info and report device state. onCreate wires everything and registers the receiver
 * that onDestroy unregisters.
 */
package com.melledor.biz.retail.smart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import android_serialport_api.SerialPort
import android_serialport_api.SerialPortFinder
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.afollestad.assent.rationale.createSnackBarRationale
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alipay.zoloz.smile2pay.service.Zoloz
import com.melledor.biz.common.consts.ConstAction
import com.melledor.biz.common.service.TtsService
import com.melledor.biz.common.util.Utils
import com.melledor.biz.retail.dialog.BagDialog
import com.melledor.biz.retail.dialog.CustomerLoginDialog
import com.melledor.biz.retail.dialog.PayingDialog
import com.melledor.biz.retail.dialog.ProductDialog
import com.melledor.biz.retail.fragment.HomeFragment
import com.melledor.biz.retail.fragment.PaySuccessFragment
import com.melledor.biz.retail.fragment.QrpayFragment
import com.melledor.biz.retail.fragment.ShopcartFragment
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.biz.retail.viewmodel.Consts
import com.melledor.hardware.HardwareService
import com.melledor.hardware.printer.PrinterSerial
import com.melledor.hardware.printer.PrinterTelpoAPI
import com.melledor.iot.IotService
import com.melledor.log.Logger
import com.melledor.module.Modules
import com.melledor.module.sale.Order
import com.melledor.retail.smart.RetailsmartService
import com.melledor.utils.SystemUIUtils
import com.bumptech.glide.Glide
import com.szsicod.print.escpos.PrinterAPI
import com.szsicod.print.io.USBAPI
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace
import hdx.HdxUtil
import org.jetbrains.anko.alert
import java.io.File
import java.util.Date
import java.util.HashMap

class MainActivity : AppCompatActivity() {

    /**
     * The fragment that showFragment last made visible. It is null until the first call, and
     * showFragment hides it before showing the next one.
     */
    var currentFragment: Fragment? = null

    /**
     * Created once with the activity and reused, so each fragment is added to the container at
     * most once and afterwards is only hidden or shown.
     */
    private val homeFragment = HomeFragment()
    private val shopcartFragment = ShopcartFragment()
    private val qrpayFragment = QrpayFragment()
    private val paySuccessFragment = PaySuccessFragment()

    /**
     * Reused dialog instances; the pay-state and product-state observers check isAdded before
     * showing or dismissing them.
     */
    private val payingDialog = PayingDialog()
    private val bagDialog = BagDialog()

    private val productDialog = ProductDialog()

    /**
     * ViewModelLazy creates the view model on first access of this property.
     */
    val viewModel: CommonViewModel by ViewModelLazy(
        CommonViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this)
    )

    /**
     * Reacts only to ConstAction.SCAN_BARCODE. currentScanMode must already hold a value, and the
     * intent must carry a barcode extra, or the !! operators throw. A mode other than product or
     * pay leaves the scan unused.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == ConstAction.SCAN_BARCODE) {
                val barcode = intent.getStringExtra("barcode")
                when (viewModel.currentScanMode.value!!) {
                    Consts.SCAN_MODE_PRODUCT -> viewModel.addProductByUpc(barcode!!)
                    Consts.SCAN_MODE_PAY -> startQrcodePay(barcode!!)
                }
            }
        }
    }

    /**
     * Sets up in this order: fullscreen flags, the layout, registration with RetailsmartService,
     * view-model events and observers, the scan receiver, then the home screen and appStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // make fullscreen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val uiOptions = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
        window.decorView.systemUiVisibility = uiOptions
        supportActionBar?.hide()

        setContentView(R.layout.activity_main)

        RetailsmartService.instance.activity = this

        // Resets the scan mode to product before showing the cart, so scans made there add items
        // instead of paying.
        viewModel.eventBackShopcart = {
            viewModel.currentScanMode.value = Consts.SCAN_MODE_PRODUCT
            showFragment(shopcartFragment)
        }

        viewModel.eventBag = {
            val ft = supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            bagDialog.show(ft, "bagDialog")
        }


        // A non-null customer always lands on the cart in product mode; a null customer changes
        // nothing here.
        viewModel.currentCustomer.observe(this, {
            if (it != null) {
                viewModel.currentScanMode.value = Consts.SCAN_MODE_PRODUCT
                showFragment(shopcartFragment)
            }
        })

        // Maps each pay state to a screen. ING opens the paying dialog. SUCCESS closes it and
        // shows the success fragment. FAIL and ERROR close it and toast currentPayMessage, which
        // must be non-null by then. NONE goes back home.
        viewModel.currentPayState.observe(this, {
            when (it) {
                Consts.PAY_STATE_NONE -> {

                    showHome()
                }
                Consts.PAY_STATE_ING -> {
                    // A new transaction is needed for each show, because a committed transaction
                    // cannot be reused.
                    val ft = supportFragmentManager.beginTransaction()
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    payingDialog.show(ft, "payingDialog")
                }
                Consts.PAY_STATE_SUCCESS -> {
                    // The dialog is dismissed only while it is added, so a result that arrives
                    // without a paying state does not touch a dialog that was never shown.
                    if (payingDialog.isAdded) {
                        payingDialog.dismiss()
                    }
                    showFragment(paySuccessFragment)
                }
                // Both failure states share one branch, so they differ only in the message text
                // held in currentPayMessage.
                Consts.PAY_STATE_FAIL, Consts.PAY_STATE_ERROR -> {
                    if (payingDialog.isAdded) {
                        payingDialog.dismiss()
                    }
                    Toast.makeText(this, viewModel.currentPayMessage.value!!, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })

        // Runs on every emission of mall, so the logo load, payee setup, bag refresh, location
        // request and hardware connection all repeat when mall changes. The logo is loaded as a
        // 360 by 120 bitmap into PosLogoTarget.
        viewModel.mall.observe(this, {
            Glide.with(this).asBitmap()
                .load(it.printConfig.posLogo)
                .into(
                    PosLogoTarget(
                        360, 120,)
                )

            // Payees are assigned before initHardware, whose face-pay setup reads
            // RetailsmartService.instance.payees.
            initPayee()

            viewModel.updateBags()

            //start location
            startLocation()
            initHardware()
        })

        // expiresIn is compared with the current time in seconds. For example, with expiresIn 1000
        // and a clock reading of 1001 seconds, the auth info is fetched again. When no auth info
        // exists yet, nothing is refreshed here.
        viewModel.times.observe(this, {
            if (RetailsmartService.instance.weixinPayeeFacepayAuthInfo != null) {
                if (RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.expiresIn < Date().time / 1000) {
                    initWxfacePayAuthInfo()
                }
            }
            if (RetailsmartService.instance.mall != null) {
                //上报设备状态
                IotService.instance.reportDevice()
            }
        })

        viewModel.currentBarcodeSearchProductState.observe(this, {
            Log.d("PAY", "STATE " + it)

            // Any state other than 0, including null, counts as not found and opens the product
            // dialog. The isAdded check stops a second copy from opening, also before the first
            // copy is drawn.
            if (it == null || it != Consts.PRODUCT_STATE_NONE) {
                // not found show dialog
                if (!productDialog.isAdded) {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                    productDialog.show(ft,"ProductDialog")
                }
            }
        })



        // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach the receiver. onDestroy removes it with the same manager.
        val filter = IntentFilter()
        filter.addAction(ConstAction.SCAN_BARCODE)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)


        // The home screen is shown before appStart, so the first showFragment call takes the
        // branch where currentFragment is null.
        showHome()

        appStart()

    }

    /**
     * Re-applies sticky fullscreen on every focus change, whether focus is gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        SystemUIUtils.setStickFullScreen(window.decorView)
    }



    /**
     * Hands this activity to IotService before upgrade and start are called. Upgrade errors
     * surface as a toast of their message, and start reports through AppStartCallback.
     */
    fun appStart() {

        IotService.instance.activity = this

        IotService.instance.upgrade {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }

        IotService.instance.start(AppStartCallback(this))


    }

    /**
     * Calls viewModel.exitHome before switching, so the view-model reset happens even when home is
     * already visible and the switch is skipped.
     */
    fun showHome() {
        viewModel.exitHome()
        showFragment(homeFragment)

    }

    fun showShopcart() {
        viewModel.currentScanMode.value = Consts.SCAN_MODE_PRODUCT
        showFragment(shopcartFragment)
    }

    fun showQrcodePay() {
        showFragment(qrpayFragment)
    }



    /**
     * Example: the first call with homeFragment adds and shows it. A later call with
     * shopcartFragment adds the cart, hides home and shows the cart. Returning to home only hides
     * the cart and shows home. Every path records the target in currentFragment.
     */
    fun showFragment(fragment: Fragment) {
        // An early return makes repeated requests for the same screen harmless, for example when
        // eventBackShopcart and the currentCustomer observer both ask for the cart.
        if (fragment.isVisible) {
            return
        }

        if (fragment.isAdded) {
            if(currentFragment == null){
                supportFragmentManager.beginTransaction()
                    .show(fragment)
                    .commitNow()
                currentFragment = fragment

            }else {
                val ft = supportFragmentManager.beginTransaction()
                    .hide(currentFragment!!)
                    .show(fragment)

                // commitNow applies the change at once, so isAdded and isVisible are already up to
                // date when showFragment is called again.
                ft.commitNow()
                currentFragment = fragment

            }

        } else {

            if(currentFragment == null){
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .show(fragment)
                    .commitNow()


                currentFragment = fragment
            }else {
                // The add, hide and show are committed together, so the old screen is hidden in
                // the same step that the new one appears.
                val ft  = supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)

                ft.hide(currentFragment!!)
                    .show(fragment)
                ft.commitNow()
                currentFragment = fragment
            }
        }

    }

    /**
     * Back never navigates between fragments; it only opens the exit confirmation.
     */
    override fun onBackPressed() {
        exit()
    }

    fun exit() {
        // The alert uses confirm_logout as its message and notice as its title, and
        // ExitPromptBuilder(this) configures it.
        alert(
            R.string.confirm_logout, R.string.notice, ExitPromptBuilder(this)
        ).show()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the back key goes through default dispatch; every other key returns false and is
        // not delivered to views. A null event throws here.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)//由系统来distribute
        }
        return false//其他按键不分发
    }

    /**
     * Unregisters the scan receiver first, then unbinds the push account, stops the logger, and
     * reports the device offline through IotService with OnDestroyAction.
     */
    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)

        //解绑阿里云推送账号
        PushServiceFactory.getCloudPushService().unbindAccount(null)

        Logger.instance.stop()
        IotService.instance.offline(OnDestroyAction)
    }

    /**
     * 初始化支付方式
     */
    private fun initPayee() {

        Log.d("DEBUG", "shop payee:" + RetailsmartService.instance.payees.toString())
        // Scans every payee. When several payees share a type, the last one wins. Other types are
        // ignored, and a payee set earlier is not cleared when its type is missing from the list.
        for (payee in RetailsmartService.instance.payees) {
            if (payee.type == "WXPAY") {
                RetailsmartService.instance.weixinPayee = payee
            } else if (payee.type == "ALIPAY") {
                RetailsmartService.instance.alipayPayee = payee
            }
        }

    }

    /**
     * 付款码支付
     */
    fun startQrcodePay(barcode: String) {
        // The first two characters pick the payee; a shorter code matches no prefix. "13" goes to
        // weixinPayee, "28" goes to alipayPayee, and anything else is spoken as an invalid code.
        when (barcode.take(2)) {
            "13" -> {
                // A null payee means none of that type was assigned by initPayee, so the code is
                // spoken as a failure and no payment is sent.
                val payee = RetailsmartService.instance.weixinPayee
                if (payee != null) {
                    viewModel.sendPay(payee, barcode)

                } else {
                    TtsService.speak("支付方式无效")
                }
            }
            "28" -> {
                val payee = RetailsmartService.instance.alipayPayee
                if (payee != null) {
                    viewModel.sendPay(payee, barcode)
                } else {
                    TtsService.speak("支付方式无效")
                }
            }
            else -> {
                TtsService.speak("付款码无效")
            }
        }
    }

    /**
     * 初始化微信刷脸支付SDK
     */
    private fun initWechatFacePay() {

        Logger.info("初始化微信刷脸支付SDK:开始")

        // The SDK is initialised with an empty parameter map. A non-null response continues to the
        // auth-info request, and a null response is only logged.
        val data: MutableMap<String, String> = HashMap()
        WxPayFace.getInstance().initWxpayface(this, data, object : IWxPayfaceCallback() {
            override fun response(info: MutableMap<Any?, Any?>?) {
                if (info != null) {
                    Logger.info("初始化微信刷脸支付SDK:成功")

                    initWxfacePayAuthInfo()

                    Log.i("APP", "人脸认识设备开启成功")
                } else {
                    Utils.log("人脸认识设备开启失败", 0)
                    Logger.info("初始化微信刷脸支付SDK:失败")
                }
            }
        })

    }

    /**
     * 查询是否配置授权微信人脸支有相关配置
     */
    private fun initWxfacePayAuthInfo() {
        // The last WXPAY_FACE payee wins. A payee found on an earlier run stays in place when none
        // is found now, so the else branch below runs only if none was ever set.
        for (payee in RetailsmartService.instance.payees) {
            if (payee.type == "WXPAY_FACE") {
                RetailsmartService.instance.weixinFacepayPayee = payee
            }

        }

        //获取微信人脸支付的授权信息,为后期执行人脸识别创造条件
        if (RetailsmartService.instance.weixinFacepayPayee != null) {
            // The raw data result is handled by WxFacePayCallback. The times observer also calls
            // this method whenever the stored auth info has expired.
            WxPayFace.getInstance().getWxpayfaceRawdata(WxFacePayCallback(this))

        } else {
            TtsService.speak("微信刷脸支付授权失败")
            Logger.info("微信刷脸支付不存在")
        }
    }

    /**
     * 启动相机扫描
     */
    public fun openWxpayCameraScan() {

        Logger.info("微信刷脸SDK扫码：开始")
        // The scan result is handled by OpenWxpayCameraScanCallback.
        WxPayFace.getInstance().startCodeScanner(OpenWxpayCameraScanCallback(this))
    }


    /**
     * 微信刷脸获取会员信息
     */
    fun startWxpayFaceForMember() {
        //有子商户appid和子商户号时一并传递
        val params: MutableMap<String, String> = mutableMapOf(
            "face_authtype" to "FACEID-ONCE",
            "appid" to RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.appid,
            "mch_id" to RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.mchId,
            "ask_unionid" to "1",
            "store_id" to RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.shopId.toString(),
            "authinfo" to RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.authinfo
        )
        // The sub_appid and sub_mch_id keys are added only when their values are non-empty, so
        // empty values are never sent.
        if (RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.subAppid.length > 0) {
            params["sub_appid"] = RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.subAppid
        }
        if (RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.subMchId.length > 0) {
            params["sub_mch_id"] = RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.subMchId
        }

        WxPayFace.getInstance()
            .getWxpayfaceUserInfo(params, StartWxpayFaceForMemberCallback(this))
    }



    /**
     * 查询顾客
     */
    fun queryCustomer(openid: String, nickname: String) {

        // Looks the customer up by the weixin_openid field. The request is enqueued, so the result
        // arrives later in QueryCustomerCallback, which also receives openid and nickname.
        RetailsmartService.instance.api.getCustomerFind("weixin_openid", openid)
            .enqueue(QueryCustomerCallback(this, openid, nickname))

    }

    /**
     * 显示顾客登录对话框
     */
    fun showCustomerLogin() {
        // A new dialog is created on each call. Its callback uses postValue, which can be called
        // from any thread and triggers the currentCustomer observer that opens the cart.
        val customerLoginDialog = CustomerLoginDialog()
        customerLoginDialog.callback = {
            viewModel.currentCustomer.postValue(it)
        }

        val ft = supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        customerLoginDialog.show(ft,"CustomerLoginDialog")
    }

    /**
     * 初始支付宝刷脸接口
     */
    private fun initALipayFacePay() {

        Log.d("PAY", "initALipayFacePay")

        Logger.info("支付宝刷脸SDK初始化：开始")

        // Each ALIPAY payee with alifacepay equal to 1 rebuilds the info map and overwrites the
        // stored payee, so the last match wins and readiness is spoken once per match. The device
        // must be non-null, or the !! operator throws.
        for (payee in RetailsmartService.instance.payees) {
            if (payee.type == "ALIPAY" && payee.alifacepay == 1) {

                val device = IotService.instance.device!!


                val infoData = mapOf<String, String>(
                    "merchantId" to payee.alifacepayMerchantId,
                    "partnerId" to payee.alifacepayPartnetId,
                    "appId" to payee.alifacepayAppId,
                    "deviceNum" to device.sn,
                    "storeCode" to payee.alifacepayStoreCode,
                    "alipayStoreCode" to payee.alifacepayAlipayStoreCode,
                )

                // The SDK parameters are taken from the payee's fields and the device serial
                // number, then stored on RetailsmartService.
                RetailsmartService.instance.alipayFacePayMockInfo = infoData

                RetailsmartService.instance.alipayFacepayPayee = payee

                TtsService.speak("设备准备就绪")

                Log.d("PAY", "支付宝刷脸准备成功:" + infoData.toString())

                Logger.info("支付宝刷脸SDK初始化：成功")
            }
        }

    }

    /**
     * 打印订单
     */
    fun printOrder(order: Order) {
        Log.d("APP", "打印订单")

        // Printing requires a printer connected by initHardware. Without one, the order is not
        // printed. The printer's pagerSize and an empty string are passed on with the order id.
        if (HardwareService.instance.printerPos != null) {
            val pos = HardwareService.instance.printerPos!!
            RetailsmartService.instance.printOrder(
                order.id,
                Modules.SALE_ORDER,
                pos.pagerSize,
                ""
            )
        }

    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        Log.d("DEBUG", "startLocation")

        // The content view must have a first child, or the !! operator throws before any
        // permission is requested.
        val mContentView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(
            0
        )!!

        val locationRationale = createSnackBarRationale(mContentView, LocationRationaleHandler)

        //开始定位
        askForPermissions(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.READ_PHONE_STATE,
            rationaleHandler = locationRationale
        ) { _ ->
            tencentLocationManager.requestLocationUpdates(
                TencentLocationRequest.create(),
                tencentLocationListener
            )

        }

    }



    /**
     * Created lazily, so the location manager is only built when startLocation's callback first
     * uses it.
     */
    internal val tencentLocationManager: TencentLocationManager by lazy {
        TencentLocationManager.getInstance(this)
    }

    internal val tencentLocationListener: TencentLocationListener by lazy {
        TencentLocationListenerFactory(this)()
    }

    /**
     * 连接硬件
     */
    private fun initHardware() {

        Log.d("HARDWARE", "START HARDWARE")
        // Walks every hardware entry of the IoT device, which must be non-null. Types with empty
        // branches do nothing, and unknown types are only logged by name.
        val device = IotService.instance.device!!
        for (hardware in device.hardware) {
            when (hardware.type) {
                300 -> {
                    // 微信刷脸设备
                    initWechatFacePay()
                }
                301 -> {
                }
                310 -> {
                    // 支付宝刷脸设备
                    Zoloz.getInstance(this)
                    // Zoloz.getInstance(this) is called first, then the payees are scanned.
                    initALipayFacePay()
                }

                311 -> {
                    Zoloz.getInstance(this)
                }

                420 -> {
                }

                900 -> {
                    // 无障碍服务
                    checkAccessibilityService()
                }
                100 -> {
                    // USB打印机
                    HardwareService.instance.connectPrinterUsb(
                        hardware,
                        PrinterConnectCallback,
                    )
                }


                101 -> {
                    // 串口打印机
                    if (hardware.sn == "2005212104042168342") {
                        val devicePath = HdxUtil.GetPrinterPort()
                        Log.d("APP",devicePath)
                        val sFinder = SerialPortFinder()
                        val devices: Array<String> = sFinder.getAllDevicesPath()
                        // GetPrinterPort is called again here. The path used to open the port is
                        // the one read into devicePath.
                        val iPos = devices.indexOf(HdxUtil.GetPrinterPort())
                        // The port from HdxUtil must also appear among the paths SerialPortFinder
                        // lists. If opening it throws, the failure is spoken and printerPos stays
                        // unchanged.
                        if (iPos > -1) {
                            try {
                                // The port is opened with the configured baud rate and a flags
                                // value of 0. The page size also comes from the hardware config.
                                val serialPort =
                                    SerialPort(File(devicePath), hardware.config.baudrate, 0);
                                val printerPos = PrinterSerial("Printer", hardware.config.pagerSize)
                                printerPos.setSerialPort(serialPort)
                                HardwareService.instance.printerPos = printerPos

                                TtsService.speak("串口打印机连接成功")

                                Log.d("APP", "串口打印机连接成功:" + HdxUtil.GetPrinterPort())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                TtsService.speak("串口打印机连接失败")
                            }

                        }else{
                            TtsService.speak("串口打印机连接失败")
                        }

                    } else {
                        TtsService.speak("串口打印机不匹配")
                    }


                }

                102 -> {
                    // Telpo打印机
                    val usbapi = USBAPI(this)
                    // connect returns 0 on success; any other value leaves
                    // HardwareService.instance.printerPos unchanged and speaks a failure.
                    val printerAPI: PrinterAPI = PrinterAPI.getInstance()!!
                    val ret: Int = printerAPI.connect(usbapi)
                    if (ret == 0) {
                        Log.d("HARDWARE", "HARDWARE_TYPE_PRINTER_TELPO:打印机连接成功")

                        TtsService.speak("打印机连接成功")

                        // Unlike the serial printer, this wrapper takes its second argument as the
                        // fixed literal 2 rather than a value from the hardware config.
                        val printerPos = PrinterTelpoAPI("printerPos", 2)
                        printerPos.setPrinter(printerAPI)

                        HardwareService.instance.printerPos = printerPos
                    } else {
                        Log.d("HARDWARE", "HARDWARE_TYPE_PRINTER_TELPO:打印机连接失败")

                        TtsService.speak("打印机连接失败")
                    }
                }

                else -> {
                    Log.d("HARDWARE", "HARDWARE : Not found " + hardware.name)
                }

            }
        }
    }

    /**
     * 检查无障碍服务是否开启
     */
    fun checkAccessibilityService() {
        // isEnabled reports whether accessibility is turned on in the system. The alert appears
        // only when it is off, and AccessibilityPromptBuilder configures the alert.
        val accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        Log.d("APP", "ACCESSIBILITY_SERVICE:" + accessibilityManager.isEnabled)
        if (!accessibilityManager.isEnabled) {

            alert(
                R.string.amservice_no_open, R.string.notice, AccessibilityPromptBuilder(this)
            ).show()

        }

    }

}
