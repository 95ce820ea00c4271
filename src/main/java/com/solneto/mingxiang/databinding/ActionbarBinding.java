/*
 * Abstract binding for the action bar layout, holding its back button and title as final fields
 * that the subclass fills once from mapped views; including bindings expose it as their actionbar
 * field.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  protected ActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }
}
