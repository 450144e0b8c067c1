/*
 * Declares the shared shape of the QR-pay screen's binding. It holds the back button and total
 * text, fixed at construction, a bindable view model in mViewModel, and factories that inflate or
 * attach fragment_qrpay. Subclasses supply setViewModel, the text updates and the button's click
 * handling.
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

/**
 * Base for the fragment_qrpay layout: the total to pay and the back button, and the view model;
 * the subclasses do the binding.
 */
public abstract class FragmentQrpayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBack;
  @NonNull
  public final android.widget.TextView tvTotal;

  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * Takes the two views that the subclass has already found. _localFieldCount is the number of
   * observable slots the base class tracks, which is 1 in both subclasses.
   */
  protected FragmentQrpayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnBack
      , android.widget.TextView tvTotal
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTotal = tvTotal;
  }

  /**
   * Implementations store the model, set its dirty bit and schedule a rebind. Null is accepted;
   * the total then shows the formatted value of 0.0, and clicks do nothing.
   */
  public abstract void setViewModel(@Nullable CommonViewModel ViewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQrpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQrpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrpayBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_qrpay, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentQrpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQrpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrpayBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_qrpay, null, false, component);
  }
  @NonNull
  public static FragmentQrpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQrpayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_qrpay over the view's tree and narrows the result to this
    // type.
    return (FragmentQrpayBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.fragment_qrpay);
  }
}
