/*
 * Backs a phone-number keypad for finding a customer and binding one. It uses the same digit
 * buffer as BarcodeViewModel: keys joined into key. login looks up a customer with key, and bind
 * posts key together with an openid and a nickname. Both first set state to QUERYING and clear
 * customer. Both then report SUCCESS or FAIL using the PRODUCT_STATE codes, with a fixed message
 * for each failure. mode starts at SCAN_MODE_NONE and is never changed in this class.
 */
package com.melledor.biz.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.module.customer.Customer
import com.melledor.retail.smart.RetailsmartService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerLoginViewModel: ViewModel() {
    val keys: MutableLiveData<ArrayList<String>> = MutableLiveData(ArrayList())
    val key: MutableLiveData<String> = MutableLiveData()
    val mode: MutableLiveData<Int> =  MutableLiveData(Consts.SCAN_MODE_NONE)
    val state: MutableLiveData<Int> =  MutableLiveData(Consts.PRODUCT_STATE_NONE)
    val message: MutableLiveData<String> =  MutableLiveData("")
    val customer: MutableLiveData<Customer> =  MutableLiveData()

    fun login(){
        state.value = Consts.PRODUCT_STATE_QUERYING
        customer.value = null
        RetailsmartService.getInstance().api
            .getCustomerFind("telephone",key.value!!)
            .enqueue(object : Callback<Customer> {
                override fun onFailure(call: Call<Customer>, t: Throwable) {
                    state.value = Consts.PRODUCT_STATE_FAIL
                    // Network failures and non-2xx responses get separate fixed messages. The
                    // server's error body is not shown, unlike in BarcodeViewModel.
                    message.value = "网络错误，请重试"
                }
                override fun onResponse(call: Call<Customer>, response: Response<Customer>) {
                    if (response.isSuccessful){
                        // customer is set before state, so a SUCCESS observer can read it.
                        customer.value = response.body()!!
                        state.value = Consts.PRODUCT_STATE_SUCCESS
                        message.value = "成功"
                    }else{
                        state.value = Consts.PRODUCT_STATE_FAIL
                        message.value = "登录失败，请确认手机是否正确"
                    }
                }
            })
    }
    fun bind(openid: String,nickname: String){
        // key.value!! requires typed digits. The map keys are the field names sent to
        // postCustomerBind.
        val data = mapOf("telephone" to key.value!!,"weixin_openid" to openid,"name" to nickname)
        // The map is built before state changes, so a null key fails before QUERYING is published.
        state.value = Consts.PRODUCT_STATE_QUERYING
        customer.value = null
        RetailsmartService.getInstance().api
            .postCustomerBind(data)
            .enqueue(object : Callback<Customer> {
                override fun onFailure(call: Call<Customer>, t: Throwable) {
                    state.value = Consts.PRODUCT_STATE_FAIL
                    message.value = "网络错误，请重试"
                }
                override fun onResponse(call: Call<Customer>, response: Response<Customer>) {
                    if (response.isSuccessful){
                        // As in login, customer is set before SUCCESS is published.
                        customer.value = response.body()!!
                        state.value = Consts.PRODUCT_STATE_SUCCESS
                        message.value = "成功"
                    }else{
                        state.value = Consts.PRODUCT_STATE_FAIL
                        // A rejected bind shows its own fixed message, distinct from the
                        // network-failure message above.
                        message.value = "绑定失败，请重试"
                    }
                }
            })
    }

    fun clickKeys(k: Int){
        keys.value!!.add("$k")
        key.value = keys.value!!.joinToString("")
    }
    fun clickKeysReturn(){
        // Same backspace rule as BarcodeViewModel: an empty list is left as it is, and removing
        // the last digit leaves key as "".
        if (keys.value!!.isNotEmpty()){
            keys.value!!.removeAt(keys.value!!.size-1)
            key.value = keys.value!!.joinToString("")
        }
    }
    fun clickKeysClear(){
        keys.value!!.clear()
        // Clearing sets key to null, so login or bind called next would hit the null assertion on
        // key.
        key.value = null
    }

}
