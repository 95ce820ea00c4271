/*
 * Holds the icon and name views of the nature music item. The subclass supplies them once at
 * construction, so callers read these fields instead of searching the view tree.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMingxiangMusicNatureBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final TextView tvMusicName;

  protected ItemMingxiangMusicNatureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMusicIcon, TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusicIcon = ivMusicIcon;
    this.tvMusicName = tvMusicName;
  }
}
