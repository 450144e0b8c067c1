/*
 * Connects a keypad dialog's views to a BarcodeViewModel. Buttons send digits 0 to 9 through
 * clickKeys, one button sends clickKeysReturn, and imageView8 sends clickKeysClear. The edit text
 * shows the key value, the progress bar shows while state is 1, and textView23 shows the message
 * while state is 3. setViewModel or a LiveData change sets bits in mDirtyFlags under
 * synchronized(this) and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected LiveData and pushes the values to the views. Clicks come back through
 * _internalCallbackOnClick, keyed by the source id each listener was built with.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.biz.retail.smart.R;

/**
 * Implements the listener interface so that every OnClickListener built in the constructor calls
 * back into this one object, passing its own source id.
 */
public class DialogBarcodeBindingImpl extends DialogBarcodeBinding implements com.melledor.biz.retail.smart.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag are placed in slots 16, 17 and 18 of the array
     * that mapBindings returns, and the private constructor reads them from those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 16);
        sViewsWithIds.put(R.id.imageView7, 17);
        sViewsWithIds.put(R.id.btnEnter, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Buttons in slots 5 to 13 and 15 have no public field in the base class; they are kept here
     * only so executeBindings can attach their click listeners.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mButton5Listener;
    /**
     * Each listener is created once in the constructor and is attached only when executeBindings
     * sees bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mMboundView12Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView9Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView7Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView5Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView15Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView13Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView11Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView10Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView8Listener;
    @Nullable
    private final android.view.View.OnClickListener mMboundView6Listener;
    @Nullable
    private final android.view.View.OnClickListener mImageView8Listener;

    /**
     * The 19 passed to mapBindings is the size of the bindings array, slots 0 to 18, which matches
     * the highest slot, 18, read below.
     */
    public DialogBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields; it matches local ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tag that each bound view carried so mapBindings could find it.
        this.button5.setTag(null);
        this.editText.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar2.setTag(null);
        this.textView23.setTag(null);
        // Links root to this binding so that bind on the same view can find it later.
        setRootTag(root);
        // listeners
        mButton5Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 11);
        // The source id passed here selects the case in _internalCallbackOnClick; for example id
        // 9, on mboundView12, leads to clickKeys(8).
        mMboundView12Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 9);
        mMboundView9Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 6);
        mMboundView7Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 4);
        mMboundView5Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 2);
        mMboundView15Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 12);
        mMboundView13Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 10);
        mMboundView11Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 8);
        mMboundView10Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 7);
        mMboundView8Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 5);
        mMboundView6Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 3);
        mImageView8Listener = new com.melledor.biz.retail.smart.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass, with bit 0x10 set, attaches every listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 matches every mask tested in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c and 0x10), so a full rebind follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has taken and cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.melledor.biz.retail.viewmodel.BarcodeViewModel) variable);
        }
        else {
            // Any other variable id is refused, and the false result tells the caller the variable
            // was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.BarcodeViewModel ViewModel) {
        // A null view model is allowed. On the next pass every LiveData registration is dropped,
        // and the views get the defaults: no text, state read as 0 so both state views are GONE,
        // and imageView8 INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x19, 0x1a and 0x1c masks, so all three LiveData fields are
            // re-read and re-registered from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. A true result tells the base
     * class that the change concerns this binding, so a rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 2 are not observed here, so they cause no rebind.
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is covered only by the 0x19 mask, so a new message refreshes
                    // textView23's text alone, without touching visibility or listeners.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered only by 0x1a, so the next pass recomputes just the
                    // visibility of progressBar2 and textView23.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is covered only by 0x1c, so the next pass refreshes the edit text
                    // and imageView8's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, null, 0) are what reach the views whenever viewModel or one of
        // its LiveData fields is null.
        boolean viewModelStateIs1 = false;
        java.lang.String viewModelKeyGetValue = null;
        java.lang.String viewModelMessageGetValue = null;
        com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
        int javaLangNullableIntVmState = 0;
        int viewModelStateIs3ViewVisibleViewGone = 0;
        int viewModelStateIs1ViewVisibleViewGone = 0;
        java.lang.Integer viewModelStateGetValue = null;
        int viewModelKeyNotNullViewVisibleViewInvisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKey = null;
        boolean viewModelStateIs3 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        boolean viewModelKeyNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelState = null;

        // 0x1f is the union of the five input bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bit 0x10, 0x8 or 0x1, meaning a full rebind, a new view model or a new
            // message.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Moves the observer in slot 0 to the current LiveData instance; passing null
                    // removes it, so a replaced view model stops being watched.
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            // 0x1a is bit 0x10, 0x8 or 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    // A null value unboxes to 0 below, which equals neither 1 nor 3, so both state
                    // views end up GONE.
                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue())
                    javaLangNullableIntVmState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) == 3
                    viewModelStateIs3 = ((javaLangNullableIntVmState) == (3));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) == 1
                    viewModelStateIs1 = ((javaLangNullableIntVmState) == (1));
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelStateIs3) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelStateIs1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) == 3 ? View.VISIBLE : View.GONE
                    viewModelStateIs3ViewVisibleViewGone = ((viewModelStateIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) == 1 ? View.VISIBLE : View.GONE
                    viewModelStateIs1ViewVisibleViewGone = ((viewModelStateIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is bit 0x10, 0x8 or 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.key
                        viewModelKey = viewModel.getKey();
                    }
                    updateLiveDataRegistration(2, viewModelKey);


                    // An empty string still counts as non-null below, so imageView8 stays VISIBLE
                    // for an empty key.
                    if (viewModelKey != null) {
                        // read viewModel.key.getValue()
                        viewModelKeyGetValue = viewModelKey.getValue();
                    }


                    // read viewModel.key.getValue() != null
                    viewModelKeyNotNull = ((viewModelKeyGetValue) != (null));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelKeyNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.key.getValue() != null ? View.VISIBLE : View.INVISIBLE
                    viewModelKeyNotNullViewVisibleViewInvisible = ((viewModelKeyNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.button5.setOnClickListener(mButton5Listener);
            // Runs only on bit 0x10, not on a new view model, because each click reads mViewModel
            // at the time of the click.
            this.imageView8.setOnClickListener(mImageView8Listener);
            this.mboundView10.setOnClickListener(mMboundView10Listener);
            this.mboundView11.setOnClickListener(mMboundView11Listener);
            this.mboundView12.setOnClickListener(mMboundView12Listener);
            this.mboundView13.setOnClickListener(mMboundView13Listener);
            this.mboundView15.setOnClickListener(mMboundView15Listener);
            this.mboundView5.setOnClickListener(mMboundView5Listener);
            this.mboundView6.setOnClickListener(mMboundView6Listener);
            this.mboundView7.setOnClickListener(mMboundView7Listener);
            this.mboundView8.setOnClickListener(mMboundView8Listener);
            this.mboundView9.setOnClickListener(mMboundView9Listener);
        }
        // The text is set from the key value, and imageView8 uses INVISIBLE rather than GONE, so
        // it keeps its space in the layout when the key is null.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelKeyGetValue);
            this.imageView8.setVisibility(viewModelKeyNotNullViewVisibleViewInvisible);
        }
        // With state 1, progressBar2 is VISIBLE and textView23 is GONE. With state 3 it is the
        // other way round. With any other value, such as 2 or null, both are GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.progressBar2.setVisibility(viewModelStateIs1ViewVisibleViewGone);
            this.textView23.setVisibility(viewModelStateIs3ViewVisibleViewGone);
        }
        // The message text is set whatever textView23's visibility is, so it is already in place
        // when state becomes 3.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, viewModelMessageGetValue);
        }
    }
    /**
     * Reads mViewModel once per click into a local, so the null check and the call see the same
     * object. If it is null, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 11 belongs to button5 and sends digit 0.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(0);
                }
                break;
            }
            // Ids 2 to 10, on mboundView5 to mboundView13, send digit id minus 1. For example, id
            // 9 sends 8.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(8);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(5);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(1);
                }
                break;
            }
            // Source id 12 belongs to mboundView15.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickKeysReturn();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(9);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(7);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(6);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickKeys(2);
                }
                break;
            }
            // Source id 1 belongs to imageView8, which is shown only while the key is non-null, so
            // clear can only be clicked while a key value exists.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.melledor.biz.retail.viewmodel.BarcodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickKeysClear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.key
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings, click listeners included
        flag 5 (0x20L): viewModel.key.getValue() == null
        flag 6 (0x40L): viewModel.key.getValue() != null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) != 3
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) == 3
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) != 1
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) == 1
    flag mapping end*/
}
