/*
 * Exposes two buttons and a text view of the layout as final fields, so callers can set click
 * handlers and text directly. The concrete subclass supplies all three once, through the protected
 * constructor.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DlgPrivacyAgreementBinding extends ViewDataBinding {

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final TextView tvContent;

  protected DlgPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgree, Button btnDisagree, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
  }
}
