/*
 * Binds the home screen layout to FragmentHomeBinding. mapBindings fills an 11-slot array, with
 * the root at slot 0 and ten ids placed in slots 1 to 10 by the static table; the constructor
 * casts those slots to the home views and keeps the root as a private LinearLayout. One dirty bit
 * guarded by the binding's lock tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without changing any view.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.xiwei.hesleep.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * All bits are set at construction; the constructor's invalidateAll replaces them with 0x1, so a
   * new binding reports pending work until its first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds.put(R.id.actionbar, 1);
    sViewsWithIds.put(R.id.tvMusicTitle, 2);
    sViewsWithIds.put(R.id.btnMine, 3);
    sViewsWithIds.put(R.id.tvTip, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
    sViewsWithIds.put(R.id.viewpagerIndicator, 6);
    sViewsWithIds.put(R.id.cl_bottom_tool, 7);
    sViewsWithIds.put(R.id.btnMingXiang, 8);
    sViewsWithIds.put(R.id.btnZixun, 9);
    sViewsWithIds.put(R.id.btnPlay, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus ten ids; for example R.id.btnPlay maps to slot 10, which is cast to
    // AppCompatImageButton below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the FragmentHomeBinding constructor. Each slot's view must be
    // an instance of its cast type; for example slot 9 (btnZixun) is cast to TextView, and a
    // mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[1]
      , (ImageButton) bindings[3]
      , (Button) bindings[8]
      , (AppCompatImageButton) bindings[10]
      , (TextView) bindings[9]
      , (ConstraintLayout) bindings[7]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (ViewPager) bindings[5]
      , (ViewPagerIndicator) bindings[6]
      );
    // The root has no entry in sViewsWithIds, but mapBindings still stores it at slot 0.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag attaches this binding to the root view.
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
      // No variables exist, so the id and value are discarded and true is returned for every call.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed to super is 0, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
