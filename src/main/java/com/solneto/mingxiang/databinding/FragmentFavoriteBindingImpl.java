/*
 * Finds the favorites screen's views once and hands them to FragmentFavoriteBinding. A static
 * table maps view ids to slots in an array that mapBindings fills, with the root in slot 0, and
 * the private constructor casts each slot to its view type. Pending work is one long of dirty
 * flags guarded by the object's lock: invalidateAll sets the flags and schedules a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether any are set.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiwei.hesleep.R;

public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit is set at first, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds.put(R.id.rl_actionbar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.actionbar_title, 3);
    sViewsWithIds.put(R.id.btnCleanupFavorite, 4);
    sViewsWithIds.put(R.id.recyclerview, 5);
  }

  public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count, the root plus five ids; for example R.id.btnBack maps to slot 2, which
    // the private constructor casts to the ImageButton stored as backButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (ImageButton) bindings[2]
      , (TextView) bindings[4]
      , (LinearLayout) bindings[0]
      , (RecyclerView) bindings[5]
      , (RelativeLayout) bindings[1]
      );
    // Clears the layout tag on the root view, then setRootTag attaches this binding to the root so
    // the binding can later be looked up from the view.
    this.rootLayout.setTag(null);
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // This binding declares no variables, so it stores nothing and returns true for every
      // variableId and value, null included.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed to super is 0, so no observable field is registered and this never
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a rebind only clears the flags, which makes
        // hasPendingBindings return false afterwards.
        mDirtyFlags = 0;
    }
  }
}
