/*
 * Declares the view-binding base for the shopping-cart fragment layout. It holds final references
 * to the layout's buttons, images, product list and text views, plus the current CommonViewModel.
 * The static inflate and bind factories build an instance from R.layout.fragment_shopcart through
 * ViewDataBinding, either by inflating the layout or by wrapping an already inflated view. A
 * layout-specific subclass receives the views in constructor order, implements setViewModel, and
 * pushes view-model state into these views.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.biz.retail.smart.R;
import com.melledor.biz.retail.viewmodel.CommonViewModel;

public abstract class FragmentShopcartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout btnInputBarcode;

  @NonNull
  public final View btnLogin;

  @NonNull
  public final Button btnSubmitPay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView rvProucts;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * Subclasses call this with views already located in the inflated layout; arguments are
   * positional, so a subclass must pass them in exactly this order. The local field count tells
   * ViewDataBinding how many observed data slots to reserve.
   */
  protected FragmentShopcartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, LinearLayout btnInputBarcode, View btnLogin, Button btnSubmitPay,
      ImageView imageView, ImageView imageView3, ImageView imageView4, RecyclerView rvProucts,
      TextView textView25, TextView textView26, TextView textView27, TextView textView3,
      TextView textView31, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnInputBarcode = btnInputBarcode;
    this.btnLogin = btnLogin;
    this.btnSubmitPay = btnSubmitPay;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.rvProucts = rvProucts;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Concrete bindings store the model in mViewModel, mark it dirty and schedule a rebind; passing
   * null is allowed and leaves the views showing their empty or default state.
   */
  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingUtil component; when attachToRoot is true the inflated view is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopcartBinding>inflateInternal(inflater, R.layout.fragment_shopcart, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is never attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopcartBinding>inflateInternal(inflater, R.layout.fragment_shopcart, null, false, component);
  }

  /**
   * Wraps an existing view that must come from fragment_shopcart; bind casts whatever binding
   * ViewDataBinding returns for that layout.
   */
  public static FragmentShopcartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopcartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopcartBinding)bind(component, view, R.layout.fragment_shopcart);
  }
}
