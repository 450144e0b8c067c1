/*
 * Keeps the customer login dialog's views in step with a CustomerLoginViewModel and sends its key
 * presses back to that model. setViewModel and the four LiveData change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and clears them, reads
 * only the LiveData values whose bits are set, re-registers observers on them and writes text and
 * visibility to the views. Twelve click listeners share one dispatcher, _internalCallbackOnClick,
 * which turns each listener id into a view model call. After construction, mDirtyFlags is read and
 * written only under the instance lock, so a change that arrives during a pass is handled in the
 * next pass.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;

/**
 * Binding for the customer login dialog layout. It also implements the click-listener callback
 * interface, so each of its listener objects can route a click back here with a numeric id.
 */
public class DialogCustomerLoginBindingImpl extends DialogCustomerLoginBinding implements com.melledor.biz.retail.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry an id but no bound expression to their slot in the bindings
     * array. The slots must stay below the array size of 19 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 becomes the ibClose ImageButton and slot 18 the btnLogin Button handed to the
        // superclass constructor. Changing either number without changing the matching cast index
        // in the private constructor puts the wrong view in the wrong field.
        sViewsWithIds.put(R.id.ibClose, 17);
        sViewsWithIds.put(R.id.btnLogin, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds a view without an id that still has an expression or a click
     * listener. N is its slot in the bindings array, so mboundView6 is bindings[6].
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener wraps this object plus a small id. The id, not the field name, decides what
     * _internalCallbackOnClick does: mCallback23 carries id 9 and ends in clickKeys(8).
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bit set of pending work. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x20, the flag that forces a full pass including listener
     * setup.
     */
    private long mDirtyFlags = -1;
    /**
     * Public entry point. It resolves the 19 view slots from the inflated root and delegates to
     * the private constructor, which assigns them.
     */
    public DialogCustomerLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. The superclass receives 4 as the count of observable local
     * fields, which matches the four LiveData slots 0 to 3 used by onFieldChange and
     * updateLiveDataRegistration.
     */
    private DialogCustomerLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view carried for mapping, so those tags do not stay on the
        // views afterwards.
        this.button5.setTag(null);
        this.editText.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar4.setTag(null);
        this.textView23.setTag(null);
        // Marks the root as belonging to this binding, so a later binding lookup on the same view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 10);
        mCallback17 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 11);
        mCallback21 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 12);
        mCallback22 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 4);
        // Ends construction by scheduling the first full pass. The listeners are created before
        // this call so that the pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them. 0x20 alone is enough, because every
                // section mask in executeBindings (0x31, 0x32, 0x34, 0x38) and the listener check
                // all include it.
                mDirtyFlags = 0x20L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, so this stays true from a change until the next
     * executeBindings clears the field.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts, and it is also the id announced by
        // setViewModel. Any other id returns false without changing state.
        if (2 == variableId) {
            setViewModel((com.melledor.biz.retail.viewmodel.CustomerLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CustomerLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every section mask, so all four LiveData fields are re-read from the
            // new model. Bit 0x20 stays clear, so the click listeners are not reattached; they
            // read mViewModel at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that the view-model variable changed, before
        // the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration: 0 is message, 1
        // state, 2 key and 3 mode. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks bit 0x1. Returning true
        // lets the base class schedule a rebind, and the other three handlers follow the same rule
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears the field in one locked step. A change
        // signalled while views are being updated then sets fresh bits and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue = 0;
        boolean viewModelModeInt1 = false;
        java.lang.String viewModelMessageGetValue = null;
        int viewModelStateInt1ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKey = null;
        boolean viewModelStateInt3 = false;
        java.lang.String viewModelKeyGetValue = null;
        java.lang.String mboundView1AndroidStringCustomerBindMboundView1AndroidStringCustomerLogin = null;
        boolean viewModelKeyGetValueNull = false;
        // Reads mViewModel once, so the whole pass uses one model even if setViewModel runs
        // meanwhile. A null model leaves every LiveData, and therefore every value, null.
        com.melledor.biz.retail.viewmodel.CustomerLoginViewModel viewModel = mViewModel;
        int viewModelStateInt3ViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelModeGetValue = null;
        int viewModelKeyViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelStateInt1 = false;
        java.lang.Integer viewModelStateGetValue = null;

        // 0x3f covers the six input bits 0x1 to 0x20. If none of them is set, nothing is read, and
        // every output check below also fails, because its mask lies inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The message section runs for its own change (0x1), a new model (0x10) or a full pass
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Points observer slot 0 at the current message LiveData, or clears the slot
                    // when that LiveData is null. After a model swap, the old model's LiveData
                    // therefore no longer triggers this binding.
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read ViewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing state hides both progressBar4
            // and textView23. State 1 shows only the progress bar, state 3 shows only textView23,
            // and any other value hides both.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read ViewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.state.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.state.getValue()) == 3
                    viewModelStateInt3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue) == (3);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.state.getValue()) == 1
                    viewModelStateInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue) == (1);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelStateInt3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelStateInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.state.getValue()) == 3 ? View.VISIBLE : View.GONE
                    viewModelStateInt3ViewVISIBLEViewGONE = ((viewModelStateInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.state.getValue()) == 1 ? View.VISIBLE : View.GONE
                    viewModelStateInt1ViewVISIBLEViewGONE = ((viewModelStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null key value, or a null model, makes imageView8 INVISIBLE rather than GONE, so
            // it keeps its space in the layout, and editText gets null text. Any non-null key
            // makes imageView8 VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.key
                        viewModelKey = viewModel.getKey();
                    }
                    updateLiveDataRegistration(2, viewModelKey);


                    if (viewModelKey != null) {
                        // read ViewModel.key.getValue()
                        viewModelKeyGetValue = viewModelKey.getValue();
                    }


                    // read (ViewModel.key.getValue()) == (null)
                    viewModelKeyGetValueNull = (viewModelKeyGetValue) == (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelKeyGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                        // read (ViewModel.key.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
                        viewModelKeyViewVISIBLEViewINVISIBLE = ((viewModelKeyGetValueNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            // Mode 1 picks the customer_bind string for mboundView1. Any other value, including
            // null (unboxed to 0), picks customer_login. The string is looked up in resources on
            // every pass that runs this section.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    updateLiveDataRegistration(3, viewModelMode);


                    if (viewModelMode != null) {
                        // read ViewModel.mode.getValue()
                        viewModelModeGetValue = viewModelMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.mode.getValue()) == 1
                    viewModelModeInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeGetValue)) == (1);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelModeInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.mode.getValue()) == 1 ? @string/customer_bind : @string/customer_login
                    mboundView1AndroidStringCustomerBindMboundView1AndroidStringCustomerLogin = ((viewModelModeInt1) ? (mboundView1.getResources().getString(R.string.customer_bind)) : (mboundView1.getResources().getString(R.string.customer_login)));
            }
        }
        // Listeners are attached only on a full pass (0x20), which starts from invalidateAll.
        // setViewModel alone never reaches this block.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button5.setOnClickListener(mCallback25);
            this.imageView8.setOnClickListener(mCallback15);
            this.mboundView10.setOnClickListener(mCallback20);
            this.mboundView11.setOnClickListener(mCallback21);
            this.mboundView12.setOnClickListener(mCallback22);
            this.mboundView13.setOnClickListener(mCallback23);
            this.mboundView14.setOnClickListener(mCallback24);
            this.mboundView16.setOnClickListener(mCallback26);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback17);
            this.mboundView8.setOnClickListener(mCallback18);
            this.mboundView9.setOnClickListener(mCallback19);
        }
        // Each output step reuses its section mask, so a view is written only when an input it
        // depends on changed. editText and imageView8 both follow the key.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelKeyGetValue);
            this.imageView8.setVisibility(viewModelKeyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringCustomerBindMboundView1AndroidStringCustomerLogin);
        }
        // Both visibilities come from the same unboxed state. For example, state 3 gives
        // progressBar4 GONE and textView23 VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {
            this.progressBar4.setVisibility(viewModelStateInt1ViewVISIBLEViewGONE);
            this.textView23.setVisibility(viewModelStateInt3ViewVISIBLEViewGONE);
        }
        // The text of textView23 follows the message while its visibility follows the state, so a
        // message can be set while the view is hidden.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, viewModelMessageGetValue);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melledor.biz.retail.viewmodel.CustomerLoginViewModel viewModel = mViewModel;
        // Listener ids map to actions: 1 is imageView8 and clears the keys; 2 to 10 are
        // mboundView6 to mboundView14 and send the values 1 to 9; 11 is button5 and sends 0; 12 is
        // mboundView16 and calls clickKeysReturn. Every case does nothing when no view model is
        // set, and an unknown id matches no case, so nothing happens.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeysClear();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(1);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(2);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(3);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(4);
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(5);
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(6);
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(7);
                }
                break;
            }
            case 9: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(8);
                }
                break;
            }
            case 10: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(9);
                }
                break;
            }
            case 11: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeys(0);
                }
                break;
            }
            case 12: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickKeysReturn();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.key
        flag 3 (0x8L): viewModel.mode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.key.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): viewModel.key.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): viewModel.state.getValue()) == (3) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.state.getValue()) == (3) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.state.getValue()) == (1) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.state.getValue()) == (1) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.mode.getValue()) == (1) ? @string/customer_bind : @string/customer_login
        flag 13 (0x2000L): viewModel.mode.getValue()) == (1) ? @string/customer_bind : @string/customer_login
    flag mapping end*/
}
