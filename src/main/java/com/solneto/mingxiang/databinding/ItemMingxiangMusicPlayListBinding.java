/*
 * Exposes a play-list row's play icon, title text and tvVip text as final fields. They are set
 * once through the constructor by the concrete subclass.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMingxiangMusicPlayListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * The base class receives the root and field count; the three views are stored as given.
   */
  protected ItemMingxiangMusicPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView playIcon, TextView tvMusicTitle, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.tvMusicTitle = tvMusicTitle;
    this.tvVip = tvVip;
  }
}
