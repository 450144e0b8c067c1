/*
 * Retrofit callback for looking up a customer by WeChat openid. A successful response stores the
 * customer in the activity's view model and opens the shopping cart. An unsuccessful response
 * opens a registration dialog prefilled with the openid and nickname. A network failure shows a
 * retry toast.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.melledor.biz.retail.dialog.CustomerLoginDialog
import com.melledor.module.customer.Customer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class QueryCustomerCallback(
    private val activity: MainActivity,
    private val openid: String,
    private val nickname: String
    ) : Callback<Customer> {
    override fun onFailure(call: Call<Customer>, t: Throwable) {
        Log.d("APP", "网络问题")
        Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Customer>, response: Response<Customer>) {
        // Only HTTP success counts as an existing customer; any non-2xx status leads to
        // registration.
        if(response.isSuccessful){
            activity.viewModel.currentCustomer.postValue(response.body()!!)
            activity.runOnUiThread(Runnable {
                activity.showShopcart()
            })
        }else{
            //用户需要填写用户信息，注册会员
            var dialog = CustomerLoginDialog()
            dialog.mode = 1
            dialog.openid = openid
            dialog.nickname = nickname
            // Once the dialog reports a registered customer, it is stored as the current one, but
            // unlike the success path this does not open the shopping cart here.
            dialog.callback = {
                activity.viewModel.currentCustomer.postValue(it)
            }

            var ft = activity.supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // show(ft, tag) commits the fade transaction, tagging the dialog
            // "CustomerLoginDialog".
            dialog.show(ft, "CustomerLoginDialog")
        }

    }
}
