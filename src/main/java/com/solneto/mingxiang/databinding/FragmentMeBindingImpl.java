/*
 * Binds the profile screen layout, with its nested action bar, to FragmentMeBinding. mapBindings
 * fills a 20-slot array: the root at 0, the actionbar include at 1 and eighteen id-mapped views at
 * 2 to 19. Two dirty bits share the binding's lock, 0x2 for a full invalidate and 0x1 for a change
 * in the action bar binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on that nested binding. No variables are held, so a rebind only
 * clears the flags and runs the action bar's pending work.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solneto.xbqcore.view.CircleImageView;
import com.xiwei.hesleep.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * All bits are set at first; the constructor's invalidateAll replaces them with 0x2 until the
   * first executeBindings clears them.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // 20 slots: the root, the included action bar and eighteen views.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // Inside the view at slot 0, the include tagged actionbar is inflated from R.layout.actionbar
    // and its binding is stored at slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"actionbar"},
      new int[] {1},
      new int[] {R.layout.actionbar});
    sViewsWithIds = new SparseIntArray();
    // Each id is given its slot here; for example R.id.tv_user_id goes to slot 6, which the
    // constructor casts to the TextView stored as userIdText.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.iv_app_icon, 3);
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(R.id.tv_user_id_label, 5);
    sViewsWithIds.put(R.id.tv_user_id, 6);
    sViewsWithIds.put(R.id.tv_vip_info, 7);
    sViewsWithIds.put(R.id.ll_recover_vip, 8);
    sViewsWithIds.put(R.id.ll_favorite, 9);
    sViewsWithIds.put(R.id.ll_my_zixunshi, 10);
    sViewsWithIds.put(R.id.ll_mingxiang_knowledge, 11);
    sViewsWithIds.put(R.id.ll_feedback, 12);
    sViewsWithIds.put(R.id.ll_user_agreenment, 13);
    sViewsWithIds.put(R.id.ll_privacy_policy, 14);
    sViewsWithIds.put(R.id.ll_change_password, 15);
    sViewsWithIds.put(R.id.ll_about_us, 16);
    sViewsWithIds.put(R.id.exitButtonWrapper, 17);
    sViewsWithIds.put(R.id.btnExitLogin, 18);
    sViewsWithIds.put(R.id.btnDeleteUserBySelf, 19);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the slot-to-parameter mapping: slot 19 (btnDeleteUserBySelf) becomes
    // deleteAccountText and slot 18 (btnExitLogin) becomes exitLoginButton. Each slot must hold a
    // view of its cast type, or a ClassCastException is thrown here.
    super(bindingComponent, root, 1
      , (ActionbarBinding) bindings[1]
      , (TextView) bindings[19]
      , (Button) bindings[18]
      , (RelativeLayout) bindings[2]
      , (LinearLayout) bindings[17]
      , (CircleImageView) bindings[3]
      , (RelativeLayout) bindings[16]
      , (RelativeLayout) bindings[15]
      , (RelativeLayout) bindings[9]
      , (RelativeLayout) bindings[12]
      , (RelativeLayout) bindings[11]
      , (RelativeLayout) bindings[10]
      , (RelativeLayout) bindings[14]
      , (RelativeLayout) bindings[8]
      , (RelativeLayout) bindings[13]
      , (TextView) bindings[4]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[7]
      );
    // Marks the action bar as nested in this binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.actionbarBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root LinearLayout from slot 0 loses its layout tag, and setRootTag then ties this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit; the nested action bar is invalidated as well, and one
        // rebind request covers both.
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
    // This check runs outside the lock because the action bar binding tracks its own flags;
    // pending work there makes this binding pending too.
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
    // The included action bar receives the same lifecycle owner, so both layouts follow one
    // lifecycle.
    actionbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the action bar; any other id returns false and schedules nothing.
        return onActionbarChange((ActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onActionbarChange(ActionbarBinding Actionbar, int fieldId) {
    switch (fieldId) {
      // 0 means any change of the included binding
      case 0: {
        synchronized(this) {
                // Sets bit 0x1 to record that the action bar changed; returning true asks
                // ViewDataBinding to rebind.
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
    // Once this binding's flags are cleared, the action bar's pending bindings run in the same
    // pass.
    executeBindingsOn(actionbarBinding);
  }
}
