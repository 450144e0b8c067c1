/*
 * Connects the payment dialog layout to its binding class without any data expressions. The static
 * id table gives each of the fifteen id-bearing views a slot from 1 to 15. mapBindings fills a
 * 16-slot array with the root LinearLayout at slot 0, and the private constructor passes the views
 * to the base in its alphabetical parameter order. The dirty flag only records whether a rebind is
 * pending, and no view reads the stored view model.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;

public class DialogSelectPaymentBindingImpl extends DialogSelectPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indexes the private constructor reads. Changing one here
        // means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.textView11, 2);
        sViewsWithIds.put(R.id.lvFace, 3);
        sViewsWithIds.put(R.id.ivFace, 4);
        sViewsWithIds.put(R.id.textView12, 5);
        sViewsWithIds.put(R.id.lvQr, 6);
        sViewsWithIds.put(R.id.ivQrcode, 7);
        sViewsWithIds.put(R.id.textView14, 8);
        sViewsWithIds.put(R.id.lvCardS3, 9);
        sViewsWithIds.put(R.id.lvCardS2, 10);
        sViewsWithIds.put(R.id.lvCardS1, 11);
        sViewsWithIds.put(R.id.lvCard, 12);
        sViewsWithIds.put(R.id.tvCardMoney, 13);
        sViewsWithIds.put(R.id.tvMoney, 14);
        sViewsWithIds.put(R.id.progressBarPay, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogSelectPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogSelectPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views alphabetically, which is why the indexes jump around; for
        // example lvCard is slot 12 but the fourth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Space) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flag to 0.
                mDirtyFlags = 2;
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
        // Only variable id 2 is accepted; any other id returns false so the caller learns the
        // variable is not declared here.
        if (2 == variableId) {
            setViewModel((com.melledor.biz.retail.viewmodel.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel) {
        // Stores the view model without setting a bit or requesting a rebind, because no view
        // depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
