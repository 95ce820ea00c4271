/*
 * A binding for the activity_common_product layout that holds one final field for each view with
 * an id, all set once in the constructor. It declares no variables, so the class only gives typed
 * access to those views. The views are the back and submit buttons, the phone input, the check
 * images and rows of the two pay methods, the buy-description row and text, and the product list.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class is abstract; ActivityCommonProductBindingImpl is the concrete class that finds the
 * views and calls this constructor.
 */
public abstract class ActivityCommonProductBinding extends ViewDataBinding {

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivWxpayCheck;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout layoutBuyDesc;

  @NonNull
  public final LinearLayout layoutWxpay;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvBuyDesc;

  /**
   * The views arrive already looked up, in this parameter order, and the Impl's casts must follow
   * the same order. _localFieldCount is the number of observed fields, which the Impl passes as 0.
   */
  protected ActivityCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, Button btnSubmit, EditText etPhone, ImageView ivAlipayCheck, ImageView ivWxpayCheck, LinearLayout layoutAlipay, LinearLayout layoutBuyDesc, LinearLayout layoutWxpay, RecyclerView rvProducts, TextView tvBuyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivWxpayCheck = ivWxpayCheck;
    this.layoutAlipay = layoutAlipay;
    this.layoutBuyDesc = layoutBuyDesc;
    this.layoutWxpay = layoutWxpay;
    this.rvProducts = rvProducts;
    this.tvBuyDesc = tvBuyDesc;
  }
}
