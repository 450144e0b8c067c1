/*
 * Declares the view fields and the view-model slot for the login dialog layout, and offers the
 * ways to get an instance of it. Every inflate and bind overload ends in the base class with
 * R.layout.dialog_login. Overloads without a component pass DataBindingUtil's default component. A
 * concrete subclass fills the fields and implements setViewModel.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;
import com.melledor.biz.retail.viewmodel.CommonViewModel;

public abstract class DialogLoginBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel. getViewModel returns it as it is, which is null before
     * any model is set.
     */
    @Bindable
    protected CommonViewModel mViewModel;
    @NonNull
    public final LinearLayout lvMsg;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView tvMsg;
    /**
     * The local field count tells the base class how many observable slots the subclass will
     * register.
     */
    protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lvMsg
        , ProgressBar pb
        , TextView textView20
        , TextView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvMsg = lvMsg;
        this.pb = pb;
        this.textView20 = textView20;
        this.tvMsg = tvMsg;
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
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with an explicit component. With attachToRoot false, root only supplies the
        // layout parameters.
        return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
    }
    public static DialogLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from dialog_login.
        return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
    }
}
