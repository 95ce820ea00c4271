/*
 * Connects the knowledge list layout to FragmentKnowledgesBinding. mapBindings fills a five-slot
 * array from the root and the four ids in the static table; the constructor casts slot 2 to the
 * back button and slot 4 to the expandable list, and it keeps the root as a ConstraintLayout. A
 * single dirty bit under the binding's lock marks pending work, and executeBindings only clears
 * that bit.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiwei.hesleep.R;

public class FragmentKnowledgesBindingImpl extends FragmentKnowledgesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the invalidateAll call in the constructor reduces the flags to 0x1
   * until the first rebind runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds.put(R.id.rl_actionbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.listview, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentKnowledgesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0, then rl_actionbar, ivBack, tvTitle and listview at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentKnowledgesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (ivBack) becomes backButton and slot 4 (listview) becomes the list; a view in the
    // layout that does not match its cast throws ClassCastException.
    super(bindingComponent, root, 0
      , (ImageButton) bindings[2]
      , (ExpandableListView) bindings[4]
      , (RelativeLayout) bindings[1]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag links this binding to the root view.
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // There are no variables, so any id and value are ignored and the call always reports true.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero tracked fields, no change notification can reach this method with work to do.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
