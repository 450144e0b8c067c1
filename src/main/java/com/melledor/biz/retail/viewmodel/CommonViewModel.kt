/*
 * Holds the state of one self-checkout session as LiveData: the scanned product lines, shopping
 * bags, running totals, customer, payment and order. Products come in through addProductByUpc,
 * which merges a repeated UPC or looks the product up on the server, or through addProductByNew.
 * Adding products and changing bag counts both end in updateTotal, which recomputes quantity and
 * amount. sendPay charges the current total, and on success uploadOrder posts an order built from
 * the same lines, totals and bags, then prints it when a POS printer is present. Methods that use
 * setValue must run on the main thread, while the pay and order callbacks use postValue; exitHome
 * and resetCurrentState clear the session between customers.
 */
package com.melledor.biz.retail.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melledor.ad.model.AdSuite
import com.melledor.biz.common.consts.ConstModules
import com.melledor.biz.common.model.SuccessResponse
import com.melledor.biz.common.service.TtsService
import com.melledor.hardware.HardwareService
import com.melledor.log.Logger
import com.melledor.module.Modules
import com.melledor.module.customer.Customer
import com.melledor.module.finance.FinancePayResponse
import com.melledor.module.finance.FinancePayee
import com.melledor.module.mall.Mall
import com.melledor.module.product.Product
import com.melledor.module.sale.Order
import com.melledor.module.sale.OrderProduct
import com.melledor.module.sale.SaleConst
import com.melledor.retail.smart.RetailsmartService

import java.util.ArrayList
import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screens observe these fields and call its methods; the UI-facing click actions go out through
 * the assignable event lambdas below rather than through LiveData.
 */
class CommonViewModel : ViewModel() {
    /**
     * The line most recently added or incremented, so the UI can highlight the last scan.
     */
    val currentProduct = MutableLiveData<OrderProduct>()
    /**
     * Starts as an empty list rather than null, so the many products.value!! reads hold from the
     * start. Every change assigns a new list, or reassigns the same one, so observers are
     * notified.
     */
    val products = MutableLiveData<List<OrderProduct>>(listOf())
    /**
     * Stays null until updateBags succeeds, which is why every read checks for null first. Bag
     * entries start at qty 0 and are changed in place by the UI.
     */
    val bags = MutableLiveData<List<OrderProduct>>()
    /**
     * Sum of bag quantities, refreshed only by updateBagsQty and reset by exitHome.
     */
    val bagsQty = MutableLiveData<Int>(0)

    val adSuite = MutableLiveData<AdSuite?>(null)
    /**
     * Must hold a value before updateBags is called, because its id is read with !!.
     */
    val mall = MutableLiveData<Mall>()


    val keys = MutableLiveData<ArrayList<String>>(arrayListOf())
    val currentPayType = MutableLiveData<Int>(0)
    /**
     * Mirrors products.value.isEmpty() after adds and removals.
     */
    val currentProductsEmpty = MutableLiveData<Boolean>(true)
    /**
     * Amount charged by sendPay and stored as orderAmount. It is set equal to currentProductTotal,
     * and currentCoupon is always 0.0.
     */
    val currentTotal = MutableLiveData<Double>(0.0)
    val currentProductTotal = MutableLiveData<Double>(0.0)
    val currentCoupon = MutableLiveData<Double>(0.0)
    val currentQty = MutableLiveData<Int>(0)
    val currentKey = MutableLiveData<String>()
    val currentOrder = MutableLiveData<Order>()
    val currentPayResponse = MutableLiveData<FinancePayResponse>()
    val currentPayMessage = MutableLiveData<String>("");
    /**
     * Driven by sendPay: ING while the request runs, then SUCCESS, FAIL for a rejected payment or
     * ERROR for a network failure.
     */
    val currentPayState = MutableLiveData<Int>(Consts.PAY_STATE_NONE)
    val currentScanMode = MutableLiveData<Int>(Consts.SCAN_MODE_NONE)
    /**
     * Returned by addProductByUpc so the caller can watch a lookup that finishes later.
     */
    val currentBarcodeSearchProductState = MutableLiveData<Int>(Consts.PRODUCT_STATE_NONE)
    val currentPayMoney = MutableLiveData(0.0);
    val currentPayTitle = MutableLiveData<String>("总额");

