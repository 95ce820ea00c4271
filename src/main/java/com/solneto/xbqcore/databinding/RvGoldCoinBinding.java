/*
 * Holds final references to four views of one layout: its root LinearLayout as layoutItem, a
 * CheckBox and two text views. Callers can set these without id lookups. The concrete subclass
 * supplies them once, through the protected constructor.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RvGoldCoinBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  protected RvGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbChecked, LinearLayout layoutItem, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChecked = cbChecked;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }
}
