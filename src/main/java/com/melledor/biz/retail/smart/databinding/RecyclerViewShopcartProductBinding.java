/*
 * Holds the views of a shopping-cart product row together with the bound OrderProduct, and offers
 * factories that inflate or attach R.layout.recycler_view_shopcart_product. Concrete subclasses,
 * such as the land and port variants, implement setProduct and push product values into these
 * views.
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

public abstract class RecyclerViewShopcartProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvOldPrice;

  @Bindable
  protected OrderProduct mProduct;

  /**
   * The subclass resolves and casts each view before calling this, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected RecyclerViewShopcartProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMinus, ImageView ivPlus, ImageView ivTrash,
      TextView textView10, TextView textView9, TextView tvOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivTrash = ivTrash;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tvOldPrice = tvOldPrice;
  }

  public abstract void setProduct(@Nullable OrderProduct product);

  @Nullable
  public OrderProduct getProduct() {
    return mProduct;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, attachToRoot true adds the row to
   * root, while false uses root only for layout parameters.
   */
  @NonNull
  public static RecyclerViewShopcartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerViewShopcartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewShopcartProductBinding>inflateInternal(inflater, R.layout.recycler_view_shopcart_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no parent layout parameters until a container adds it.
   */
  @NonNull
  public static RecyclerViewShopcartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerViewShopcartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewShopcartProductBinding>inflateInternal(inflater, R.layout.recycler_view_shopcart_product, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, without inflating a new one.
   */
  public static RecyclerViewShopcartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewShopcartProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerViewShopcartProductBinding)bind(component, view, R.layout.recycler_view_shopcart_product);
  }
}