    /**
     * Null means an anonymous sale; addProductByUpc then sends customer id 0 and uploadOrder
     * leaves customerId unset.
     */
    val currentCustomer = MutableLiveData<Customer?>();
    val currentLoginMessage = MutableLiveData<String>("")
    val currentLoginState = MutableLiveData<Int>(0)

    /**
     * Default to no-ops so the click methods are safe to call before a screen assigns handlers.
     */
    var eventBackShopcart: () -> Unit = {}
    var eventBag: () -> Unit = {}
    var eventCancelPay: () -> Unit = {}

    /**
     * Tick counter observers can use to refresh time-based displays; it only ever increases.
     */
    val times = MutableLiveData<Long>(0)
    private var timer: Timer? = null

    init {
        startTime();
    }

    private fun startTime() {
        // Non-daemon timer that first fires after 1 s and then every 600 000 ms (10 minutes).
        // times therefore reads 1 after one second and 2 ten minutes later.
        timer = fixedRateTimer(
            "dateTime",
            false,
            initialDelay = 1000,
            period = 1000 * 60 * 10
        ) {
            // The task runs on the timer's own thread, so it must use postValue, not setValue.
            times.postValue(times.value!! + 1)
        }
    }

    override fun onCleared() {
        // Stops the timer thread when the ViewModel is destroyed; without this the non-daemon
        // thread would keep running.
        timer?.cancel()
    }

    fun clickBackShopcart() {
        eventBackShopcart.invoke();
    }

    fun clickBag() {
        eventBag.invoke()
    }

    fun clickCancelPay() {
        eventCancelPay.invoke()
    }

    /**
     * New line always starts at qty 1. The product's price and original price are copied, so later
     * price changes on the server do not affect this line.
     */
    private fun addNewOrderProduct(product: Product) {
        val p = OrderProduct();
        p.name = product.name;
        p.qty = 1;
        p.price = product.price;
        p.priceOriginal = product.priceOriginal;
        p.upc = product.upc;
        p.productId = product.id;
        p.image = product.image;

        // Copies the list before adding, so observers receive a new list instance.
        val list2 = products.value!!.toMutableList();
        list2.add(p);
        products.value = list2.toList();
        this.currentProductsEmpty.value = products.value!!.isEmpty();
        this.currentProduct.value = p;
        this.updateTotal();
    }

    fun removeProduct(op: OrderProduct) {
        val list2 = products.value!!.toMutableList();
        list2.remove(op);
        products.value = list2.toList();
        this.currentProductsEmpty.value = products.value!!.isEmpty();
    }

    fun updateTotal() {
        var total = 0.0;
        var qty = 0;
        if (!products.value!!.isEmpty()) {
            products.value!!.forEach {
                qty += it.qty;
                total += it.qty * it.price;
            }
        }

        if (bags.value != null && !bags.value!!.isEmpty()) {
            bags.value!!.forEach {
                if (it.qty > 0) {
                    qty += it.qty;
                    total += it.qty * it.price;
                }
            }
        }
        this.currentProductTotal.value = total;
        this.currentQty.value = qty;
        this.currentTotal.value = total - 0;
        this.currentCoupon.value = 0.0;
    }

    /**
     * Scanning a UPC already in the cart raises that line's qty and completes at once with
     * SUCCESS. Otherwise the product is fetched from the server, and the returned LiveData moves
     * from QUERYING to SUCCESS or FAIL when the callback runs.
     */
    fun addProductByUpc(upc: String): LiveData<Int> {
        currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_NONE;
        for (it in products.value!!) {
            if (it.upc == upc) {
                // qty is changed in place on the shared OrderProduct, so the next line reassigns
                // the same list only to make observers fire.
                it.qty++;
                this.products.value = this.products.value;
                this.currentProduct.value = it;
                this.updateTotal();
                currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_SUCCESS;
                return currentBarcodeSearchProductState;
            }
        }

        this.currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_QUERYING;
        var customerId = 0;
        if (this.currentCustomer.value != null) customerId = this.currentCustomer.value!!.id;
        // Retrofit delivers enqueue callbacks on the Android main thread, which is why setValue
        // can be used inside them.
        RetailsmartService.instance.api.getProductByUpc(upc, customerId)
            .enqueue(object : Callback<Product> {
                override fun onFailure(call: Call<Product>, t: Throwable) {
                    t.printStackTrace();
                    Log.d("API", t.message.toString());
                    currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_FAIL;
                }

                override fun onResponse(call: Call<Product>, response: Response<Product>) {
                    if (response.isSuccessful) {
                        // A successful response is assumed to have a body. A null body would throw
                        // here, leaving the state at QUERYING.
                        addNewOrderProduct(response.body()!!)
                        currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_SUCCESS
                    } else {
                        currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_FAIL;
                    }
                }

            })
        return currentBarcodeSearchProductState;
    }

