/*
 * Exposes the meditation home screen's two image buttons and its recycler list as final fields.
 * The constructor also receives a container layout and a battery-percent text, and it passes the
 * binding component, root and field count to ViewDataBinding before storing the three views.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMingxiangHomeBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageButton secondaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMingxiangHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton primaryButton, ImageButton secondaryButton, RecyclerView recyclerView,
      RelativeLayout containerLayout, TextView batteryPercentText) {
    // The field count tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
  }
}
