/*
 * Finds the views of the multi-audio layout and hands them to FragmentPlayMusicMultiAudioBinding.
 * mapBindings fills a nine-entry array from sViewsWithIds, with slot 0 holding the root
 * LinearLayout and slots 1 to 8 the children in the base constructor's parameter order. Since
 * there are no variables or observed fields, the dirty flag only tracks whether the initial
 * binding pass has run.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.solneto.mingxiang.ui.misc.MultiAudioItemView;
import com.xiwei.hesleep.R;

public class FragmentPlayMusicMultiAudioBindingImpl extends FragmentPlayMusicMultiAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any
   * binding pass reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_like, 2);
    sViewsWithIds.put(R.id.change_to_music_mode, 3);
    sViewsWithIds.put(R.id.music_item1, 4);
    sViewsWithIds.put(R.id.music_item2, 5);
    sViewsWithIds.put(R.id.music_item3, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentPlayMusicMultiAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPlayMusicMultiAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers in sViewsWithIds and the base constructor's parameter
    // order. A wrong type throws ClassCastException here, but slots 4, 5 and 6 share one type, so
    // a swap among them would pass silently and put the wrong view in musicItem1.
    super(bindingComponent, root, 0
      , (ImageButton) bindings[1]
      , (ImageButton) bindings[2]
      , (TextView) bindings[3]
      , (MultiAudioItemView) bindings[4]
      , (MultiAudioItemView) bindings[5]
      , (MultiAudioItemView) bindings[6]
      , (TabLayout) bindings[7]
      , (ViewPager) bindings[8]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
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
