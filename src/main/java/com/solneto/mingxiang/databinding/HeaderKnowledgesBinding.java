/*
 * Keeps an ImageView and two TextViews from a header layout in public final fields, filled once by
 * the constructor.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderKnowledgesBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Expects the icon, intro and title views in that order, matching the declared fields.
   */
  protected HeaderKnowledgesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvIntro, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }
}
