/*
 * Binding for a layout that includes the action bar layout. mapBindings builds a six-slot array in
 * which slot 1 holds the ActionbarBinding built for the include rather than a view, and that child
 * is tracked as local field 0. Each lifecycle step is passed on: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and then on the
 * child.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.xiwei.hesleep.R;

public class CmFragmentChangePasswordBindingImpl extends CmFragmentChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside view 0, is found by its "actionbar" tag, goes to slot 1 and is built
    // from R.layout.actionbar; the id'd views take slots 2 to 5.
    sIncludes.setIncludes(0,
      new String[] {"actionbar"},
      new int[] {1},
      new int[] {R.layout.actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnChangePassword, 2);
    sViewsWithIds.put(R.id.etConfirmPassword, 3);
    sViewsWithIds.put(R.id.etNewPassword, 4);
    sViewsWithIds.put(R.id.etOldPassword, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public CmFragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CmFragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field for the include moves this binding's full-rebind bit up to 0x2, which
    // invalidateAll sets, and leaves 0x1 for the include's changes.
    super(bindingComponent, root, 1
      , (ActionbarBinding) bindings[1]
      , (Button) bindings[2]
      , (EditText) bindings[3]
      , (EditText) bindings[4]
      , (EditText) bindings[5]
      );
    // Marks the include as contained in this binding, so a rebind the child requests goes through
    // this parent.
    setContainedBinding(this.actionbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    actionbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 on local field 0, the include, sets bit 0x1 and returns true to ask for a
    // rebind; any other pair leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared under the lock before the child runs, so a change that arrives while the
    // include is binding sets a new bit instead of being lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(actionbar);
  }
}
