/*
 * A binding for the activity_dev_info layout, with final fields for the back and share buttons and
 * the info text, set once in the constructor. It declares no variables, so it only gives typed
 * access to those three views.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDevInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView tvInfo;

  /**
   * The views arrive already looked up, and ActivityDevInfoBindingImpl passes them in this order.
   * _localFieldCount is the number of observed fields, which that Impl passes as 0.
   */
  protected ActivityDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, ImageButton btnShare, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.tvInfo = tvInfo;
  }
}
