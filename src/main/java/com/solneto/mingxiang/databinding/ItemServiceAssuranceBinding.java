/*
 * Keeps the description, order and title texts of a service-assurance item as final fields. The
 * subclass looks them up once and passes them to this constructor, so callers can set text
 * directly.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemServiceAssuranceBinding extends ViewDataBinding {

  @NonNull
  public final TextView assuranceDesc;

  @NonNull
  public final TextView assuranceOrder;

  @NonNull
  public final TextView assuranceTitle;

  protected ItemServiceAssuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assuranceDesc, TextView assuranceOrder, TextView assuranceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assuranceDesc = assuranceDesc;
    this.assuranceOrder = assuranceOrder;
    this.assuranceTitle = assuranceTitle;
  }
}
