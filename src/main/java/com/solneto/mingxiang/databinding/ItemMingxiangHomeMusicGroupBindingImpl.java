/*
 * Finds the music group item's FrameLayout root and its two views with ids once and hands them to
 * the base class. No variables are bound, so a rebind only clears the single dirty flag.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xiwei.hesleep.R;

public class ItemMingxiangHomeMusicGroupBindingImpl extends ItemMingxiangHomeMusicGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, so hasPendingBindings is true before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // Maps each view id to its index in the mapBindings array. Index 0 is the root, so the image
    // and title take 1 and 2, matching the casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_image, 1);
    sViewsWithIds.put(R.id.group_title, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemMingxiangHomeMusicGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the image and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMingxiangHomeMusicGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root after clearing the tag the inflated root carried.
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
      // Every id is accepted and nothing is stored, because there are no variable fields.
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
        // A rebind writes nothing; it only resets the flags to 0.
        mDirtyFlags = 0;
    }
  }
}
