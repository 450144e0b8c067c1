/*
 * Keeps the login dialog's progress bar, message row and message text in step with the login state
 * and message LiveData of a CommonViewModel. setViewModel and the two LiveData change handlers
 * only set bits in mDirtyFlags under the instance lock and then request a rebind. executeBindings
 * takes those bits and clears them, reads the LiveData values whose bits are set, re-registers
 * observers on them and writes visibility and text. There are no click handlers, so what the views
 * show depends only on the model.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;

public class DialogLoginBindingImpl extends DialogLoginBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only textView20 is listed. It has an id but no expression, and it takes slot 4 of the 5-slot
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView20, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, the
     * full-pass flag.
     */
    private long mDirtyFlags = -1;
    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is lvMsg, 1 is pb, 4 is textView20 and 3 is tvMsg, in the superclass field order.
        // The count 2 matches the two observable LiveData slots: 0 for the message and 1 for the
        // state.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.lvMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pb.setTag(null);
        this.tvMsg.setTag(null);
        // Marks the root as belonging to this binding, so a later binding lookup on the same view
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both section masks, 0xd and 0xe, so this single bit re-reads both the
                // message and the state.
                mDirtyFlags = 0x8L;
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
        // Id 2 is the only variable accepted; any other id returns false and leaves the binding
        // unchanged.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so swapping the model refreshes both outputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message and slot 1 the state; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentLoginMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentLoginState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLoginMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentLoginMessage, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true has the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLoginState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentLoginState, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears the field in one locked step, so a change
        // signalled during the pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentLoginStateInt0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCurrentLoginMessageGetValue = null;
        int viewModelCurrentLoginStateInt2ViewVISIBLEViewGONE = 0;
        // Reads the model once for the whole pass. A null model leaves both LiveData references
        // and their values null.
        com.melledor.biz.retail.viewmodel.CommonViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentLoginMessage1 = null;
        java.lang.Integer viewModelCurrentLoginStateGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentLoginState1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the message change (0x1), a new model (0x4) and a full pass (0x8). A
            // change to the state alone skips this section.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentLoginMessage
                        viewModelCurrentLoginMessage1 = viewModel.getCurrentLoginMessage();
                    }
                    // Points observer slot 0 at the current message LiveData, or clears the slot
                    // when it is null, so a replaced model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelCurrentLoginMessage1);


                    if (viewModelCurrentLoginMessage1 != null) {
                        // read ViewModel.currentLoginMessage.getValue()
                        viewModelCurrentLoginMessageGetValue = viewModelCurrentLoginMessage1.getValue();
                    }
            }
            // Runs for a state change (0x2), a new model or a full pass. safeUnbox maps a null
            // state to 0, so with no model or no value pb is VISIBLE and lvMsg is GONE. State 2
            // shows lvMsg and hides pb, and any other value, such as 1, hides both.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentLoginState
                        viewModelCurrentLoginState1 = viewModel.getCurrentLoginState();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentLoginState1);


                    if (viewModelCurrentLoginState1 != null) {
                        // read ViewModel.currentLoginState.getValue()
                        viewModelCurrentLoginStateGetValue1 = viewModelCurrentLoginState1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentLoginState.getValue())
                    int viewModelCurrentLoginStateInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentLoginStateGetValue1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentLoginState.getValue()) == 2
                    boolean viewModelCurrentLoginStateInt22 = (viewModelCurrentLoginStateInt2) == (2);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentLoginState.getValue()) == 0
                    boolean viewModelCurrentLoginStateInt0 = (viewModelCurrentLoginStateInt2) == (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCurrentLoginStateInt22) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCurrentLoginStateInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentLoginState.getValue()) == 0 ? View.VISIBLE : View.GONE
                    viewModelCurrentLoginStateInt0ViewVISIBLEViewGONE = ((viewModelCurrentLoginStateInt2) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentLoginState.getValue()) == 2 ? View.VISIBLE : View.GONE
                    viewModelCurrentLoginStateInt2ViewVISIBLEViewGONE = ((viewModelCurrentLoginStateInt2) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // lvMsg and pb are written together because both come from the same unboxed state, so they
        // are never shown at the same time.
        if ((dirtyFlags & 0xeL) != 0) {
            this.lvMsg.setVisibility(viewModelCurrentLoginStateInt2ViewVISIBLEViewGONE);
            this.pb.setVisibility(viewModelCurrentLoginStateInt0ViewVISIBLEViewGONE);
        }
        // The text of tvMsg follows the message even while lvMsg is GONE, so it is already current
        // when the row appears.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewModelCurrentLoginMessageGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.currentLoginMessage
        flag 1 (0x2L): viewModel.currentLoginState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.currentLoginState.getValue()) == (0) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.currentLoginState.getValue()) == (0) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.currentLoginState.getValue()) == (2) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.currentLoginState.getValue()) == (2) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
