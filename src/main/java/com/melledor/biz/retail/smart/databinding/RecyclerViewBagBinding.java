/*
 * Declares the binding for the recycler_view_bag row layout: the four views a row updates and the
 * OrderProduct it shows, plus static inflate and bind helpers. A subclass supplies setProduct and
 * the rebind logic; callers keep the returned binding and call setProduct to refresh a row.
 */
package com.melledor.biz.retail.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.biz.retail.smart.R;
import com.melledor.module.sale.OrderProduct;

public abstract class RecyclerViewBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected OrderProduct mProduct;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are assigned
   * once here and never reassigned.
   */
  protected RecyclerViewBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMinus, ImageView ivPlus, TextView textView10, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  public abstract void setProduct(@Nullable OrderProduct product);

  @Nullable
  public OrderProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static RecyclerViewBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered for the app, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated.
   *
   * @deprecated Use {@code inflate(inflater, root, attachToRoot)}.
   */
  @NonNull
  @Deprecated
  public static RecyclerViewBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and builds its binding; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RecyclerViewBagBinding>inflateInternal(inflater, R.layout.recycler_view_bag, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated.
   *
   * @deprecated Use {@code inflate(inflater)}.
   */
  @NonNull
  @Deprecated
  public static RecyclerViewBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no parent layout parameters.
    return ViewDataBinding.<RecyclerViewBagBinding>inflateInternal(inflater, R.layout.recycler_view_bag, null, false, component);
  }

  public static RecyclerViewBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated.
   *
   * @deprecated Use {@code bind(view)}.
   */
  @Deprecated
  public static RecyclerViewBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that was already inflated from recycler_view_bag.
    return (RecyclerViewBagBinding)bind(component, view, R.layout.recycler_view_bag);
  }
}
