/*
 * Layout-specific binding that keeps the shopping-cart screen in step with a CommonViewModel. A
 * single long, mDirtyFlags, records what changed: bits 0x1 to 0x40 match the seven observed
 * LiveData slots, 0x80 a new view model, and 0x100 a full refresh. setViewModel, onFieldChange and
 * invalidateAll only set bits and request a rebind; executeBindings later snapshots and clears the
 * bits, reads only the LiveData whose bits are set, re-registers observers and writes text,
 * visibility, images and the pay button's enabled state. Taps on one container go through a click
 * callback to viewModel.clickBag().
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.BR;
import com.melledor.biz.retail.smart.R;
import com.melledor.biz.retail.smart.generated.callback.OnClickListener;

public class FragmentShopcartBindingLandImpl extends FragmentShopcartBinding implements com.melledor.biz.retail.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no binding expression to their slots in the bindings
     * array; slots 13 to 21 come from here, while slots 0 to 12 are found through view tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.textView25, 14);
        sViewsWithIds.put(R.id.btnExit, 15);
        sViewsWithIds.put(R.id.textView31, 16);
        sViewsWithIds.put(R.id.btnInputBarcode, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.textView7, 19);
        sViewsWithIds.put(R.id.textView27, 20);
        sViewsWithIds.put(R.id.textView26, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when the product list is empty, the opposite of rvProucts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives mCallback28, so tapping it reaches viewModel.clickBag().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Visible when bagsQty is above zero, otherwise INVISIBLE so it keeps its space in the row.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * mapBindings walks the root view and fills an array of 22 slots, one per index used in
     * sViewsWithIds and in the private constructor.
     */
    public FragmentShopcartBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the local field count, one observer slot for each LiveData handled by
     * onFieldChange, then hands the bindings array entries to the base class in its positional
     * order.
     */
    private FragmentShopcartBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate these views stops a later bind from
        // mistaking them for unbound layout views.
        this.btnLogin.setTag(null);
        this.btnSubmitPay.setTag(null);
        this.imageView.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvProucts.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        // Tags the root with this binding so a later lookup of the root view can find it.
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Sets the refresh bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x100 alone; every group mask in executeBindings includes
     * 0x100, so every section runs. The field's all-ones initial value is overwritten here, since
     * the constructor body runs after field initializers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one left only by a pending setViewModel, counts as work not yet
     * applied to the views.
     */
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
     * Only variable id 2 is routed to setViewModel; any other id is left unset and reported back
     * as false so the caller knows it was not accepted.
     */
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

    /**
     * Marks bit 0x80, which every group mask in executeBindings includes, so a new model re-reads
     * all seven LiveData and re-registers the observers onto them.
     */
    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes; the slot numbers match the
     * first argument of updateLiveDataRegistration calls in executeBindings. Returning true asks
     * for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCoupon((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentProductsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBagsQty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentTotal((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 4 :
                return onChangeViewModelMall((androidx.lifecycle.MutableLiveData<com.melledor.module.mall.Mall>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentCustomer((androidx.lifecycle.MutableLiveData<com.melledor.module.customer.Customer>) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentQty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to the whole-object change id BR._all, which is the id a LiveData update arrives
     * with; it sets only this slot's bit so the next rebind refreshes just the coupon text.
     */
    private boolean onChangeViewModelCurrentCoupon(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCurrentCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProductsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCurrentProductsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBagsQty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBagsQty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTotal(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCurrentTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMall(androidx.lifecycle.MutableLiveData<com.melledor.module.mall.Mall> ViewModelMall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCustomer(androidx.lifecycle.MutableLiveData<com.melledor.module.customer.Customer> ViewModelCurrentCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentQty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs each group only when its mask hits a dirty bit. Each mask is 0x180 plus one slot bit,
     * for example 0x181 for the coupon, so a group reruns on its own LiveData change, a new view
     * model or a full refresh. Values for the next group's decisions are computed first, and all
     * views are written afterwards.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDoubleToCurrencyCurrentCouponValueViewModelCurrentCouponGetValueInt0 = null;
        java.lang.Boolean viewModelCurrentProductsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentProductsEmptyGetValue = false;
        int viewModelCurrentProductsEmptyViewGONEViewVISIBLE = 0;
        int viewModelCurrentProductsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentTotal = null;
        int viewModelBagsQtyInt0ViewVISIBLEViewINVISIBLE = 0;
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;
        java.lang.String viewModelDoubleToCurrencyCurrentTotalValueViewModelCurrentTotalGetValueInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentCoupon = null;
        double androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTotalGetValue = 0.0;
        boolean viewModelCurrentTotalInt0Boolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCurrentProductsEmpty1 = null;
        androidx.lifecycle.MutableLiveData<com.melledor.module.mall.Mall> viewModelMall = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBagsQty = null;
        java.lang.Integer viewModelBagsQty1 = null;
        int viewModelBagsQtyGetValueInt0 = 0;
        boolean viewModelBagsQtyInt0Boolean = false;
        int viewModelCurrentCustomerNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.melledor.module.customer.Customer> viewModelCurrentCustomer = null;
        java.lang.String stringFormatWelcomeMemberViewModelCurrentCustomerGetValueName = null;
        java.lang.Double viewModelCurrentTotal1 = null;
        java.lang.Double viewModelCurrentCoupon1 = null;
        com.melledor.module.mall.Mall viewModelMallGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentQty = null;
        java.lang.Integer viewModelCurrentQtyGetValue = null;
        java.lang.String viewModelCurrentCustomerGetValueImage = null;
        com.melledor.module.customer.Customer viewModelCurrentCustomerGetValueCm = null;
        boolean viewModelCurrentCustomerNull = false;
        java.lang.String viewModelMallGetValueImage = null;
        int viewModelCurrentCustomerNullViewVISIBLEViewGONE2 = 0;

        // 0x1ff covers the seven slot bits, the view-model bit and the refresh bit; if none is
        // set, no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // A null view model leaves the LiveData null; safeUnbox then turns the missing value
            // into 0.0, so textView8 shows doubleToCurrency(0.0).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentCoupon
                        viewModelCurrentCoupon = viewModel.getCurrentCoupon();
                    }
                    // Moves the observer in slot 0 to the LiveData just read, so later coupon
                    // changes come back through onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelCurrentCoupon);


                    if (viewModelCurrentCoupon != null) {
                        // read ViewModel.currentCoupon.getValue()
                        viewModelCurrentCoupon1 = viewModelCurrentCoupon.getValue();
                    }


                    // read com.melledor.biz.common.Converter.doubleToCurrency(ViewModel.currentCoupon.getValue())
                    viewModelDoubleToCurrencyCurrentCouponValueViewModelCurrentCouponGetValueInt0 = com.melledor.biz.common.Converter.doubleToCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentCoupon1));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentProductsEmpty
                        viewModelCurrentProductsEmpty1 = viewModel.getCurrentProductsEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentProductsEmpty1);


                    if (viewModelCurrentProductsEmpty1 != null) {
                        // read ViewModel.currentProductsEmpty.getValue()
                        viewModelCurrentProductsEmpty = viewModelCurrentProductsEmpty1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentProductsEmpty.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentProductsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentProductsEmpty);
                // The higher bits set here only record which branch was taken; the visibility
                // values below are computed either way. Example: an empty value of null unboxes to
                // false, so mboundView1 is GONE and rvProucts VISIBLE.
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentProductsEmptyGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentProductsEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewModelCurrentProductsEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentProductsEmptyGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentProductsEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCurrentProductsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentProductsEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: bagsQty holding 3 gives 3 > 0, so mboundView8 becomes VISIBLE; a null value
            // unboxes to 0 and makes it INVISIBLE.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.bagsQty
                        viewModelBagsQty = viewModel.getBagsQty();
                    }
                    updateLiveDataRegistration(2, viewModelBagsQty);


                    if (viewModelBagsQty != null) {
                        // read ViewModel.bagsQty.getValue()
                        viewModelBagsQty1 = viewModelBagsQty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bagsQty.getValue())
                    viewModelBagsQtyGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBagsQty1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bagsQty.getValue()) > 0
                    viewModelBagsQtyInt0Boolean = (viewModelBagsQtyGetValueInt0) > (0);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelBagsQtyInt0Boolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bagsQty.getValue()) > 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelBagsQtyInt0ViewVISIBLEViewINVISIBLE = ((viewModelBagsQtyInt0Boolean) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Example: a total of 0.0, or a null value unboxed to 0.0, fails the > 0 test, so
            // btnSubmitPay is disabled while textView6 still shows doubleToCurrency(0.0).
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentTotal
                        viewModelCurrentTotal = viewModel.getCurrentTotal();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentTotal);


                    if (viewModelCurrentTotal != null) {
                        // read ViewModel.currentTotal.getValue()
                        viewModelCurrentTotal1 = viewModelCurrentTotal.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentTotal.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTotalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTotal1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentTotal.getValue()) > 0
                    viewModelCurrentTotalInt0Boolean = (androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTotalGetValue) > (0);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelCurrentTotalInt0Boolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read com.melledor.biz.common.Converter.doubleToCurrency(ViewModel.currentTotal.getValue())
                    viewModelDoubleToCurrencyCurrentTotalValueViewModelCurrentTotalGetValueInt0 = com.melledor.biz.common.Converter.doubleToCurrency(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTotalGetValue);
            }
            // The mall image stays null when the view model, the LiveData or its value is null,
            // and bindImageUrl receives that null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mall
                        viewModelMall = viewModel.getMall();
                    }
                    updateLiveDataRegistration(4, viewModelMall);


                    if (viewModelMall != null) {
                        // read ViewModel.mall.getValue()
                        viewModelMallGetValue = viewModelMall.getValue();
                    }


                    if (viewModelMallGetValue != null) {
                        // read ViewModel.mall.getValue().getImage()
                        viewModelMallGetValueImage = viewModelMallGetValue.getImage();
                    }
            }
            // Both visibility values and the null test drive btnLogin, imageView4 and textView4,
            // so a null customer shows the login view and hides the customer image.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentCustomer
                        viewModelCurrentCustomer = viewModel.getCurrentCustomer();
                    }
                    updateLiveDataRegistration(5, viewModelCurrentCustomer);


                    if (viewModelCurrentCustomer != null) {
                        // read ViewModel.currentCustomer.getValue()
                        viewModelCurrentCustomerGetValueCm = viewModelCurrentCustomer.getValue();
                    }


                    // read ViewModel.currentCustomer.getValue() == null
                    viewModelCurrentCustomerNull = (viewModelCurrentCustomerGetValueCm) == (null);
                    if (viewModelCurrentCustomerGetValueCm != null) {
                        // read ViewModel.currentCustomer.getValue().getImage()
                        viewModelCurrentCustomerGetValueImage = viewModelCurrentCustomerGetValueCm.getImage();
                    }
                // Of these branch bits only 0x20000 is read later, to decide whether the welcome
                // text needs the customer's name.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelCurrentCustomerNull) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewModel.currentCustomer.getValue() == null ? View.VISIBLE : View.GONE
                    viewModelCurrentCustomerNullViewVISIBLEViewGONE = ((viewModelCurrentCustomerNull) ? (View.VISIBLE) : (View.GONE));
                    // read ViewModel.currentCustomer.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelCurrentCustomerNullViewVISIBLEViewGONE2 = ((viewModelCurrentCustomerNull) ? (View.GONE) : (View.VISIBLE));
            }
            // The quantity stays boxed and may be null; it is passed to the product_qty format
            // unchanged.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentQty
                        viewModelCurrentQty = viewModel.getCurrentQty();
                    }
                    updateLiveDataRegistration(6, viewModelCurrentQty);


                    if (viewModelCurrentQty != null) {
                        // read ViewModel.currentQty.getValue()
                        viewModelCurrentQtyGetValue = viewModelCurrentQty.getValue();
                    }
            }
        }
        java.lang.String viewModelCurrentCustomerGetValueCmName = null;
        // Set only when a customer is present, so getName and the welcome_member format run only
        // for a non-null customer.
        if ((dirtyFlags & 0x20000L) != 0) {



                if (viewModelCurrentCustomerGetValueCm != null) {
                    // read ViewModel.currentCustomer.getValue().getName()
                    viewModelCurrentCustomerGetValueCmName = viewModelCurrentCustomerGetValueCm.getName();
                }


                // read @string/welcome_member
                stringFormatWelcomeMemberViewModelCurrentCustomerGetValueName = textView4.getResources().getString(R.string.welcome_member, viewModelCurrentCustomerGetValueCmName);
        }
        java.lang.String textViewResourcesGetStringRMyIsGuestViewModelCurrentCustomerGetValueNull = null;
        // Picks the guest text for a null customer and the formatted welcome text otherwise, using
        // the same null test as the visibility values.
        if ((dirtyFlags & 0x1a0L) != 0) {



                // read ViewModel.currentCustomer.getValue() == null ? @string/my_is_guest : @string/welcome_member
                textViewResourcesGetStringRMyIsGuestViewModelCurrentCustomerGetValueNull = ((viewModelCurrentCustomerNull) ? (textView4.getResources().getString(R.string.my_is_guest)) : (stringFormatWelcomeMemberViewModelCurrentCustomerGetValueName));
        }
        java.lang.String textViewResourcesGetStringRProductQtyViewModelCurrentQtyGetValue = null;
        if ((dirtyFlags & 0x1c0L) != 0) {



                // read @string/product_qty
                textViewResourcesGetStringRProductQtyViewModelCurrentQtyGetValue = textView5.getResources().getString(R.string.product_qty, viewModelCurrentQtyGetValue);
        }
        // Each write below uses the same mask as the group that computed its value, so only views
        // whose inputs changed are touched.
        if ((dirtyFlags & 0x190L) != 0) {

            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.imageView, viewModelMallGetValueImage);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.btnLogin.setVisibility(viewModelCurrentCustomerNullViewVISIBLEViewGONE);
            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.imageView4, viewModelCurrentCustomerGetValueImage);
            this.imageView4.setVisibility(viewModelCurrentCustomerNullViewVISIBLEViewGONE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, textViewResourcesGetStringRMyIsGuestViewModelCurrentCustomerGetValueNull);
        }
        // Only a full refresh attaches the click listener; it does not depend on the view model,
        // so later model changes leave it in place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView7.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelDoubleToCurrencyCurrentCouponValueViewModelCurrentCouponGetValueInt0);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView1.setVisibility(viewModelCurrentProductsEmptyViewVISIBLEViewGONE);
            this.rvProucts.setVisibility(viewModelCurrentProductsEmptyViewGONEViewVISIBLE);
        }
        // INVISIBLE rather than GONE keeps the bag indicator's space in the layout when there are
        // no bags.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView8.setVisibility(viewModelBagsQtyInt0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, textViewResourcesGetStringRProductQtyViewModelCurrentQtyGetValue);
        }
        // Enablement and displayed total come from the same unboxed value, so the button is
        // disabled whenever the total shown is zero or less.
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnSubmitPay.setEnabled(viewModelCurrentTotalInt0Boolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelDoubleToCurrencyCurrentTotalValueViewModelCurrentTotalGetValueInt0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The listener was built with source id 1 and this binding as its receiver; the id is not
        // checked, and a tap made before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickBag();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
