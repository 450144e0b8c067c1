/*
 * Shows the shopping cart as a list bound to a CommonViewModel scoped to the host activity, and
 * lets the user change quantities, remove items, add items by barcode, open payment selection, log
 * in a member or leave. onCreateView must run before any row is clicked, because it sets
 * viewModel, which the row handlers use, and it subscribes the adapter to viewModel.products. A
 * row edit changes the OrderProduct in place, redraws that row and asks the model to recompute the
 * total. The exit and login buttons branch on whether IotService reports hardware 301, which
 * decides between the WeChat face-pay flow and the plain flow.
 */
package com.melledor.biz.retail.fragment

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melledor.biz.retail.dialog.BarcodeDialog
import com.melledor.biz.retail.dialog.SelectPaymentDialog
import com.melledor.biz.retail.smart.MainActivity
import com.melledor.biz.retail.smart.databinding.FragmentShopcartBinding
import com.melledor.biz.retail.smart.databinding.RecyclerViewShopcartProductBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.biz.retail.viewmodel.Consts
import com.melledor.iot.IotService
import com.melledor.module.sale.OrderProduct
import com.melledor.retail.smart.RetailsmartService
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace

class ShopcartFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CommonViewModel
    val productsAdapter: ProductsAdapter = ProductsAdapter()
    private lateinit var binding: FragmentShopcartBinding


    /**
     * Rows count as the same item when productId matches, and as unchanged when the two
     * OrderProduct objects are equal.
     */
    inner class ProductsAdapter : ListAdapter<OrderProduct, ProductsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<OrderProduct>() {
        override fun areItemsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            return oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            return oldItem == newItem
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = RecyclerViewShopcartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            // The click handlers read the product from this tag, so a recycled row acts on the
            // item it currently shows.
            holder.itemView.tag = item
            holder.bind(item)
        }

        inner class ViewHolder(private val bind: RecyclerViewShopcartProductBinding) : RecyclerView.ViewHolder(bind.root) {
            fun bind(item: OrderProduct) {
                bind.product = item
                // Assigning flags replaces the whole flag set, so the text keeps only
                // strike-through and anti-aliasing.
                bind.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // The struck-out old price shows only when a discount applies: price 10 against
                // priceOriginal 10 hides it, and price 8 against 10 shows it.
                bind.tvOldPrice.visibility = if (item.price == item.priceOriginal) View.GONE else View.VISIBLE

                bind.ivPlus.setOnClickListener {
                    val product = (itemView.tag as OrderProduct)
                    product.qty += 1
                    // The row position comes from searching currentList with indexOf, which
                    // compares by equality.
                    productsAdapter.notifyItemChanged(productsAdapter.currentList.indexOf(product))
                    viewModel.updateTotal()
                }
                bind.ivMinus.setOnClickListener {
                    val product = (itemView.tag as OrderProduct)
                    // Minus never takes qty below 1; at qty 1 the click does nothing, and the
                    // trash button is the way to remove the item.
                    if (product.qty > 1) {
                        product.qty -= 1
                        productsAdapter.notifyItemChanged(productsAdapter.currentList.indexOf(product))
                        viewModel.updateTotal()
                    }
                }
                bind.ivTrash.setOnClickListener {
                    val product = (itemView.tag as OrderProduct)
                    // Removal goes through the model, and the row disappears when the products
                    // observer submits the new list.
                    viewModel.removeProduct(product)
                    viewModel.updateTotal()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShopcartBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        // Using the activity as the provider owner means this fragment shares one CommonViewModel
        // with the activity and anything else scoped to it; a detached fragment fails with an
        // exception.
        val model: CommonViewModel? = activity?.let { ViewModelProvider(it).get(CommonViewModel::class.java) }
        if (model == null) throw Exception("Invalid Activity")
        viewModel = model
        binding.viewModel = viewModel

        binding.rvProucts.adapter = productsAdapter
        binding.rvProucts.layoutManager = LinearLayoutManager(context)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, and
        // notifyDataSetChanged then rebinds every row after the diff.
        viewModel.products.observe(viewLifecycleOwner) {
            productsAdapter.submitList(it)
            productsAdapter.notifyDataSetChanged()
        }

        binding.btnExit.setOnClickListener {
            viewModel.exitHome()
            (activity as MainActivity).showHome()

            if (IotService.getInstance().hasHardward(301)) {
                stopWxpayFace()
            }
        }

        binding.btnInputBarcode.setOnClickListener {
            val dialog = BarcodeDialog()
            // Customer id 0 is passed when no customer is logged in.
            dialog.customerId = if (viewModel.currentCustomer.value != null) { viewModel.currentCustomer.value!!.id} else { 0 }
            // The dialog hands back the entered barcode value, which the model turns into a cart
            // line.
            dialog.callback = {
                //通过条码添加到购物车
                viewModel.addProductByNew(it)
            }
            val ft = activity!!.supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            dialog.show(ft, "barcodeDialog")
        }

        binding.btnSubmitPay.setOnClickListener {
            val dialog = SelectPaymentDialog()
            // The payment type is reset to 0 before the dialog opens, and the scan mode is set to
            // none once it has been shown.
            viewModel.currentPayType.value = 0

            val ft = activity!!.supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            dialog.show(ft, "SelectPaymentDialog")
            viewModel.currentScanMode.value = Consts.SCAN_MODE_NONE
        }

        binding.btnLogin.setOnClickListener {
            if (IotService.getInstance().hasHardward(301)) {
                (activity as MainActivity).startWxpayFaceForMember()
            } else {
                (activity as MainActivity).showCustomerLogin()
            }
        }
        return binding.root
    }

    /**
     * Does nothing unless RetailsmartService holds face-pay auth info; otherwise it passes that
     * info's authinfo to WxPayFace and only logs the response.
     */
    fun stopWxpayFace() {
        //停止微信刷脸服务
        if (RetailsmartService.getInstance().weixinPayeeFacepayAuthInfo != null) {
            val weixinPayeeFacepayAuthInfo = RetailsmartService.getInstance().weixinPayeeFacepayAuthInfo
            val parameters: MutableMap<Any?, Any?> = mutableMapOf("authinfo" to weixinPayeeFacepayAuthInfo!!.authinfo)
            WxPayFace.getInstance().stopWxpayface(parameters, object : IWxPayfaceCallback() {
                override fun response(info: MutableMap<Any?, Any?>?) {
                    Log.d("APP", info.toString())
                }
            })
        }
    }

}
