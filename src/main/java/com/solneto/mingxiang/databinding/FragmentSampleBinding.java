/*
 * Stores the three Button children of a sample layout in public final fields, set once by the
 * constructor from views a subclass has located.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSampleBinding extends ViewDataBinding {

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  /**
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button1, Button button2, Button button3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
  }
}
