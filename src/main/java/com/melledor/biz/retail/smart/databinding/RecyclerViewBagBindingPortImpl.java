/*
 * Binds one OrderProduct to a row showing the product name, its price as currency text, a quantity
 * text and a minus button that is visible only while the quantity is above zero. setProduct and
 * invalidateAll set bits in a dirty mask under a lock and schedule a rebind. executeBindings later
 * takes and clears that mask, reads the product once, formats the values with Converter and writes
 * them to the views. The constructor resolves the views, clears their tags and calls
 * invalidateAll, so the first frame binds even when no product has been set.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;

public class RecyclerViewBagBindingPortImpl extends RecyclerViewBagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value, each mapped to its slot in the bindings array;
     * ivPlus goes to slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPlus, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root into an array of 6 slots, filling slot 5 by id and the other
     * slots from the views' own tags.
     */
    public RecyclerViewBagBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBagBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 2 and 1 become ivMinus, ivPlus, textView10 and textView9. The 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only so mapBindings could find the views, so they are cleared once
        // the views are resolved.
        this.ivMinus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView10.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole mask with 0x2, the full-rebind bit, while setProduct adds 0x1; the
        // 0x3 test in executeBindings reacts to either bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask field starts with every bit set, so this reports pending work from construction
        // onward until a bind pass clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the product, is accepted; any other id returns false and changes
     * nothing, and a value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setProduct((com.melledor.module.sale.OrderProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.melledor.module.sale.OrderProduct Product) {
        // The product is stored before the flag is set under the lock, so the bind pass, which
        // takes the same lock first, always sees the new product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 1 are told at once, but the views change only when the
        // scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setProduct that arrives during a
        // bind sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double productPrice = 0.0;
        int productQty = 0;
        com.melledor.module.sale.OrderProduct product = mProduct;
        java.lang.String productName = null;
        java.lang.String textViewExtensionsProductQty = null;
        boolean productQtyInt0 = false;
        double productPriceDouble0 = 0;
        int boxStringProductQty0 = 0;
        java.lang.String textViewExtensionsProductPrice0 = null;
        int ivMinusProductQtyInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product the name stays null and qty and price stay 0, so the row
                // shows Converter's text for 0 and 0.0 and hides the minus button.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.price
                    productPrice = product.getPrice();
                }


                // unbox product.qty
                boxStringProductQty0 = androidx.databinding.ViewDataBinding.safeUnbox(productQty);
                // unbox product.price
                productPriceDouble0 = androidx.databinding.ViewDataBinding.safeUnbox(productPrice);
                // read Converter.intToString(product.qty)
                textViewExtensionsProductQty = com.melledor.biz.common.Converter.intToString(boxStringProductQty0);


                // read product.qty > 0
                productQtyInt0 = (boxStringProductQty0) > (0);
                // read Converter.doubleToCurrency(product.price)
                textViewExtensionsProductPrice0 = com.melledor.biz.common.Converter.doubleToCurrency(productPriceDouble0);
            if((dirtyFlags & 0x3L) != 0) {
                if(productQtyInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read product.qty > 0 ? View.VISIBLE : View.GONE
                ivMinusProductQtyInt = ((boxStringProductQty0) > (0)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: qty 1 gives VISIBLE, while qty 0 or any negative qty gives GONE.
            this.ivMinus.setVisibility(ivMinusProductQtyInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textViewExtensionsProductQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, textViewExtensionsProductPrice0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, productName);
        }
    }

    /**
     * No observable fields are registered, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
