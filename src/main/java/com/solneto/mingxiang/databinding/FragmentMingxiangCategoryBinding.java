/*
 * Exposes the category screen's back button, title text and recycler list as final fields.
 * FragmentMingxiangCategoryBindingImpl locates them together with the action bar layout and passes
 * them in its slot order.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMingxiangCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMingxiangCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, RecyclerView recyclerView,
      RelativeLayout actionbarLayout, TextView titleText) {
    // The implementation passes 0 as the field count because this screen has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
