/*
 * Declares the public view fields and the view-model slot of a binding for the
 * dialog_customer_login layout; a concrete subclass supplies setViewModel. The static inflate
 * overloads build a new view tree from that layout, and the bind overloads attach to an existing
 * one. Overloads without a component use DataBindingUtil's default component.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;
import com.melledor.biz.retail.viewmodel.CustomerLoginViewModel;

public abstract class DialogCustomerLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button button5;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView textView23;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it, which is null until a view
   * model is set.
   */
  @Bindable
  protected CustomerLoginViewModel mViewModel;

  protected DialogCustomerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button button5, EditText editText, ImageButton ibClose, ImageView imageView8,
      ProgressBar progressBar4, TextView textView23) {
    // _localFieldCount tells the base class how many observed fields the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.button5 = button5;
    this.editText = editText;
    this.ibClose = ibClose;
    this.imageView8 = imageView8;
    this.progressBar4 = progressBar4;
    this.textView23 = textView23;
  }

  public abstract void setViewModel(@Nullable CustomerLoginViewModel viewModel);

  @Nullable
  public CustomerLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<DialogCustomerLoginBinding>inflateInternal(inflater, R.layout.dialog_customer_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogCustomerLoginBinding>inflateInternal(inflater, R.layout.dialog_customer_login, null, false, component);
  }

  public static DialogCustomerLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomerLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_customer_login.
    return (DialogCustomerLoginBinding)bind(component, view, R.layout.dialog_customer_login);
  }
}
