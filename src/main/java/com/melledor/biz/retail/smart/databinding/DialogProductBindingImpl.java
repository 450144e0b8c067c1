/*
 * Keeps the product dialog in step with the view model. It observes two LiveData values, the
 * current product and the barcode search state, and turns them into the product image, name and
 * price text and into the visibility of three views. Changes reach it through setViewModel or
 * onFieldChange, and each one sets a bit in mDirtyFlags. executeBindings then takes and clears
 * those bits under the lock and recomputes only the branches whose masks match. The integer state
 * picks which of the state text view, the product panel and the progress bar is shown.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogProductBindingImpl extends DialogProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is reached by id alone, so every slot in the bindings array comes from a tagged
        // view in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // 0x1: currentProduct, 0x2: currentBarcodeSearchProductState, 0x4: viewModel, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public DialogProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slots 2 and 5 go to the base class fields, and the other five
        // go to the mboundView fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 provides observer slots 0 (current product) and 1 (search
        // state). These match the onFieldChange cases and the updateLiveDataRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Clears the tag each view carried so it could be located during mapping, which frees the
        // tag for other use.
        this.progressBar3.setTag(null);
        this.textView22.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 lies inside both masks, 0xd and 0xe, so the next executeBindings
                // recomputes every branch.
                mDirtyFlags = 8;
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
        if (2 == variableId) {
            setViewModel((com.melledor.biz.retail.viewmodel.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new view model causes both LiveData values to be
            // re-read and their observers re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of bindable property 2, the same id that setVariable accepts for the
        // view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The localFieldId is the slot number passed to updateLiveDataRegistration: 0 for
                // the product and 1 for the search state. Any other id returns false.
                return onChangeViewModelCurrentProduct((androidx.lifecycle.MutableLiveData<com.melledor.module.sale.OrderProduct>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentBarcodeSearchProductState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProduct(androidx.lifecycle.MutableLiveData<com.melledor.module.sale.OrderProduct> ViewModelCurrentProduct, int fieldId) {
        // Field id 0 stands for a change of the whole value. Any other field id marks nothing and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBarcodeSearchProductState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentBarcodeSearchProductState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melledor.module.sale.OrderProduct viewModelCurrentProductGetValue = null;
        androidx.lifecycle.MutableLiveData<com.melledor.module.sale.OrderProduct> viewModelCurrentProduct = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentBarcodeSearchProductState = null;
        java.lang.Integer viewModelCurrentBarcodeSearchProductStateGetValue = null;
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;
        double doubleValue = 0;
        boolean viewModelCurrentBarcodeSearchProductStateInt1 = false;
        boolean viewModelCurrentBarcodeSearchProductStateInt2 = false;
        boolean viewModelCurrentBarcodeSearchProductStateInt3 = false;
        int viewModelCurrentBarcodeSearchProductStateInt1View0View8 = 0;
        int viewModelCurrentBarcodeSearchProductStateInt2View0View8 = 0;
        int viewModelCurrentBarcodeSearchProductStateInt3View0View8 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentBarcodeSearchProductGetValue = 0;
        java.lang.String comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentProductGetPrice = null;
        java.lang.String viewModelCurrentProductGetImage = null;
        java.lang.String viewModelCurrentProductGetName = null;

        // Mask 0xd covers the product (0x1), view model (0x4) and invalidate-all (0x8) bits, so
        // the product branch runs if any of them is set.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentProduct
                    viewModelCurrentProduct = viewModel.getCurrentProduct();
                }
                // Registering slot 0 with the current LiveData, or with null, moves the observer
                // onto that instance, so later value changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelCurrentProduct);


                if (viewModelCurrentProduct != null) {
                    // read viewModel.currentProduct.getValue()
                    viewModelCurrentProductGetValue = viewModelCurrentProduct.getValue();
                }


                // If the view model, its LiveData or the product is null, image and name stay null
                // and price stays 0, so the price text becomes doubleToCurrency(0.0).
                if (viewModelCurrentProductGetValue != null) {
                    // read viewModel.currentProduct.getValue().getImage()
                    viewModelCurrentProductGetImage = viewModelCurrentProductGetValue.getImage();
                    // read viewModel.currentProduct.getValue().getName()
                    viewModelCurrentProductGetName = viewModelCurrentProductGetValue.getName();
                    // read viewModel.currentProduct.getValue().getPrice()
                    doubleValue = viewModelCurrentProductGetValue.getPrice();
                }


                // read com.melledor.biz.common.Converter.doubleToCurrency(viewModel.currentProduct.getValue().getPrice())
                comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentProductGetPrice = com.melledor.biz.common.Converter.doubleToCurrency(androidx.databinding.ViewDataBinding.safeUnbox(doubleValue));
        }
        // Mask 0xe covers the search state (0x2), view model (0x4) and invalidate-all (0x8) bits.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentBarcodeSearchProductState
                    viewModelCurrentBarcodeSearchProductState = viewModel.getCurrentBarcodeSearchProductState();
                }
                // Slot 1 follows the same pattern as slot 0: the observer tracks whichever
                // LiveData instance the current view model returns.
                updateLiveDataRegistration(1, viewModelCurrentBarcodeSearchProductState);


                if (viewModelCurrentBarcodeSearchProductState != null) {
                    // read viewModel.currentBarcodeSearchProductState.getValue()
                    viewModelCurrentBarcodeSearchProductStateGetValue = viewModelCurrentBarcodeSearchProductState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentBarcodeSearchProductState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentBarcodeSearchProductGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentBarcodeSearchProductStateGetValue);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentBarcodeSearchProductState.getValue())) == (2)
                viewModelCurrentBarcodeSearchProductStateInt2 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentBarcodeSearchProductGetValue) == (2));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentBarcodeSearchProductState.getValue())) == (1)
                viewModelCurrentBarcodeSearchProductStateInt1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentBarcodeSearchProductGetValue) == (1));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentBarcodeSearchProductState.getValue())) == (3)
                viewModelCurrentBarcodeSearchProductStateInt3 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentBarcodeSearchProductGetValue) == (3));
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelCurrentBarcodeSearchProductStateInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelCurrentBarcodeSearchProductStateInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelCurrentBarcodeSearchProductStateInt3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Worked cases: state 2 shows only the product panel mboundView3, state 1 shows
                // only progressBar3, and state 3 shows only mboundView1. A null state unboxes to
                // 0, and 0 or any other value leaves all three GONE.
                viewModelCurrentBarcodeSearchProductStateInt2View0View8 = viewModelCurrentBarcodeSearchProductStateInt2 ? View.VISIBLE : View.GONE;
                viewModelCurrentBarcodeSearchProductStateInt3View0View8 = viewModelCurrentBarcodeSearchProductStateInt3 ? View.VISIBLE : View.GONE;
                viewModelCurrentBarcodeSearchProductStateInt1View0View8 = viewModelCurrentBarcodeSearchProductStateInt1 ? View.VISIBLE : View.GONE;
        }

        // The visibility setters run only when the state branch ran, so a change to the product
        // alone leaves visibility as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelCurrentBarcodeSearchProductStateInt3View0View8);
            this.mboundView3.setVisibility(viewModelCurrentBarcodeSearchProductStateInt2View0View8);
            this.progressBar3.setVisibility(viewModelCurrentBarcodeSearchProductStateInt1View0View8);
        }
        // The image, price and name are pushed only when the product branch ran. A search state
        // change alone does not touch them.
        if ((dirtyFlags & 0xdL) != 0) {

            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.mboundView4, viewModelCurrentProductGetImage);
            // The formatted price goes to mboundView6, and the raw name goes to the base class
            // field textView22.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, comMelledorBizCommonConverterDoubleToCurrencyViewModelCurrentProductGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, viewModelCurrentProductGetName);
        }
    }
}
