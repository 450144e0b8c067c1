/*
 * Binds the landscape pay screen to a CommonViewModel. The amount text follows currentPayMoney,
 * formatted by Converter.doubleToCurrency, the title text follows currentPayTitle, and btnCancel
 * forwards clicks to clickCancelPay. setViewModel and the LiveData change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose masks match, registers the LiveData it read and writes the
 * views. The click listener is attached only on a full pass, which invalidateAll sets up from the
 * constructor.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.BR;

/**
 * Binds the layout-land/fragment_pay layout: the pay title and amount from CommonViewModel, and
 * btnCancel to clickCancelPay through callback 1.
 */
public class FragmentPayBindingLandImpl extends FragmentPayBinding implements com.melledor.biz.retail.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included layout needs a binding of its own.
     */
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
    private final android.view.View.OnClickListener mCallback29;

    public FragmentPayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, as the casts below show: 0 is the root LinearLayout, 1 tvPayTitle, 2
        // tvPayMoney and 3 btnCancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: 0 currentPayMoney, 1 currentPayTitle.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views drop the tag left from inflation; only the root is then tagged with this
        // binding, through setRootTag.
        this.btnCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPayMoney.setTag(null);
        this.tvPayTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 1);
        // Schedules the full first pass, which reads the view model, sets both texts and attaches
        // mCallback29.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings tests; only it attaches the listener.
                mDirtyFlags = 0x8L;
        }
        // Only schedules; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so work stays pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false.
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
        // The field is written before the flag, so the pass this schedules reads the new model;
        // notifyPropertyChanged then tells listeners of this binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model re-reads and re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the amount and 1 for
        // the title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPayMoney((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPayTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPayMoney(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCurrentPayMoney, int fieldId) {
        // A LiveData change sets its own bit and returns true, so the base class schedules a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPayTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentPayTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentPayMoney = null;
        java.lang.Double viewModelCurrentPayMoneyGetValue = null;
        java.lang.String comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentPayMoneyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentPayTitle = null;
        java.lang.String viewModelCurrentPayTitleGetValue = null;
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;

        // 0xf covers all four flags; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = currentPayMoney 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPayMoney
                        viewModelCurrentPayMoney = viewModel.getCurrentPayMoney();
                    }
                    // Runs even when the LiveData is null, so dropping the view model also ends
                    // observation of the old amount LiveData in slot 0.
                    updateLiveDataRegistration(0, viewModelCurrentPayMoney);


                    // Example: with no view model, or a LiveData holding no value, the value stays
                    // null; safeUnbox turns it into 0.0, so the amount shows
                    // doubleToCurrency(0.0).
                    if (viewModelCurrentPayMoney != null) {
                        // read viewModel.currentPayMoney.getValue()
                        viewModelCurrentPayMoneyGetValue = viewModelCurrentPayMoney.getValue();
                    }


                    // read com.melledor.biz.common.Converter.doubleToCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentPayMoney.getValue()))
                    comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentPayMoneyGetValue = com.melledor.biz.common.Converter.doubleToCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPayMoneyGetValue));
            }
            // 0xe = currentPayTitle 0x2 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPayTitle
                        viewModelCurrentPayTitle = viewModel.getCurrentPayTitle();
                    }
                    // Same registration for the title in slot 1; with no view model, the title
                    // text is set to null.
                    updateLiveDataRegistration(1, viewModelCurrentPayTitle);


                    if (viewModelCurrentPayTitle != null) {
                        // read viewModel.currentPayTitle.getValue()
                        viewModelCurrentPayTitleGetValue = viewModelCurrentPayTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.btnCancel.setOnClickListener(mCallback29);
        }
        // Example: a change to the title alone sets 0x2. Since 0x2 & 0xd is 0, tvPayMoney is left
        // as it is, while 0x2 & 0xe is non-zero and tvPayTitle is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMoney, comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentPayMoneyGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayTitle, viewModelCurrentPayTitleGetValue);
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
        // sourceId is not checked, because 1 is the only callback id this binding creates.
        if (viewModelJavaLangObjectNull) {



            // mViewModel was copied to a local first, so a concurrent setViewModel(null) cannot
            // turn it null between the check and this call.
            viewModel.clickCancelPay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPayMoney
        flag 1 (0x2L): viewModel.currentPayTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
