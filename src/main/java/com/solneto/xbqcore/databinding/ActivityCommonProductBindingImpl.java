/*
 * A static table gives each view id a slot from 1 to 10. mapBindings walks the root and fills an
 * 11-slot array, with slot 0 holding the root itself. The constructor casts each slot to its view
 * type, passes the views to the abstract class in order, clears the root's tag, stores this
 * binding on the root, and marks itself dirty. The layout has no variables or expressions, so
 * executeBindings only clears the dirty flag.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solneto.xbqcore.R;

public class ActivityCommonProductBindingImpl extends ActivityCommonProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Every bit is set until the constructor's invalidateAll replaces this with 1; either way
   * hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the cast position in the private constructor. For example,
    // btn_submit maps to 2, and bindings[2] is cast to Button and becomes btnSubmit.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_submit, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.iv_alipay_check, 4);
    sViewsWithIds.put(R.id.iv_wxpay_check, 5);
    sViewsWithIds.put(R.id.layout_alipay, 6);
    sViewsWithIds.put(R.id.layout_buy_desc, 7);
    sViewsWithIds.put(R.id.layout_wxpay, 8);
    sViewsWithIds.put(R.id.rv_products, 9);
    sViewsWithIds.put(R.id.tv_buy_desc, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root's slot 0 plus the ten id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityCommonProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: the layout observes nothing, so onFieldChange never matters.
    super(bindingComponent, root, 0
      , (Button) bindings[1]
      , (Button) bindings[2]
      , (EditText) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[5]
      , (LinearLayout) bindings[6]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[8]
      , (RecyclerView) bindings[9]
      , (TextView) bindings[10]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared once it has been mapped. setRootTag then stores this binding on
    // the root view, which lets DataBindingUtil.getBinding(root) find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This is true from construction until the first executeBindings clears the flags.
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
    // No observable fields are bound, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the only work here, since there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
}
