/*
 * Binding for the about layout, which includes the action bar layout. mapBindings builds seven
 * slots: the root at 0, the ActionbarBinding built for the include at 1, and the five id'd views
 * at 2 to 6. The child is tracked as local field 0, and every lifecycle call is passed down to it
 * after this binding handles its own part. The two therefore invalidate, report pending work, take
 * a lifecycle owner and execute together.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.solneto.xbqad.csj.TTExpressBannerView;
import com.xiwei.hesleep.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
      new String[] {"actionbar"},
      new int[] {1},
      new int[] {R.layout.actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_view, 2);
    sViewsWithIds.put(R.id.tv_app_desc, 3);
    sViewsWithIds.put(R.id.tv_app_icon, 4);
    sViewsWithIds.put(R.id.tv_app_version, 5);
    sViewsWithIds.put(R.id.tv_kefuqq, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the include: bit 0x1 marks its changes and 0x2 is this binding's
    // full-rebind bit, the one invalidateAll sets.
    super(bindingComponent, root, 1
      , (ActionbarBinding) bindings[1]
      , (TTExpressBannerView) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      );
    // Registers this binding as the child's container, so a rebind the child requests goes through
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
    // This binding's own flags are checked first, under the lock; the child is asked only when
    // they are zero.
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
    switch (localFieldId) {
      case 0 :
        // Only field id 0 marks the include dirty; for example, field id 3 returns false and
        // leaves the flags unchanged.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are zeroed, so the include
    // binds in the same pass.
    executeBindingsOn(actionbar);
  }
}
