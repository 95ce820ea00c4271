/*
 * Abstract binding for the service-assurance dialog, holding a close ImageButton, the btnIKnow
 * Button, a RecyclerView and the tvKefuqq TextView as final fields. Each is assigned once by the
 * constructor from the subclass's mapped array, in declaration order rather than slot order; here
 * the two orders agree, slots 1 to 4.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DlgZixunshiServiceAssuranceBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvKefuqq;

  protected DlgZixunshiServiceAssuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose, Button btnIKnow, RecyclerView recyclerview, TextView tvKefuqq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnIKnow = btnIKnow;
    this.recyclerview = recyclerview;
    this.tvKefuqq = tvKefuqq;
  }
}
