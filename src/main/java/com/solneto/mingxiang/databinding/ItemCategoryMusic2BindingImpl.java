/*
 * Builds the item binding by finding seven children under a root FrameLayout and passing them to
 * ItemCategoryMusic2Binding. The public constructor has mapBindings fill an eight-entry array from
 * sViewsWithIds, and the private constructor casts each slot, ties the binding to the root and
 * invalidates it. With no variables or observed fields, every binding pass only resets
 * mDirtyFlags, and hasPendingBindings reports whether such a pass is still due.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solneto.mingxiang.ui.misc.WaveView;
import com.xiwei.hesleep.R;

public class ItemCategoryMusic2BindingImpl extends ItemCategoryMusic2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Declared as all ones so any read before the constructor's invalidateAll sees pending work;
   * afterwards it is only ever 0x1 or 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clitem, 1);
    sViewsWithIds.put(R.id.iv_left_icon, 2);
    sViewsWithIds.put(R.id.playing_view, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.tv_music_duration, 5);
    sViewsWithIds.put(R.id.tv_music_name, 6);
    sViewsWithIds.put(R.id.vip_icon, 7);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemCategoryMusic2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemCategoryMusic2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to RoundedImageView and slot 3 to WaveView, so the views registered for
    // clitem and playing_view must be of those types, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (RoundedImageView) bindings[1]
      , (ImageView) bindings[2]
      , (WaveView) bindings[3]
      , (ProgressBar) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      , (ImageView) bindings[7]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
