/*
 * Binds one OrderProduct to a cart row showing the product image, name, current price, original
 * price, quantity text and a minus button that is visible only when the quantity is above one.
 * setProduct and invalidateAll mark bits in a dirty mask under a lock and request a rebind.
 * executeBindings then takes and clears the mask, reads each product field once, formats the
 * numbers with Converter and writes all six values in one step. The constructor resolves the views
 * before clearing their tags and calling invalidateAll, so the row binds once even with no
 * product.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;

public class RecyclerViewShopcartProductBindingLandImpl extends RecyclerViewShopcartProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivTrash and ivPlus have ids but no bound values, so they are placed by id into slots 7
        // and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTrash, 7);
        sViewsWithIds.put(R.id.ivPlus, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings fills 9 slots: slots 7 and 8 come through sViewsWithIds, and the rest come from
     * the views' tags.
     */
    public RecyclerViewShopcartProductBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerViewShopcartProductBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed: 5 is ivMinus, 8 ivPlus, 7 ivTrash, 3 textView10, 2 textView9
        // and 4 tvOldPrice, while slots 0, 1 and 6 stay private as the root, image and quantity
        // views. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.ivMinus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView10.setTag(null);
        this.textView9.setTag(null);
        this.tvOldPrice.setTag(null);
        setRootTag(root);
        // Guarantees a first bind pass even if setProduct is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, the full-rebind bit, while 0x1 marks a product
                // change; the 0x3 test in executeBindings reacts to either. The field starts with
                // all bits set, so pending bindings are reported from construction on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the product; other ids return false with no side effects, and a value of the wrong
     * type throws at the cast.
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
        // The field is written before the flag is set under the lock, and executeBindings reads it
        // after taking that lock, so the next pass sees this product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives mid-bind sets its bit
        // again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double productPrice = 0.0;
        java.lang.String productImage = null;
        java.lang.String textViewExtensionsProductQty = null;
        com.melledor.module.sale.OrderProduct product = mProduct;
        int boxStringProductQty0 = 0;
        java.lang.String textViewExtensionsProductPriceOriginal = null;
        int productQty = 0;
        double productPriceOriginal = 0.0;
        boolean productQtyInt0 = false;
        int productQtyIntGt1ViewVisibleViewGone = 0;
        java.lang.String productName = null;
        double productPriceOriginalDouble = 0;
        double productPriceDouble = 0;
        java.lang.String textViewExtensionsProductPrice1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves the image and name null and qty, price and priceOriginal
                // at 0, so the row shows Converter's text for 0 and 0.0 and hides the minus
                // button.
                if (product != null) {
                    // read product.image
                    productImage = product.getImage();
                    // read product.name
                    productName = product.getName();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.priceOriginal
                    productPriceOriginal = product.getPriceOriginal();
                }


                // unbox product.qty
                boxStringProductQty0 = androidx.databinding.ViewDataBinding.safeUnbox(productQty);
                // unbox product.priceOriginal
                productPriceOriginalDouble = androidx.databinding.ViewDataBinding.safeUnbox(productPriceOriginal);
                // unbox product.price
                productPriceDouble = androidx.databinding.ViewDataBinding.safeUnbox(productPrice);
                // read Converter.intToString(product.qty)
                textViewExtensionsProductQty = com.melledor.biz.common.Converter.intToString(boxStringProductQty0);
                // read Converter.doubleToCurrency(product.price)
                textViewExtensionsProductPrice1 = com.melledor.biz.common.Converter.doubleToCurrency(productPriceDouble);


                // read product.qty > 1
                productQtyInt0 = (boxStringProductQty0) > (1);
                // read Converter.doubleToCurrency(product.priceOriginal)
                textViewExtensionsProductPriceOriginal = com.melledor.biz.common.Converter.doubleToCurrency(productPriceOriginalDouble);
            if((dirtyFlags & 0x3L) != 0) {
                if(productQtyInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read product.qty > 1 ? View.VISIBLE : View.GONE
                productQtyIntGt1ViewVisibleViewGone = ((boxStringProductQty0) > (1)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: qty 2 gives VISIBLE, and qty 1, 0 or below gives GONE, so ivMinus shows
            // only when qty is at least 2.
            this.ivMinus.setVisibility(productQtyIntGt1ViewVisibleViewGone);
            // The image value is passed even when null, so bindImageUrl decides what the view
            // shows without a URL.
            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.mboundView1, productImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, textViewExtensionsProductQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, textViewExtensionsProductPrice1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, productName);
            // tvOldPrice always gets priceOriginal formatted as currency, whether or not it equals
            // price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, textViewExtensionsProductPriceOriginal);
        }
    }

    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
