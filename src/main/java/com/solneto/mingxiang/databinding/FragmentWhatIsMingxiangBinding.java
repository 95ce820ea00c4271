/*
 * Holds the back ImageButton and the start Button of its layout in public final fields, assigned
 * once from views a subclass passes in.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWhatIsMingxiangBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnStartMingxiang;

  /**
   * The two views arrive in the same order as the fields are declared.
   */
  protected FragmentWhatIsMingxiangBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, Button btnStartMingxiang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnStartMingxiang = btnStartMingxiang;
  }
}
