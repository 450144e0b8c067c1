/*
 * Declares the typed handle for the product dialog layout. It holds the progress bar and name text
 * view as public fields, plus the bindable view model that the concrete subclass observes. Every
 * inflate and bind helper resolves to the dialog_product layout, and the overloads without a
 * component argument pass DataBindingUtil's default component. Callers inflate or bind first, then
 * call setViewModel so the subclass can start reading the view model's data.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.viewmodel.CommonViewModel;

public abstract class DialogProductBinding extends ViewDataBinding {

  public final android.widget.ProgressBar progressBar3;
  @NonNull
  public final android.widget.TextView textView22;
  @Bindable
  protected CommonViewModel mViewModel;


  /**
   * The local field count sizes the observer slots the subclass may register; the concrete class
   * passes 2.
   */
  protected DialogProductBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ProgressBar progressBar3
      , android.widget.TextView textView22
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar3 = progressBar3;
    this.textView22 = textView22;
  }

  /**
   * Left abstract so the subclass can mark its view model bit dirty and request a rebind on each
   * change.
   */
  public abstract void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel);
  @Nullable
  public com.melledor.biz.retail.viewmodel.CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths end in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogProductBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.dialog_product, root, attachToRoot, component);
  }
  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the root view.
    return ViewDataBinding.<DialogProductBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.dialog_product, null, false, component);
  }
  @NonNull
  public static DialogProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if that view came from
    // dialog_product.
    return (DialogProductBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.dialog_product);
  }
}
