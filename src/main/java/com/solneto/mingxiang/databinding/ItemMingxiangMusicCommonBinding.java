/*
 * Gives callers the icon, name and description views of a common music item as final fields. The
 * concrete subclass looks them up once and passes them in through this protected constructor.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMingxiangMusicCommonBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicName;

  protected ItemMingxiangMusicCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMusicIcon, TextView tvMusicDesc, TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusicIcon = ivMusicIcon;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicName = tvMusicName;
  }
}
