/*
 * Holds final references to seven views of one layout: its root LinearLayout as layoutItem, a
 * CheckBox and five text views. Callers can fill these without id lookups. The concrete subclass
 * supplies all seven once, through the protected constructor.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RvCommonProductBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Views are stored as given, without null checks.
   */
  protected RvCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelected, LinearLayout layoutItem, TextView tvDescription, TextView tvFeatures, TextView tvName, TextView tvOldPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.layoutItem = layoutItem;
    this.tvDescription = tvDescription;
    this.tvFeatures = tvFeatures;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }
}
