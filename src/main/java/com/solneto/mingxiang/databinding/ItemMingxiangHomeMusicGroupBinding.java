/*
 * Exposes the group image and group title of a home music group item as final fields. The subclass
 * fills them once, so callers need no findViewById.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMingxiangHomeMusicGroupBinding extends ViewDataBinding {

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupTitle;

  protected ItemMingxiangHomeMusicGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView groupImage, TextView groupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupImage = groupImage;
    this.groupTitle = groupTitle;
  }
}
