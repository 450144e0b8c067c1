/*
 * Shows the bag lines from the activity-scoped CommonViewModel in a full-screen dialog list where
 * each row's quantity can be raised or lowered. The dialog observes viewModel.bags and passes each
 * emitted list to ItemsAdapter. The row buttons change qty on the OrderProduct object itself,
 * redraw that row, and then call viewModel.updateBagsQty.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melledor.biz.retail.smart.databinding.DialogBagBinding
import com.melledor.biz.retail.smart.databinding.RecyclerViewBagBinding
import com.melledor.biz.retail.viewmodel.CommonViewModel
import com.melledor.module.sale.OrderProduct
import com.melledor.utils.SystemUIUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class BagDialog(): DialogFragment() {

    private lateinit var binding: DialogBagBinding
    private lateinit var viewModel: CommonViewModel
    val itemsAdapter = ItemsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the dialog's content is set, so this runs
        // before the layout is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.let {
            SystemUIUtils.setStickFullScreen(it.decorView)
        }

        binding = DialogBagBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // viewModel
        viewModel = activity?.let { ViewModelProvider(it).get(CommonViewModel::class.java) }?: throw Exception("Invalid Activity")
        // The view model comes from the activity's store, so this dialog shares the host
        // activity's CommonViewModel instance; if no activity is attached, the line above throws.
        binding.viewModel = viewModel

        // recycler view
        binding.rvItems.adapter = itemsAdapter
        binding.rvItems.layoutManager = LinearLayoutManager(context)

        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnOK.setOnClickListener {
            dismiss()
        }

        viewModel.bags.observe(viewLifecycleOwner, Observer {
            itemsAdapter.submitList(it)
            // submitList ignores a list that is the same instance as the current one, so this full
            // refresh redraws rows whose items were edited in place.
            itemsAdapter.notifyDataSetChanged()
        })


        return binding.root
    }

    inner class ItemsAdapter() : ListAdapter<OrderProduct, ItemsAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<OrderProduct>() {
        /**
         * Rows are matched across lists by productId, and content equality then decides whether a
         * matched row is redrawn.
         */
        override fun areItemsTheSame(
            oldItem: OrderProduct,
            newItem: OrderProduct
        ): Boolean = oldItem.productId == newItem.productId

        override fun areContentsTheSame(
            oldItem: OrderProduct,
            newItem: OrderProduct
        ): Boolean = oldItem == newItem
    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = RecyclerViewBagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            // The bound product is kept on the row's view, so the click handlers act on whatever
            // product the recycled row shows at click time.
            holder.itemView.tag = item
            holder.bind(item)
        }

        inner class ViewHolder(private val bind: RecyclerViewBagBinding) : RecyclerView.ViewHolder(bind.root) {

            fun bind(item: OrderProduct) {
                bind.product = item

                bind.ivPlus.onClick {
                    itemView.tag.let {
                        (it as OrderProduct).let { product ->
                            product.qty += 1
                            // The row position comes from indexOf, which matches by the product's
                            // equals, and the view model is told about the change afterwards.
                            itemsAdapter.notifyItemChanged(itemsAdapter.currentList.indexOf(product))
                            viewModel.updateBagsQty()
                        }
                    }
                }

                bind.ivMinus.onClick {
                    itemView.tag.let {
                        (it as OrderProduct).let { product ->
                            if (product.qty > 0) {
                                // Quantity stops at zero: from qty 1, one press gives 0 and
                                // further presses do nothing, while the row stays in the list.
                                product.qty -= 1
                                itemsAdapter.notifyItemChanged(itemsAdapter.currentList.indexOf(product))
                                viewModel.updateBagsQty()
                            }

                        }
                    }
                }
            }
        }
    }
}
