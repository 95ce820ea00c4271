/*
 * Exposes five views of a white-noise music item as final fields: icon, icon background, progress
 * bar, title and tvVipTag. They are set once by the subclass.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWhiteNoiseMusicBinding extends ViewDataBinding {

  @NonNull
  public final ImageView musicIcon;

  /**
   * Typed as a plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View musicIconBg;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvVipTag;

  /**
   * The root and field count go to ViewDataBinding; the five views are stored in the order the
   * subclass passes them.
   */
  protected ItemWhiteNoiseMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView musicIcon, View musicIconBg, ProgressBar progressbar, TextView tvMusicTitle, TextView tvVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicIcon = musicIcon;
    this.musicIconBg = musicIconBg;
    this.progressbar = progressbar;
    this.tvMusicTitle = tvMusicTitle;
    this.tvVipTag = tvVipTag;
  }
}
