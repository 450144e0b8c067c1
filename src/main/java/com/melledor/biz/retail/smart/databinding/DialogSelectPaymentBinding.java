/*
 * Declares the typed handle for the payment selection dialog layout. It exposes the close button,
 * three option panels named for face, QR and card with their images and captions, two amount text
 * views, a progress bar and card spacers as public fields, plus the bindable view model. Every
 * inflate and bind helper resolves to dialog_select_payment, and the overloads without a component
 * argument use DataBindingUtil's default component. The concrete subclass supplies each view from
 * its own slot in the bindings array and implements setViewModel.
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

public abstract class DialogSelectPaymentBinding extends ViewDataBinding {

@NonNull
  public final android.widget.ImageButton ibClose;
  @NonNull
  public final android.widget.ImageView ivFace;
  @NonNull
  public final android.widget.ImageView ivQrcode;

  @NonNull
  public final android.widget.LinearLayout lvCard;
  @NonNull
  public final android.widget.Space lvCardS1;
  @NonNull
  public final android.widget.LinearLayout lvCardS2;
  @NonNull
  public final android.widget.Space lvCardS3;
  @NonNull
  public final android.widget.LinearLayout lvFace;

  @NonNull
  public final android.widget.LinearLayout lvQr;
  public final android.widget.ProgressBar progressBarPay;
  @NonNull
  public final android.widget.TextView textView11;
  @NonNull
  public final android.widget.TextView textView12;
  @NonNull

  public final android.widget.TextView textView14;
  @NonNull
  public final android.widget.TextView tvCardMoney;
  @NonNull
  public final android.widget.TextView tvMoney;

  @Bindable
  protected CommonViewModel mViewModel;


  /**
   * The parameters come in alphabetical field order, not layout order, so the subclass casts them
   * from bindings slots that are out of sequence.
   */
  protected DialogSelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageButton ibClose
      , android.widget.ImageView ivFace
      , android.widget.ImageView ivQrcode
      , android.widget.LinearLayout lvCard
      , android.widget.Space lvCardS1
      , android.widget.LinearLayout lvCardS2
      , android.widget.Space lvCardS3
      , android.widget.LinearLayout lvFace
      , android.widget.LinearLayout lvQr
      , android.widget.ProgressBar progressBarPay
      , android.widget.TextView textView11
      , android.widget.TextView textView12
      , android.widget.TextView textView14
      , android.widget.TextView tvCardMoney
      , android.widget.TextView tvMoney
  ) {
    // The base constructor receives the local field count, which is 0 from the concrete class, so
    // no observer slots exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.ivFace = ivFace;
    this.ivQrcode = ivQrcode;
    this.lvCard = lvCard;
    this.lvCardS1 = lvCardS1;
    this.lvCardS2 = lvCardS2;
    this.lvCardS3 = lvCardS3;
    this.lvFace = lvFace;
    this.lvQr = lvQr;
    this.progressBarPay = progressBarPay;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.tvCardMoney = tvCardMoney;
    this.tvMoney = tvMoney;
  }

  /**
   * Left abstract so the concrete class decides whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable CommonViewModel ViewModel);
  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; both overloads end in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogSelectPaymentBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.dialog_select_payment, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return ViewDataBinding.<DialogSelectPaymentBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.dialog_select_payment, null, false, component);
  }
  @NonNull
  public static DialogSelectPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from dialog_select_payment.
    return (DialogSelectPaymentBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.dialog_select_payment);
  }
}
