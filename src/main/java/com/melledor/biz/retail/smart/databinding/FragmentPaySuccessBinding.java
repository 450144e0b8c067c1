/*
 * Declares the shared shape of the pay-success screen's binding. It holds five view fields that
 * the constructor fills once, a bindable view model kept in mViewModel, and static factories that
 * inflate or attach the fragment_pay_success layout. Subclasses provide setViewModel and the
 * binding passes. Callers hold this type, and the layout variant that was inflated decides which
 * subclass they actually get.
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
 * Base for the fragment_pay_success layout: the order's amount and number, the reprint and close
 * controls and the ad image, and the view model; the subclasses do the binding.
 */
public abstract class FragmentPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView adIv;
  @NonNull
  public final android.widget.Button btnBackHome;
  @NonNull
  public final android.widget.TextView tvOrderAmount;
  @NonNull
  public final android.widget.TextView tvOrderSn;
  @NonNull
  public final android.widget.TextView tvPrintOrder;

  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree. The fields are
   * final, so they stay fixed for the life of the binding. _localFieldCount tells the base class
   * how many observable slots to track; both subclasses pass 1.
   */
  protected FragmentPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.facebook.drawee.view.SimpleDraweeView adIv
      , android.widget.Button btnBackHome
      , android.widget.TextView tvOrderAmount
      , android.widget.TextView tvOrderSn
      , android.widget.TextView tvPrintOrder
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIv = adIv;
    this.btnBackHome = btnBackHome;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderSn = tvOrderSn;
    this.tvPrintOrder = tvPrintOrder;
  }

  /**
   * Implementations store the model, set a dirty bit and schedule a rebind. Passing null does not
   * throw; the next pass reads no order, so the texts go to their empty defaults.
   */
  public abstract void setViewModel(@Nullable CommonViewModel ViewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySuccessBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_pay_success, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySuccessBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_pay_success, null, false, component);
  }
  @NonNull
  public static FragmentPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id over the view's tree, then narrows the base
    // ViewDataBinding result to this type.
    return (FragmentPaySuccessBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.fragment_pay_success);
  }
}
