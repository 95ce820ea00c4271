/*
 * Builds the single-track binding by locating fifteen child views under a root LinearLayout and
 * passing them to FragmentPlayMusicSingleAudioBinding. mapBindings walks the root once and fills a
 * sixteen-entry array, placing each child at the slot that sViewsWithIds gives its id. The private
 * constructor then casts the slots, tags the root and schedules the first binding pass. That pass
 * has nothing to write, because the layout binds no variables, so executeBindings only clears
 * mDirtyFlags.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solneto.xbqcore.view.CircleImageView;
import com.xiwei.hesleep.R;

public class FragmentPlayMusicSingleAudioBindingImpl extends FragmentPlayMusicSingleAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Holds one dirty bit guarded by this object's monitor; hasPendingBindings reads it and
   * executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_like, 2);
    sViewsWithIds.put(R.id.btn_next, 3);
    sViewsWithIds.put(R.id.btn_play, 4);
    sViewsWithIds.put(R.id.btn_play_list, 5);
    sViewsWithIds.put(R.id.btn_play_mode, 6);
    sViewsWithIds.put(R.id.btn_previous, 7);
    sViewsWithIds.put(R.id.change_to_white_noise, 8);
    sViewsWithIds.put(R.id.iv_mingxiang_circle, 9);
    sViewsWithIds.put(R.id.iv_mingxiang_circle_inner, 10);
    sViewsWithIds.put(R.id.play_progress_bar, 11);
    sViewsWithIds.put(R.id.total_duration, 12);
    sViewsWithIds.put(R.id.tv_played_duration, 13);
    sViewsWithIds.put(R.id.tv_sub_title, 14);
    sViewsWithIds.put(R.id.tv_title, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentPlayMusicSingleAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 16 covers the root at slot 0 plus the fifteen mapped children at slots 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentPlayMusicSingleAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageButton) bindings[1]
      , (ImageButton) bindings[2]
      , (ImageButton) bindings[3]
      , (ImageButton) bindings[4]
      , (ImageButton) bindings[5]
      , (ImageButton) bindings[6]
      , (ImageButton) bindings[7]
      , (TextView) bindings[8]
      , (FrameLayout) bindings[9]
      , (CircleImageView) bindings[10]
      , (SeekBar) bindings[11]
      , (TextView) bindings[12]
      , (TextView) bindings[13]
      , (TextView) bindings[14]
      , (TextView) bindings[15]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the views and the root tag are ready before a rebind is requested. mDirtyFlags
    // goes from all bits set to 0x1, and hasPendingBindings reports true until executeBindings
    // resets it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind is called after the synchronized block, so the monitor is not held while the
    // pass is scheduled.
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