    /**
     * Same merge-by-UPC rule as addProductByUpc, but with a Product already in hand, so no request
     * is made. It returns true on both paths.
     */
    fun addProductByNew(product: Product): Boolean {
        for (it in products.value!!) {
            if (it.upc == product.upc) {
                it.qty++;
                this.products.value = this.products.value;
                this.currentProduct.value = it;
                this.updateTotal();
                currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_SUCCESS
                return true;
            }
        }

        this.addNewOrderProduct(product);
        this.currentBarcodeSearchProductState.value = Consts.PRODUCT_STATE_SUCCESS;
        return true;
    }

    /**
     * Ends the session. Bags keep their list, fetched once, with each quantity set back to 0 in
     * place, so updateBags need not run again. updateTotal then brings the totals back to 0.
     */
    fun exitHome() {
        this.currentScanMode.value = Consts.SCAN_MODE_NONE;
        products.value = listOf();
        currentProductsEmpty.value = true;
        currentCustomer.value = null;
        currentKey.value = null;
        currentOrder.value = null;
        if (bags.value != null && !bags.value!!.isEmpty()) {
            bags.value!!.forEach { it.qty = 0 }
        }
        bagsQty.value = 0;
        updateTotal()
    }

    fun updateBags() {
        // Fetches the products tagged "购物袋" (shopping bag) for the current mall and turns each
        // into a bag line with qty 0.
        RetailsmartService.instance.api.getProductsByTag("购物袋", mall.value!!.id)
            .enqueue(object : retrofit2.Callback<List<Product>> {
                override fun onResponse(
                    call: Call<List<Product>>,
                    response: Response<List<Product>>
                ) {
                    if (response.isSuccessful) {
                        val bags2 = ArrayList<OrderProduct>()
                        response.body()!!.forEach {
                            val orderProduct = OrderProduct();
                            orderProduct.upc = it.upc;
                            orderProduct.productId = it.id;
                            // The display name joins name and spec in full-width parentheses, e.g.
                            // a bag named "大" with spec "40cm" shows as "大（40cm）".
                            orderProduct.name = "${it.name}（${it.spec}）";
                            orderProduct.price = it.price;
                            orderProduct.priceOriginal = it.price;
                            orderProduct.qty = 0;
                            orderProduct.unit = it.unit;
                            bags2.add(orderProduct)
                        }
                        bags.value = bags2;
                    }
                }

                override fun onFailure(call: Call<List<Product>>, t: Throwable) {

                }
            })
    }

    /**
     * Call this after changing a bag's qty in place: it sums the quantities into bagsQty and
     * recomputes the totals, so the bag cost reaches currentTotal.
     */
    fun updateBagsQty() {
        var value = 0;
        if (this.bags.value != null && !this.bags.value!!.isEmpty()) {
            bags.value!!.forEach {
                value += it.qty
            }
        }
        this.bagsQty.value = value;
        this.updateTotal();
    }

