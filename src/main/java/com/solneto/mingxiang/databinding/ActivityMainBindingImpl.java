/*
 * Concrete main-screen binding, built from the root view that carries the main layout's tag. The
 * constructor maps the tree once, hands every view to the abstract parent, clears the root's
 * String tag, attaches the binding to the root and asks for a first rebind. The dirty flags are
 * the only live state: nothing is bound from data, so executeBindings just zeroes them.
 */
package com.solneto.mingxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solneto.xbqcore.view.CircleImageView;
import com.xiwei.hesleep.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // Slots 1 to 12 follow this table; slot 0 is always the root, which is why rootLayout has no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation, 1);
    sViewsWithIds.put(R.id.bottom_play_bar, 2);
    sViewsWithIds.put(R.id.btn_play, 3);
    sViewsWithIds.put(R.id.btn_play_list, 4);
    sViewsWithIds.put(R.id.music_img, 5);
    sViewsWithIds.put(R.id.play_progress_bar, 6);
    sViewsWithIds.put(R.id.tab_me, 7);
    sViewsWithIds.put(R.id.tab_mingxiang, 8);
    sViewsWithIds.put(R.id.tab_xinli_zixun, 9);
    sViewsWithIds.put(R.id.tv_music_title, 10);
    sViewsWithIds.put(R.id.tv_player_type, 11);
    sViewsWithIds.put(R.id.tv_timer, 12);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the highest slot in the table, 12, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: this binding observes nothing, so its full-rebind bit is 0x1.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[1]
      , (ConstraintLayout) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (CircleImageView) bindings[5]
      , (ProgressBar) bindings[6]
      , (ConstraintLayout) bindings[0]
      , (CheckedTextView) bindings[7]
      , (CheckedTextView) bindings[8]
      , (CheckedTextView) bindings[9]
      , (TextView) bindings[10]
      , (TextView) bindings[11]
      , (TextView) bindings[12]
      );
    // With the String tag cleared, the app mapper's getDataBinder no longer matches this root;
    // setRootTag then attaches this binding to it.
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
