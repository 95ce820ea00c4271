/*
 * Holds the favorites screen's views so callers can reach them directly: a back button, a cleanup
 * text, a title text, the root linear layout and a recycler list. FragmentFavoriteBindingImpl
 * finds these views and passes them to the constructor, which stores them in final fields that
 * stay fixed for the binding's lifetime.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cleanupButton;

  @NonNull
  public final TextView favoriteTitleText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView favoriteTitleText, ImageButton backButton, TextView cleanupButton,
      LinearLayout rootLayout, RecyclerView recyclerView, RelativeLayout actionbarLayout) {
    // The super call must come first; _localFieldCount tells ViewDataBinding how many observable
    // fields to track, and the favorites implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteTitleText = favoriteTitleText;
    this.backButton = backButton;
    this.cleanupButton = cleanupButton;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}
