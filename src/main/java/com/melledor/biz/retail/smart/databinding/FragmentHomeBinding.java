/*
 * Declares the typed handle for the home fragment layout. It exposes two buttons, a
 * ConvenientBanner, an image, a LinearLayout and three text views as public fields, plus the
 * bindable view model. Every inflate and bind helper resolves to the fragment_home layout, and the
 * overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass supplies the views from its bindings array and implements setViewModel, after which
 * getViewModel returns the stored instance.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {

  public final android.widget.Button btnMemberLogin;
  @NonNull
  public final android.widget.Button btnStart;
  @NonNull
  public final com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.LinearLayout lvVer;
  @NonNull
  public final android.widget.TextView textView;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.widget.TextView textView29;
  @Bindable
  protected CommonViewModel mViewModel;


  /**
   * The views arrive in alphabetical field order, so a subclass must cast each one from the
   * bindings slot the layout gave it.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnMemberLogin
      , android.widget.Button btnStart
      , com.bigkoo.convenientbanner.ConvenientBanner convenientBanner
      , android.widget.ImageView imageView
      , android.widget.LinearLayout lvVer
      , android.widget.TextView textView
      , android.widget.TextView textView2
      , android.widget.TextView textView29
  ) {
    // The local field count sizes the observer slots a subclass can register for observable view
    // model data.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMemberLogin = btnMemberLogin;
    this.btnStart = btnStart;
    this.convenientBanner = convenientBanner;
    this.imageView = imageView;
    this.lvVer = lvVer;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView29 = textView29;
  }

  /**
   * Left abstract so a subclass can decide whether setting the view model marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable com.melledor.biz.retail.viewmodel.CommonViewModel ViewModel);
  @Nullable
  public com.melledor.biz.retail.viewmodel.CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; both overloads end in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_home, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the fragment decides where the root view
    // goes.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.fragment_home, null, false, component);
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if that view came from fragment_home.
    return (FragmentHomeBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.fragment_home);
  }
}
