/*
 * Abstract binding for a layout with no id-bearing views or variables; the subclass keeps only its
 * root.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayMusicBinding extends ViewDataBinding {

  protected ActivityPlayMusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
