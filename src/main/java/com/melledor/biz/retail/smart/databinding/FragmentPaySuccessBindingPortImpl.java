/*
 * Keeps the portrait pay-success texts matched to the view model's current order. Three sources
 * set bits in mDirtyFlags and request a rebind: a new model sets 0x2, a currentOrder LiveData
 * change sets 0x1, and a full invalidation sets 0x4. executeBindings then takes and clears the
 * bits under the lock, follows viewModel to currentOrder to its value, moves the LiveData observer
 * to the current LiveData and sets the amount and number texts. Every bit leads to the same
 * refresh of both texts.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.BR;
import com.melledor.biz.retail.smart.R;

/**
 * Binds the layout-port/fragment_pay_success layout: the amount and number of
 * CommonViewModel.currentOrder. The reprint and close controls and the ad image are driven by
 * PaySuccessFragment.
 */
public class FragmentPaySuccessBindingPortImpl extends FragmentPaySuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 5 to views that are looked up by id. Slots 1 and 2 come from binding tags,
     * and slot 0 is the root, so the array has six entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions; they follow the two bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPrintOrder, 3);
        sViewsWithIds.put(R.id.btnBackHome, 4);
        sViewsWithIds.put(R.id.adIv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPaySuccessBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array that mapBindings returns from a single walk of the root's
        // tree. It must stay one above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaySuccessBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: local field 0 is currentOrder.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root layout. The root and the two bound texts have their tags nulled,
        // removing the markers that mapBindings relied on.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderAmount.setTag(null);
        this.tvOrderSn.setTag(null);
        // Records this binding on the root, so binding the same view again returns this object.
        setRootTag(root);
        // Schedules the first fill of the texts; without it nothing would show until the model
        // changed. It also overwrites the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask that executeBindings tests, so it forces a full rebind.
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
        // The model is stored before bit 0x2 is set, so the pass started by requestRebind sees it.
        // The previous model's LiveData keeps its observer until that pass moves slot 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model re-reads and re-registers currentOrder.
            mDirtyFlags |= 0x2L;
        }
        // Callbacks watching BR.viewModel on this binding run now, before the views are rewritten
        // by the scheduled pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Unknown slots return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentOrder((androidx.lifecycle.MutableLiveData<com.melledor.module.sale.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentOrder(androidx.lifecycle.MutableLiveData<com.melledor.module.sale.Order> ViewModelCurrentOrder, int fieldId) {
        // LiveData reports changes as BR._all. The true result has the base class request a
        // rebind, and 0x1 marks currentOrder for re-reading.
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
        // Taking and zeroing the flags under the lock means a change during the pass sets new bits
        // and schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.melledor.module.sale.Order> viewModelCurrentOrder = null;
        com.melledor.module.sale.Order viewModelCurrentOrderGetValue = null;
        double viewModelCurrentOrderOrderAmount = 0.0;
        java.lang.String viewModelCurrentOrderSn = null;
        java.lang.String comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentOrderOrderAmount = null;
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;

        // 0x7 = currentOrder 0x1 | viewModel 0x2 | full 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentOrder
                    viewModelCurrentOrder = viewModel.getCurrentOrder();
                }
                // This call is also made with null, which drops the old observer so a cleared or
                // swapped model no longer updates the texts. Observation needs a lifecycle owner
                // on the binding.
                updateLiveDataRegistration(0, viewModelCurrentOrder);


                if (viewModelCurrentOrder != null) {
                    // read viewModel.currentOrder.getValue()
                    viewModelCurrentOrderGetValue = viewModelCurrentOrder.getValue();
                }


                // Until the uploaded order arrives the number stays empty and the amount is 0.
                if (viewModelCurrentOrderGetValue != null) {
                    // read viewModel.currentOrder.getValue().orderAmount
                    viewModelCurrentOrderOrderAmount = viewModelCurrentOrderGetValue.getOrderAmount();
                    // read viewModel.currentOrder.getValue().sn
                    viewModelCurrentOrderSn = viewModelCurrentOrderGetValue.getSn();
                }


                // read com.melledor.biz.common.Converter.doubleToCurrency(viewModel.currentOrder.getValue().orderAmount)
                comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentOrderOrderAmount = com.melledor.biz.common.Converter.doubleToCurrency(viewModelCurrentOrderOrderAmount);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAmount, comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentOrderOrderAmount);
            // The number is written on any of the three bits. For example, a LiveData change gives
            // 0x1, and 0x1 & 0x7 = 0x1, so both the amount and the number are set again. A null sn
            // shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSn, viewModelCurrentOrderSn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentOrder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
