/*
 * Keeps the landscape QR-pay total matched to the view model's currentTotal and forwards
 * back-button clicks to the model. A new model sets 0x2, a LiveData change sets 0x1 and full
 * invalidation sets 0x4. Each ORs into mDirtyFlags and schedules executeBindings, which rewrites
 * the total on any bit. The click listener mCallback31 is attached only when 0x4 is set. A click
 * reaches _internalCallbackOnClick with source id 1, which calls clickBackShopcart on whatever
 * model is current at that moment.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.BR;

/**
 * Binds the layout-land/fragment_qrpay layout: tvTotal shows CommonViewModel.currentTotal, and
 * btnBack calls clickBackShopcart through callback 1.
 */
public class FragmentQrpayBindingLandImpl extends FragmentQrpayBinding implements com.melledor.biz.retail.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view with an id is bound, so none is looked up by id alone.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentQrpayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is tvTotal and 2 is btnBack, all found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQrpayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: local field 0 is currentTotal.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding markers on all three views once they have been captured.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root, so binding the same view again reuses it.
        setRootTag(root);
        // listeners
        mCallback31 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 1);
        // The listener object must exist before this call, because the pass it schedules attaches
        // mCallback31.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask that executeBindings tests; only it attaches the listener.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.melledor.biz.retail.viewmodel.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel) {
        // Stored before the flag is set, so the scheduled pass reads the new model. Clicks see it
        // at once, because the callback reads mViewModel on each click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model re-reads and re-registers currentTotal.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTotal((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTotal(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCurrentTotal, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true has the base class request a rebind
        // with 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change during the pass schedule another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentTotal = null;
        java.lang.Double viewModelCurrentTotalGetValue = null;
        java.lang.String comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentTotalGetValue = null;
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;

        // 0x7 = currentTotal 0x1 | viewModel 0x2 | full 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentTotal
                    viewModelCurrentTotal = viewModel.getCurrentTotal();
                }
                // Also called with null, which removes the old observer so a cleared or replaced
                // model stops updating the total. Needs a lifecycle owner on the binding to
                // observe.
                updateLiveDataRegistration(0, viewModelCurrentTotal);


                if (viewModelCurrentTotal != null) {
                    // read viewModel.currentTotal.getValue()
                    viewModelCurrentTotalGetValue = viewModelCurrentTotal.getValue();
                }


                // read com.melledor.biz.common.Converter.doubleToCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentTotal.getValue()))
                comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentTotalGetValue = com.melledor.biz.common.Converter.doubleToCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTotalGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btnBack.setOnClickListener(mCallback31);
        }
        // Example: setViewModel alone gives 0x2. Since 0x2 & 0x4 = 0, the listener is left as
        // attached, while 0x2 & 0x7 = 0x2 rewrites the total. A null LiveData or value unboxes to
        // 0.0, and 25.0 shows doubleToCurrency(25.0).
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentTotalGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not checked: this binding creates only callback 1, so every call comes
            // from btnBack.
            viewModel.clickBackShopcart();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentTotal
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
