/*
 * Exposes two LinearLayout containers and two TextViews of a category header layout as public
 * final fields, each supplied once through the constructor.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderMingxiangCategoryBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout clCategoryDesc;

  @NonNull
  public final LinearLayout clCategoryShortDesc;

  @NonNull
  public final TextView tvCategoryShortDesc;

  @NonNull
  public final TextView tvMingxiangCategoryDesc;

  /**
   * The two LinearLayout parameters come first, then the two TextViews, matching the field order.
   * Swapping two of the same type would still compile.
   */
  protected HeaderMingxiangCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clCategoryDesc, LinearLayout clCategoryShortDesc, TextView tvCategoryShortDesc, TextView tvMingxiangCategoryDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCategoryDesc = clCategoryDesc;
    this.clCategoryShortDesc = clCategoryShortDesc;
    this.tvCategoryShortDesc = tvCategoryShortDesc;
    this.tvMingxiangCategoryDesc = tvMingxiangCategoryDesc;
  }
}
