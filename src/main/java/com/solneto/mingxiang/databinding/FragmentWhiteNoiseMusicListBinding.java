/*
 * Exposes the single RecyclerView of its layout through a public final field, set once by the
 * constructor.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWhiteNoiseMusicListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass supplies the RecyclerView, and the local field count passes straight to
   * ViewDataBinding.
   */
  protected FragmentWhiteNoiseMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }
}
