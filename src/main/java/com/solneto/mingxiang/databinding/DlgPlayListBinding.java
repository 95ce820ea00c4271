/*
 * Abstract binding for the play-list dialog layout, holding a RecyclerView and the music-count
 * TextView as final, NonNull-marked fields assigned once from the subclass's mapped views.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DlgPlayListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMusicCount;

  protected DlgPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, TextView tvMusicCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvMusicCount = tvMusicCount;
  }
}
