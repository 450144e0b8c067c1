/*
 * Binds one OrderProduct to a cart row showing the image, name, current and original price, a
 * quantity text and a minus button that is visible only for quantities above one. Changes reach
 * the views in two stages: setProduct or invalidateAll mark a dirty mask under a lock and request
 * a rebind, and executeBindings later empties the mask, reads the product, formats the numbers
 * with Converter and updates every view together. Construction has to resolve the views with
 * mapBindings first, then clear the tags and call invalidateAll, so an initial bind pass always
 * follows.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;

public class RecyclerViewShopcartProductBindingPortImpl extends RecyclerViewShopcartProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivTrash and ivPlus have ids but no bound expression, so they are located by id and
        // stored in slots 7 and 8.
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
     * Nine slots are allocated: two are filled through sViewsWithIds and the others from the
     * views' tags.
     */
    public RecyclerViewShopcartProductBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerViewShopcartProductBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is ivMinus, 8 ivPlus, 7 ivTrash, 3 textView10 for the price, 2 textView9 for the
        // name and 4 tvOldPrice; slots 0, 1 and 6 are the root, image and quantity views held
        // privately. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapBindings has found the views, their tags are no longer needed and are cleared.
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
        // Forces a first bind even with no product set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x2, the full-rebind bit, dropping other bits;
                // setProduct adds 0x1 instead, and executeBindings acts when either bit is in 0x3.
                // The field's initial value has all bits set, so this reports pending work from
                // construction on.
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
     * Only id 1, the product, is handled; other ids return false and leave the binding unchanged,
     * while a wrong-typed value throws at the cast.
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
        // The product is stored before the flag is set under the lock, and the bind pass reads it
        // after taking the same lock, so that pass sees the new value.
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
        // The mask is copied and zeroed in one locked step, so a setProduct arriving during this
        // pass marks the mask anew and is bound on the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        int boxStringProductQty0 = 0;
        double productPrice = 0.0;
        double productPriceOriginal1 = 0.0;
        double productPriceOriginalDouble0 = 0;
        int productQty = 0;
        int productQtyIntGt1ViewVisibleViewGone = 0;
        com.melledor.module.sale.OrderProduct product = mProduct;
        boolean productQtyInt0 = false;
        java.lang.String textViewExtensionsProductQty = null;
        double productPriceDouble1 = 0;
        java.lang.String productImage = null;
        java.lang.String textViewExtensionsProductPrice = null;
        java.lang.String textViewExtensionsProductPriceOriginal = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, name and image stay null and qty, price and priceOriginal
                // stay 0, so the quantity and both prices show Converter's text for 0 and 0.0, and
                // the minus button is hidden.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.priceOriginal
                    productPriceOriginal1 = product.getPriceOriginal();
                    // read product.image
                    productImage = product.getImage();
                }


                // unbox product.qty
                boxStringProductQty0 = androidx.databinding.ViewDataBinding.safeUnbox(productQty);
                // read product.qty > 1
                productQtyInt0 = (boxStringProductQty0) > (1);
                // unbox product.price
                productPriceDouble1 = androidx.databinding.ViewDataBinding.safeUnbox(productPrice);
                // read Converter.intToString(product.qty)
                textViewExtensionsProductQty = com.melledor.biz.common.Converter.intToString(boxStringProductQty0);
                // read Converter.doubleToCurrency(product.price)
                textViewExtensionsProductPrice = com.melledor.biz.common.Converter.doubleToCurrency(productPriceDouble1);
                // unbox product.priceOriginal
                productPriceOriginalDouble0 = androidx.databinding.ViewDataBinding.safeUnbox(productPriceOriginal1);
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
                // read Converter.doubleToCurrency(product.priceOriginal)
                textViewExtensionsProductPriceOriginal = com.melledor.biz.common.Converter.doubleToCurrency(productPriceOriginalDouble0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: qty 3 gives VISIBLE; qty 1 gives GONE, as do 0 and negative values.
            this.ivMinus.setVisibility(productQtyIntGt1ViewVisibleViewGone);
            // A null image value is still passed, so bindImageUrl decides what the view shows
            // without a URL.
            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.mboundView1, productImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, textViewExtensionsProductQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, textViewExtensionsProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, productName);
            // priceOriginal is always shown in tvOldPrice, even when it equals price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, textViewExtensionsProductPriceOriginal);
        }
    }

    /**
     * No observable fields exist here, so any field change is reported as needing no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
