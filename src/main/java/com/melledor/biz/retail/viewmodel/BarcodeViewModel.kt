/*
 * Backs a numeric keypad used to look up a product by barcode. Digits from clickKeys build up in
 * keys and are joined into key. query sends key and a customer id to getProductByUpc and reports
 * progress through state, message and product. state is set to QUERYING and product is cleared
 * before the request goes out. Each callback then writes state and message, and on success product
 * as well. These LiveData values are set directly, which relies on Retrofit's default Android
 * behaviour of running enqueue callbacks on the main thread.
 */
package com.melledor.biz.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.module.product.Product
import com.melledor.retail.smart.RetailsmartService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BarcodeViewModel: ViewModel() {
    val keys: MutableLiveData<ArrayList<String>> = MutableLiveData(ArrayList())
    val key: MutableLiveData<String> = MutableLiveData()
    val state: MutableLiveData<Int> =  MutableLiveData(Consts.PRODUCT_STATE_NONE)
    val message: MutableLiveData<String> =  MutableLiveData("")
    val product: MutableLiveData<Product> =  MutableLiveData()

    fun query(customerId: Int){
        state.value = Consts.PRODUCT_STATE_QUERYING
        product.value = null
        // key.value!! requires at least one digit since the last clickKeysClear, because clearing
        // sets key to null.
        RetailsmartService.getInstance().api
            .getProductByUpc(key.value!!,customerId)
            .enqueue(object : Callback<Product> {
                override fun onFailure(call: Call<Product>, t: Throwable) {
                    t.printStackTrace()
                    state.value = Consts.PRODUCT_STATE_FAIL
                    message.value = "网络错误"
                }
                override fun onResponse(call: Call<Product>, response: Response<Product>) {
                    if (response.isSuccessful){
                        product.value = response.body()!!
                        message.value = "成功"
                        state.value = Consts.PRODUCT_STATE_SUCCESS
                    }else{
                        state.value = Consts.PRODUCT_STATE_FAIL
                        // For a non-2xx response, the server's error body text becomes the message
                        // shown.
                        message.value = response.errorBody()!!.string()
                    }
                }
            })
    }

    fun clickKeys(k: Int){
        // The list is changed in place, so observers of keys are not notified; only the reassigned
        // key is. For example, pressing 4 then 2 gives keys ["4","2"] and key "42".
        keys.value!!.add("$k")
        key.value = keys.value!!.joinToString("")
    }
    fun clickKeysReturn(){
        if (keys.value!!.isNotEmpty()){
            // With ["4","2"], this leaves "4". Removing the last digit leaves key as "" rather
            // than null, unlike clickKeysClear. An empty list is left as it is.
            keys.value!!.removeAt(keys.value!!.size-1)
            key.value = keys.value!!.joinToString("")
        }
    }
    fun clickKeysClear(){
        keys.value!!.clear()
        key.value = null
    }

}