    fun sendPay(payee: FinancePayee, code: String) {
        // All values are sent as strings. The total is Double.toString, e.g. 12.5 becomes "12.5",
        // and mall_id comes from RetailsmartService's mall rather than from the mall LiveData.
        val params = mutableMapOf(
            "code" to code,
            "module" to ConstModules.SALE_ORDER,
            "total" to currentTotal.value.toString(),
            "customer_id" to "0",
            "shop_id" to "0",
            "mall_id" to RetailsmartService.instance.mall!!.id.toString()
        )
        currentPayState.postValue(Consts.PAY_STATE_ING);
        RetailsmartService.instance.api.postPay(payee.id, params)
            .enqueue(object : retrofit2.Callback<FinancePayResponse> {
                override fun onResponse(
                    call: Call<FinancePayResponse>,
                    res: Response<FinancePayResponse>
                ) {
                    val body = res.body();
                    Log.d("PAY", body.toString());
                    if (res.isSuccessful) {
                        val response = res.body()!!;
                        // A successful HTTP call can still carry a declined payment, so the body's
                        // success flag decides the result.
                        if (response.success) {
                            currentPayResponse.postValue(response);
                            // The order is uploaded only after the payment is confirmed, and it
                            // takes its totals and lines from the current session state.
                            uploadOrder(response, payee);
                            currentPayMessage.postValue("");
                            currentPayState.postValue(Consts.PAY_STATE_SUCCESS);
                        } else {
                            currentPayMessage.postValue(response.message);
                            currentPayState.postValue(Consts.PAY_STATE_FAIL);
                        }
                    } else {
                        // For a non-2xx reply, the raw error body text becomes the message shown
                        // to the user.
                        currentPayMessage.postValue(res.errorBody()?.string());
                        currentPayState.postValue(Consts.PAY_STATE_FAIL);
                    }
                }

                override fun onFailure(call: Call<FinancePayResponse>, t: Throwable) {
                    Log.d("PAY", "onFailure");
                    t.printStackTrace()
                    currentPayMessage.postValue("网络错误");
                    // ERROR is kept separate from FAIL so the UI can tell a network fault ("网络错误")
                    // apart from a declined payment.
                    currentPayState.postValue(Consts.PAY_STATE_ERROR);
                }
            })
    }

    fun uploadOrder(res: FinancePayResponse, payee: FinancePayee) {
        val order = Order();
        // Needs RetailsmartService's mall to be set, otherwise this throws before any request is
        // made.
        order.mallId = RetailsmartService.instance.mall!!.id;
        order.fromType = 0;
        order.shipStatus = SaleConst.SALE_ORDER_SHIPPING_STATUS_PUIS
        order.payStatus = SaleConst.SALE_ORDER_PAYMENT_STATUS_PAYED
        order.orderStatus = SaleConst.SALE_ORDER_STATUS_FINISH;
        order.orderAmount = this.currentTotal.value!!;
        order.productAmount = this.currentProductTotal.value!!;
        order.coupon = this.currentCoupon.value!!;
        order.products.addAll(this.products.value!!);
        order.payeeId = payee.id
        order.payment = payee.type;
        order.payInfoId = res.payinfoId
        order.paymentId = res.paymentId;
        // This assignment overrides the earlier fromType = 0, so every uploaded order is marked as
        // coming from a smart device.
        order.fromType = SaleConst.SALE_ORDER_FROM_TYPE_SMART_DEVICE;
        order.sn = res.sn;
        // Bags with qty > 0 are added as order lines, matching what updateTotal charged for.
        if (this.bags.value != null && !this.bags.value!!.isEmpty()) {
            this.bags.value!!.forEach {
                if (it.qty > 0) {
                    order.products.add(it)
                }
            }
        }
        if (this.currentCustomer.value != null) {
            order.customerId = this.currentCustomer.value!!.id;
        }
        // currentOrder stays null until the server confirms. It is then posted with the server's
        // sn and id. On failure it stays null, nothing is printed, and the failure is spoken and
        // logged with the payment's sn.
        currentOrder.postValue(null)
        // The order's sn comes from the payment response until the server replaces it.
        RetailsmartService.instance.api.postOrder(order)
            .enqueue(object : retrofit2.Callback<SuccessResponse> {
                override fun onResponse(
                    call: Call<SuccessResponse>,
                    response: Response<SuccessResponse>
                ) {
                    if (response.isSuccessful) {
                        order.sn = response.body()!!.sn;
                        order.id = response.body()!!.id
                        currentOrder.postValue(order);
                        // Printing is skipped when no POS printer is configured; when there is
                        // one, its paper size is passed along with the server-assigned order id.
                        if (HardwareService.instance.printerPos != null) {
                            RetailsmartService.instance.printOrder(
                                order.id,
                                Modules.SALE_ORDER,
                                HardwareService.instance.printerPos!!.pagerSize,
                                ""
                            )
                        }
                    } else {
                        TtsService.speak("订单上传失败")
                        Logger.error("订单上传失败:${order.sn}")
                    }
                }

                override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                    t.printStackTrace()
                    TtsService.speak("订单上传失败")
                    Logger.error("订单上传失败:${order.sn}")
                }
            })
    }

    /**
     * Clears only the order, customer, product lines and pay state. Totals, bags and the remaining
     * fields keep their values.
     */
    fun resetCurrentState() {
        currentOrder.value = null
        currentCustomer.value = null;
        products.value = listOf();
        currentPayState.value = Consts.PAY_STATE_NONE;
    }
}
