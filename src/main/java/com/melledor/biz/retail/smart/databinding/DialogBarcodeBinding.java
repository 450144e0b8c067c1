/*
 * Holds the dialog_barcode views that carry ids, together with the BarcodeViewModel, and offers
 * the static calls that inflate or bind that layout. Each call passes the layout id to
 * ViewDataBinding, which builds the concrete subclass, and that subclass fills the final view
 * fields once through the protected constructor. Callers read views straight from the public
 * fields and hand over the model through setViewModel. Storing the model and any rebinding are
 * left to the subclass, and getViewModel returns whatever was last stored.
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

import com.melledor.biz.retail.viewmodel.BarcodeViewModel;

/**
 * Base for the dialog_barcode layout: the keypad's views with ids and the BarcodeViewModel; the
 * subclass does the binding.
 */
public abstract class DialogBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnEnter;
  @NonNull
  public final android.widget.Button button5;
  @NonNull
  public final android.widget.EditText editText;
  @NonNull
  public final android.widget.ImageButton ibClose;
  @NonNull
  public final android.widget.ImageView imageView7;
  @NonNull
  public final android.widget.ImageView imageView8;
  @NonNull
  public final android.widget.ProgressBar progressBar2;
  @NonNull
  public final android.widget.TextView textView23;

  @Bindable
  protected BarcodeViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches; the views arrive already
   * cast from the mapped view array and are set only here.
   */
  protected DialogBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnEnter
      , android.widget.Button button5
      , android.widget.EditText editText
      , android.widget.ImageButton ibClose
      , android.widget.ImageView imageView7
      , android.widget.ImageView imageView8
      , android.widget.ProgressBar progressBar2
      , android.widget.TextView textView23
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.button5 = button5;
    this.editText = editText;
    this.ibClose = ibClose;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.progressBar2 = progressBar2;
    this.textView23 = textView23;
  }

  /**
   * Implementations store the model in mViewModel and decide whether storing it schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BarcodeViewModel ViewModel);

  @Nullable
  public BarcodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the shared default binding component; attachToRoot is passed through unchanged to the
   * inflater.
   */
  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBarcodeBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.dialog_barcode, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBarcodeBinding>inflateInternal(inflater, com.melledor.biz.retail.smart.R.layout.dialog_barcode, null, false, component);
  }
  /**
   * For a view already inflated from dialog_barcode; the layout id passed below picks the binding
   * class that is built.
   */
  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBarcodeBinding)bind(component, view, com.melledor.biz.retail.smart.R.layout.dialog_barcode);
  }
}
