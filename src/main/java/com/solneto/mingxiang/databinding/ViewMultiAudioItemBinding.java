/*
 * Keeps four views of the multi-audio item layout in the public final fields a to d. The subclass
 * casts each one to its declared widget type and passes it to the constructor, so callers reach
 * them directly.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMultiAudioItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView a;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final SeekBar c;

  @NonNull
  public final TextView d;

  protected ViewMultiAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a, FrameLayout b, SeekBar c, TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
