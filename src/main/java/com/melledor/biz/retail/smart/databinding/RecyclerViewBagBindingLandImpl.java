/*
 * Binds one bag row to an OrderProduct. setProduct stores the product and marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings turns either bit into fresh name, price and
 * quantity text and the minus button's visibility. No LiveData or observable fields are watched,
 * so changes inside a product only show after setProduct or invalidateAll is called again.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.biz.retail.smart.R;

public class RecyclerViewBagBindingLandImpl extends RecyclerViewBagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivPlus has no bound expression and is found by its id in slot 5; the other slots are
        // filled from layout tags.
        sViewsWithIds.put(R.id.ivPlus, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RecyclerViewBagBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold views 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBagBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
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
        synchronized(this) {
                // Full-refresh bit; the only block mask in executeBindings, 0x3, includes it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the product; any other id stores nothing and returns false.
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
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 is enough to re-run the single update block on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setProduct during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when product is null: no name, quantity 0 and price 0.0, which give
        // a hidden minus button and the intToString(0) quantity text.
        int productQty = 0;
        java.lang.String productName = null;
        double productPrice = 0.0;
        com.melledor.module.sale.OrderProduct product = mProduct;
        java.lang.String converterIntToStringProductQty = null;
        int productQtyJavaLangIntegerUnboxed = 0;
        boolean productQtyJavaLang0JavaLangIntegerBoolean = false;
        double productPriceJavaLangDoubleUnboxed = 0.0;
        java.lang.String converterDoubleToCurrencyProductPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three values come from the product in the same pass, so the row never mixes
                // two products.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.price
                    productPrice = product.getPrice();
                }


                // read safeUnbox(product.qty)
                productQtyJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(productQty);
                // read safeUnbox(product.price)
                productPriceJavaLangDoubleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(productPrice);


                // read Converter.intToString(productQtyJavaLangIntegerUnboxed)
                converterIntToStringProductQty = com.melledor.biz.common.Converter.intToString(productQtyJavaLangIntegerUnboxed);

                // read safeUnbox(product.qty) > 0
                productQtyJavaLang0JavaLangIntegerBoolean = (productQtyJavaLangIntegerUnboxed) > (0);


                // read Converter.doubleToCurrency(productPriceJavaLangDoubleUnboxed)
                converterDoubleToCurrencyProductPrice = com.melledor.biz.common.Converter.doubleToCurrency(productPriceJavaLangDoubleUnboxed);
            // Bits 0x4 and 0x8 record which side of qty > 0 this pass took, in the local copy
            // only.
            if((dirtyFlags & 0x3L) != 0) {
                if(productQtyJavaLang0JavaLangIntegerBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A quantity of 2 shows the minus button; a quantity of 0 hides it with GONE, so it
            // takes no space in the row.
            this.ivMinus.setVisibility(((productQtyJavaLang0JavaLangIntegerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, converterIntToStringProductQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, converterDoubleToCurrencyProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
