/*
 * Declares the progress bar and text view of the paying dialog layout plus a CommonViewModel slot.
 * It offers inflate and bind overloads that all resolve against R.layout.dialog_paying. Overloads
 * without a component use DataBindingUtil's default component. A concrete subclass supplies
 * setViewModel and the views passed to the constructor.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;
import com.melledor.biz.retail.viewmodel.CommonViewModel;

public abstract class DialogPayingBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
     * until a model is set.
     */
    @Bindable
    protected CommonViewModel mViewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView22;
    /**
     * Both view fields are final and set once here, from views the subclass has already located.
     */
    protected DialogPayingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , TextView textView22
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.textView22 = textView22;
    }
    public abstract void setViewModel(@Nullable CommonViewModel ViewModel);

    /**
     * Gets the viewModel.
     */
    @Nullable
    public CommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with an explicit component. With attachToRoot false, root only supplies the
        // layout parameters.
        return ViewDataBinding.<DialogPayingBinding>inflateInternal(inflater, R.layout.dialog_paying, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a binding whose root has no parent, so the caller must add the root view where
        // it is needed.
        return ViewDataBinding.<DialogPayingBinding>inflateInternal(inflater, R.layout.dialog_paying, null, false, component);
    }
    public static DialogPayingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPayingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from dialog_paying.
        return (DialogPayingBinding)bind(component, view, R.layout.dialog_paying);
    }
}
