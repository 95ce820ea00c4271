/*
 * Holds the seven child views of an item layout: a RoundedImageView, two ImageViews, a WaveView, a
 * ProgressBar and two TextViews. The constructor stores each in a public final field, giving
 * direct access without searching the view tree.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solneto.mingxiang.ui.misc.WaveView;

public abstract class ItemCategoryMusic2Binding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView clitem;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final WaveView playingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final ImageView vipIcon;

  /**
   * The parameters keep the field declaration order. ivLeftIcon and vipIcon share the ImageView
   * type, as do the two TextViews, so the compiler does not check their order.
   */
  protected ItemCategoryMusic2Binding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView clitem, ImageView ivLeftIcon, WaveView playingView, ProgressBar progressBar, TextView tvMusicDuration, TextView tvMusicName, ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clitem = clitem;
    this.ivLeftIcon = ivLeftIcon;
    this.playingView = playingView;
    this.progressBar = progressBar;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.vipIcon = vipIcon;
  }
}
