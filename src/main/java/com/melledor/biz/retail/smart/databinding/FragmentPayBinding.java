/*
 * Holds the cancel button and the two text views of the fragment_pay layout, plus the
 * CommonViewModel. Its static calls inflate or bind that layout and return whichever subclass
 * ViewDataBinding builds for the layout variant in use. Callers read the views from the public
 * fields and hand over the model through setViewModel, which the subclass implements.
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
 * Base for the fragment_pay layout: the pay title, the amount and the cancel button, and the view
 * model; the subclasses do the binding.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;
  @NonNull
  public final android.widget.TextView tvPayMoney;
  @NonNull
  public final android.widget.TextView tvPayTitle;

  /**
   * Written by the subclass's setViewModel, which also schedules the pass that fills the texts.
   */
  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; both
   * subclasses pass 2.
   */
  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnCancel
      , android.widget.TextView tvPayMoney
      , android.widget.TextView tvPayTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTitle = tvPayTitle;
  }

  /**
   * Implementations store the model and mark it dirty, so that both LiveData are read again.
   */
  public abstract void setViewModel(@Nullable CommonViewModel ViewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot goes straight to the inflater, together with the shared default binding
   * component.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_pay, root, attachToRoot, component);
  }
  /**
   * No parent and no attaching; the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_pay, null, false, component);
  }
  @NonNull
  public static FragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast narrows the result to this base type.
    return (FragmentPayBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.fragment_pay);
  }
}
