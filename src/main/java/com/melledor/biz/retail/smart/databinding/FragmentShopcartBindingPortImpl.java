/*
 * Binds the shopping-cart screen's views to a CommonViewModel held in mViewModel and redraws only
 * the parts whose inputs changed. Setting the view model, or a change in any of its seven observed
 * MutableLiveData values (coupon, empty-cart flag, bag count, total, mall, customer, quantity),
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, re-reads and re-registers the affected LiveData, and writes text, visibility, enabled
 * state and images. Bits 0x1 to 0x40 match LiveData slots 0 to 6, 0x80 marks a new view model and
 * 0x100 a full refresh. A click on one container goes through _internalCallbackOnClick to the view
 * model's clickBag.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.biz.retail.smart.BR;
import com.melledor.biz.retail.smart.R;

/**
 * Implements the callback listener interface so the shared click-callback object can hand clicks
 * back here together with a source id.
 */
public class FragmentShopcartBindingPortImpl extends FragmentShopcartBinding implements com.melledor.biz.retail.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 16 of the bindings array; these views have no bound
        // expression in executeBindings and are located only by their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnExit, 13);
        sViewsWithIds.put(R.id.btnInputBarcode, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.textView26, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root's descendant that has no id but still takes a bound value: executeBindings attaches
     * the click callback to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Also has no id; its visibility follows whether the bag count is above zero.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;

    /**
     * mapBindings walks root and fills a 17-slot array (indices 0 to 16) from layout tags and the
     * id table, and the private constructor then unpacks that array.
     */
    public FragmentShopcartBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the local field count, one slot for each LiveData that executeBindings
     * registers.
     */
    private FragmentShopcartBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Where null is passed, the matching base-class view field stays null in this binding.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) null
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, now that
        // the view is held in a field.
        this.btnLogin.setTag(null);
        this.btnSubmitPay.setTag(null);
        this.imageView.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvProucts.setTag(null);
        this.textView25.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x100 and schedules the first bind; every block
        // mask in executeBindings includes 0x100, so that pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already selects every update block,
                // so any earlier pending bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the 0x100 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; for any other id nothing is stored, and false tells
        // the caller the value was not applied.
        if (2 == variableId) {
            setViewModel((com.melledor.biz.retail.viewmodel.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel) {
        // The reference is stored before the flag is raised so the next executeBindings reads the
        // new model; bit 0x80 is in every block mask, so all seven LiveData are re-read and
        // re-registered on the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of property 2 that the view model changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slot
        // 3, for example, is the current total and sets bit 0x8. An unknown slot returns false, so
        // nothing is marked.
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
    private boolean onChangeViewModelCurrentCoupon(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCurrentCoupon, int fieldId) {
        // Only fieldId BR._all marks coupon bit 0x1 and returns true, so that a rebind is
        // scheduled; any other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProductsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCurrentProductsEmpty, int fieldId) {
        // Same rule as the coupon handler, setting bit 0x2, which drives the product list and the
        // empty-cart text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBagsQty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBagsQty, int fieldId) {
        // Sets bit 0x4, which drives the bag icon's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTotal(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCurrentTotal, int fieldId) {
        // Sets bit 0x8, which drives the pay button's enabled state and the total text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMall(androidx.lifecycle.MutableLiveData<com.melledor.module.mall.Mall> ViewModelMall, int fieldId) {
        // Sets bit 0x10, which drives the mall image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCustomer(androidx.lifecycle.MutableLiveData<com.melledor.module.customer.Customer> ViewModelCurrentCustomer, int fieldId) {
        // Sets bit 0x20, which drives the login button, the customer avatar and the greeting text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentQty, int fieldId) {
        // Sets bit 0x40, which drives the quantity summary text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change that arrives while the
        // views are updating sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getCurrentCoupon()
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentCoupon = null;
        // viewModel.getBagsQty()
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBagsQty = null;
        // viewModel.getMall()
        androidx.lifecycle.MutableLiveData<com.melledor.module.mall.Mall> viewModelMall = null;
        // viewModel.getCurrentTotal()
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentTotal = null;
        // viewModel
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;
        // viewModel.getCurrentProductsEmpty()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCurrentProductsEmpty = null;
        // viewModel.getCurrentCustomer()
        androidx.lifecycle.MutableLiveData<com.melledor.module.customer.Customer> viewModelCurrentCustomer = null;
        // viewModel.getCurrentQty()
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentQty = null;
        // viewModel.getCurrentProductsEmpty().getValue()
        java.lang.Boolean viewModelCurrentProductsEmptyGetValue = null;
        // viewModel.getBagsQty().getValue()
        java.lang.Integer viewModelBagsQtyGetValue = null;
        // viewModel.getCurrentCoupon().getValue()
        java.lang.Double viewModelCurrentCouponGetValue = null;
        // Converter.doubleToCurrency(viewModel.getCurrentCoupon().getValue())
        java.lang.String converterDoubleToCurrencyViewModelCurrentCouponGetValue = null;
        // @string/format_coupon
        java.lang.String textView8AndroidStringFormatCoupon = null;
        // viewModel.getCurrentQty().getValue()
        java.lang.Integer viewModelCurrentQtyGetValue = null;
        // @string/port_total
        java.lang.String textView5AndroidStringPortTotal = null;
        // viewModel.getCurrentTotal().getValue()
        java.lang.Double viewModelCurrentTotalGetValue = null;
        // Converter.doubleToCurrency(viewModel.getCurrentTotal().getValue())
        java.lang.String converterDoubleToCurrencyViewModelCurrentTotalGetValue = null;
        // safeUnbox(viewModel.getCurrentTotal().getValue()) > 0
        boolean viewModelCurrentTotalGetValueJavaLangDouble0JavaLangDoubleBoolean = false;
        // viewModel.getCurrentCustomer().getValue()
        com.melledor.module.customer.Customer viewModelCurrentCustomerGetValue = null;
        // viewModel.getCurrentCustomer().getValue() == null
        boolean viewModelCurrentCustomerGetValueJavaLangObjectNull = false;
        // viewModel.getCurrentCustomer().getValue().getImage()
        java.lang.String viewModelCurrentCustomerGetValueImage = null;
        // safeUnbox(viewModel.getCurrentTotal().getValue())
        double viewModelCurrentTotalGetValueJavaLangDoubleUnboxed = 0.0;
        // safeUnbox(viewModel.getCurrentCoupon().getValue())
        double viewModelCurrentCouponGetValueJavaLangDoubleUnboxed = 0.0;
        // viewModel.getMall().getValue()
        com.melledor.module.mall.Mall viewModelMallGetValue = null;
        // viewModel.getMall().getValue().getImage()
        java.lang.String viewModelMallGetValueImage = null;
        // safeUnbox(viewModel.getCurrentProductsEmpty().getValue())
        boolean viewModelCurrentProductsEmptyGetValueJavaLangBooleanUnboxed = false;
        // safeUnbox(viewModel.getBagsQty().getValue())
        int viewModelBagsQtyGetValueJavaLangIntegerUnboxed = 0;
        // safeUnbox(viewModel.getBagsQty().getValue()) > 0
        boolean viewModelBagsQtyGetValueJavaLangInteger0JavaLangIntegerBoolean = false;
        // viewModel.getCurrentCustomer().getValue().getName()
        java.lang.String viewModelCurrentCustomerGetValueName = null;
        // @string/welcome_member
        java.lang.String textView4AndroidStringWelcomeMember = null;
        // (viewModel.getCurrentCustomer().getValue() == null) ? @string/my_is_guest : @string/welcome_member
        java.lang.String viewModelCurrentCustomerGetValueJavaLangObjectNullTextView4AndroidStringMyIsGuestTextView4AndroidStringWelcomeMember = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0x1ff covers the nine known bits. Each inner block runs when its own LiveData bit, the
        // view-model bit 0x80 or the full-refresh bit 0x100 is set; for example, a coupon change
        // alone (0x1) matches 0x181 and none of the other masks.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model every LiveData local stays null, its value stays
                    // null, and the unboxed values fall back to 0, 0.0 or false.
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getCurrentCoupon()
                        viewModelCurrentCoupon = viewModel.getCurrentCoupon();
                    }
                    // Registering slot 0 even with a null LiveData drops the observer on any
                    // earlier coupon LiveData, so a replaced view model no longer drives this
                    // view.
                    updateLiveDataRegistration(0, viewModelCurrentCoupon);


                    // safeUnbox turns a missing coupon into 0.0, so format_coupon always receives
                    // a converted amount rather than null.
                    if (viewModelCurrentCoupon != null) {
                        // read viewModel.getCurrentCoupon().getValue()
                        viewModelCurrentCouponGetValue = viewModelCurrentCoupon.getValue();
                    }


                    // read safeUnbox(viewModel.getCurrentCoupon().getValue())
                    viewModelCurrentCouponGetValueJavaLangDoubleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentCouponGetValue);


                    // read Converter.doubleToCurrency(viewModel.getCurrentCoupon().getValue())
                    converterDoubleToCurrencyViewModelCurrentCouponGetValue = com.melledor.biz.common.Converter.doubleToCurrency(viewModelCurrentCouponGetValueJavaLangDoubleUnboxed);


                    // read @string/format_coupon
                    textView8AndroidStringFormatCoupon = textView8.getResources().getString(R.string.format_coupon, converterDoubleToCurrencyViewModelCurrentCouponGetValue);
            }
            // Runs for an empty-cart change (0x2), a new view model or a full refresh.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getCurrentProductsEmpty()
                        viewModelCurrentProductsEmpty = viewModel.getCurrentProductsEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentProductsEmpty);


                    if (viewModelCurrentProductsEmpty != null) {
                        // read viewModel.getCurrentProductsEmpty().getValue()
                        viewModelCurrentProductsEmptyGetValue = viewModelCurrentProductsEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.getCurrentProductsEmpty().getValue())
                    viewModelCurrentProductsEmptyGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentProductsEmptyGetValue);
                // The extra bits ORed here go into the local copy only and record which side of
                // the empty-cart condition this pass took.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelCurrentProductsEmptyGetValueJavaLangBooleanUnboxed) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Runs for a bag-count change (0x4), a new view model or a full refresh.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getBagsQty()
                        viewModelBagsQty = viewModel.getBagsQty();
                    }
                    updateLiveDataRegistration(2, viewModelBagsQty);


                    // A missing bag count unboxes to 0, so a value of 0 or null gives false and
                    // later an INVISIBLE bag icon, while 2 gives true and VISIBLE.
                    if (viewModelBagsQty != null) {
                        // read viewModel.getBagsQty().getValue()
                        viewModelBagsQtyGetValue = viewModelBagsQty.getValue();
                    }


                    // read safeUnbox(viewModel.getBagsQty().getValue())
                    viewModelBagsQtyGetValueJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBagsQtyGetValue);

                    // read safeUnbox(viewModel.getBagsQty().getValue()) > 0
                    viewModelBagsQtyGetValueJavaLangInteger0JavaLangIntegerBoolean = (viewModelBagsQtyGetValueJavaLangIntegerUnboxed) > (0);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelBagsQtyGetValueJavaLangInteger0JavaLangIntegerBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Runs for a total change (0x8), a new view model or a full refresh.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getCurrentTotal()
                        viewModelCurrentTotal = viewModel.getCurrentTotal();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentTotal);


                    // The total feeds the pay button, which is enabled only when the total is
                    // above 0, and the currency text. A total of 12.5 enables the button, while
                    // 0.0 or null (unboxed to 0.0) disables it.
                    if (viewModelCurrentTotal != null) {
                        // read viewModel.getCurrentTotal().getValue()
                        viewModelCurrentTotalGetValue = viewModelCurrentTotal.getValue();
                    }


                    // read safeUnbox(viewModel.getCurrentTotal().getValue())
                    viewModelCurrentTotalGetValueJavaLangDoubleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTotalGetValue);

                    // read safeUnbox(viewModel.getCurrentTotal().getValue()) > 0
                    viewModelCurrentTotalGetValueJavaLangDouble0JavaLangDoubleBoolean = (viewModelCurrentTotalGetValueJavaLangDoubleUnboxed) > (0);


                    // read Converter.doubleToCurrency(viewModel.getCurrentTotal().getValue())
                    converterDoubleToCurrencyViewModelCurrentTotalGetValue = com.melledor.biz.common.Converter.doubleToCurrency(viewModelCurrentTotalGetValueJavaLangDoubleUnboxed);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelCurrentTotalGetValueJavaLangDouble0JavaLangDoubleBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Runs for a mall change (0x10), a new view model or a full refresh.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getMall()
                        viewModelMall = viewModel.getMall();
                    }
                    updateLiveDataRegistration(4, viewModelMall);


                    if (viewModelMall != null) {
                        // read viewModel.getMall().getValue()
                        viewModelMallGetValue = viewModelMall.getValue();
                    }


                    // The image URL stays null when the mall LiveData or its value is missing, and
                    // that null is still handed to bindImageUrl.
                    if (viewModelMallGetValue != null) {
                        // read viewModel.getMall().getValue().getImage()
                        viewModelMallGetValueImage = viewModelMallGetValue.getImage();
                    }
            }
            // Runs for a customer change (0x20), a new view model or a full refresh.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getCurrentCustomer()
                        viewModelCurrentCustomer = viewModel.getCurrentCustomer();
                    }
                    updateLiveDataRegistration(5, viewModelCurrentCustomer);


                    if (viewModelCurrentCustomer != null) {
                        // read viewModel.getCurrentCustomer().getValue()
                        viewModelCurrentCustomerGetValue = viewModelCurrentCustomer.getValue();
                    }


                    // The avatar URL is read only when a customer is present; otherwise null goes
                    // to bindImageUrl.
                    if (viewModelCurrentCustomerGetValue != null) {
                        // read viewModel.getCurrentCustomer().getValue().getImage()
                        viewModelCurrentCustomerGetValueImage = viewModelCurrentCustomerGetValue.getImage();
                    }

                    // read viewModel.getCurrentCustomer().getValue() == null
                    viewModelCurrentCustomerGetValueJavaLangObjectNull = (viewModelCurrentCustomerGetValue) == (null);
                // Of the bits set here, 0x20000 marks a present customer and gates the
                // welcome_member lookup below, so the customer's name is only read when a customer
                // exists.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelCurrentCustomerGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Runs for a quantity change (0x40), a new view model or a full refresh.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getCurrentQty()
                        viewModelCurrentQty = viewModel.getCurrentQty();
                    }
                    updateLiveDataRegistration(6, viewModelCurrentQty);


                    // The boxed Integer goes into port_total without safeUnbox, so a null quantity
                    // reaches the format string as null rather than as 0.
                    if (viewModelCurrentQty != null) {
                        // read viewModel.getCurrentQty().getValue()
                        viewModelCurrentQtyGetValue = viewModelCurrentQty.getValue();
                    }


                    // read @string/port_total
                    textView5AndroidStringPortTotal = textView5.getResources().getString(R.string.port_total, viewModelCurrentQtyGetValue);
            }
        }

        // the welcome text is only needed when a customer is present
        if ((dirtyFlags & 0x20000L) != 0) {

                // The customer's name is read only when a customer value exists; otherwise
                // welcome_member is formatted with null.
                if (viewModelCurrentCustomerGetValue != null) {
                    // read viewModel.getCurrentCustomer().getValue().getName()
                    viewModelCurrentCustomerGetValueName = viewModelCurrentCustomerGetValue.getName();
                }


                // read @string/welcome_member
                textView4AndroidStringWelcomeMember = textView4.getResources().getString(R.string.welcome_member, viewModelCurrentCustomerGetValueName);
        }

        // A null customer gives the my_is_guest text; a present customer gives the welcome_member
        // text built just above.
        if ((dirtyFlags & 0x1a0L) != 0) {

                // read (viewModel.getCurrentCustomer().getValue() == null) ? @string/my_is_guest : @string/welcome_member
                viewModelCurrentCustomerGetValueJavaLangObjectNullTextView4AndroidStringMyIsGuestTextView4AndroidStringWelcomeMember = ((viewModelCurrentCustomerGetValueJavaLangObjectNull) ? (textView4.getResources().getString(R.string.my_is_guest)) : (textView4AndroidStringWelcomeMember));
        }
        // A null customer shows the login button, hides the avatar with GONE and shows the guest
        // text. A present customer hides the button, shows the avatar with its image URL and shows
        // the welcome text.
        if ((dirtyFlags & 0x1a0L) != 0) {

            ((android.widget.Button) this.btnLogin).setVisibility(((viewModelCurrentCustomerGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.imageView4, viewModelCurrentCustomerGetValueImage);
            this.imageView4.setVisibility(((viewModelCurrentCustomerGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelCurrentCustomerGetValueJavaLangObjectNullTextView4AndroidStringMyIsGuestTextView4AndroidStringWelcomeMember);
        }
        // Applies the values computed under the same mask, so the null defaults are not written
        // over current values from a pass that skipped the total.
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnSubmitPay.setEnabled(viewModelCurrentTotalGetValueJavaLangDouble0JavaLangDoubleBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, converterDoubleToCurrencyViewModelCurrentTotalGetValue);
        }
        // The mall image is rebound only when the mall block ran, using the URL computed there.
        if ((dirtyFlags & 0x190L) != 0) {

            com.melledor.biz.retail.smart.BindingAdaptersKt.bindImageUrl(this.imageView, viewModelMallGetValueImage);
        }
        // The listener never changes, so it is only attached on a full refresh (0x100).
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView7.setOnClickListener(mCallback27);
        }
        // INVISIBLE rather than GONE keeps the bag icon's space in the layout when there are no
        // bags.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView8.setVisibility(((viewModelBagsQtyGetValueJavaLangInteger0JavaLangIntegerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        // An empty cart hides the product list and shows textView25; a non-empty or unknown state
        // (null unboxes to false) does the opposite.
        if ((dirtyFlags & 0x182L) != 0) {

            this.rvProucts.setVisibility(((viewModelCurrentProductsEmptyGetValueJavaLangBooleanUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.textView25.setVisibility(((viewModelCurrentProductsEmptyGetValueJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Written only when the quantity block ran, so a null-default text never replaces the
        // current one.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, textView5AndroidStringPortTotal);
        }
        // Written only when the coupon block ran, using the formatted string computed there.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, textView8AndroidStringFormatCoupon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;


        // sourceId is not checked: every click routed here calls clickBag, and a click that
        // arrives while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clickBag();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
