/*
 * Connects the feedback screen, including a nested action bar binding, to FragmentFeedbackBinding.
 * The static tables make mapBindings inflate the actionbar include into slot 1 and place five
 * views by id into slots 2 to 6, with the root in slot 0. Two dirty bits share one lock: 0x2 marks
 * a full invalidate and 0x1 marks a change reported by the action bar. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the action bar
 * binding, so both layouts move together.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xiwei.hesleep.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // 7 slots: the root, the included action bar and the five id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Inside the view at slot 0, the include tagged actionbar is bound from R.layout.actionbar and
    // its binding is stored at slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"actionbar"},
      new int[] {1},
      new int[] {R.layout.actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_contact_phone, 2);
    sViewsWithIds.put(R.id.etFeedbackTitle, 3);
    sViewsWithIds.put(R.id.label_content, 4);
    sViewsWithIds.put(R.id.etFeedbackContent, 5);
    sViewsWithIds.put(R.id.btnSubmit, 6);
  }

  public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of tracked fields; local field 0 is the included action bar that
    // onFieldChange handles.
    super(bindingComponent, root, 1
      , (ActionbarBinding) bindings[1]
      , (Button) bindings[6]
      , (LinearLayout) bindings[0]
      , (EditText) bindings[5]
      , (EditText) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      );
    // Registers the action bar as nested in this binding, so the action bar's rebind requests are
    // routed through this binding instead of being scheduled separately.
    setContainedBinding(this.actionbarBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit; the included binding is invalidated as well before the
        // single rebind request below.
        mDirtyFlags = 0x2L;
    }
    actionbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This check runs after the lock is released; the nested binding keeps its own flags, so
    // pending work there also counts as pending here.
    if (actionbarBinding.hasPendingBindings()) {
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
    // Forwarded so that the included action bar observes the same lifecycle as this binding.
    actionbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the action bar, is handled; any other id falls through and returns
        // false.
        return onActionbarChange((ActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onActionbarChange(ActionbarBinding Actionbar, int fieldId) {
    switch (fieldId) {
      // 0 means any change of the included binding
      case 0: {
        synchronized(this) {
                // Bit 0x1 records that the action bar changed, and returning true asks
                // ViewDataBinding to schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // After this binding's flags are cleared, the action bar binding's pending work runs in the
    // same pass.
    executeBindingsOn(actionbarBinding);
  }
}
