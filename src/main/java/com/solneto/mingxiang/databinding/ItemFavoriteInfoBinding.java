/*
 * Holds typed references to the four views with ids in a favourites row: delete button, user icon,
 * title text and type text. The subclass looks them up once and passes them in.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFavoriteInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvMusicType;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected ItemFavoriteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnDelete, ImageView ivUserIcon, TextView tvMusicTitle, TextView tvMusicType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivUserIcon = ivUserIcon;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusicType = tvMusicType;
  }
}
