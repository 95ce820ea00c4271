/*
 * Keeps references to the fifteen child views of a single-track layout: seven ImageButtons, five
 * TextViews, a SeekBar, and a FrameLayout paired with a CircleImageView. The views are supplied
 * once through the constructor and held in public final fields, so callers reach them without view
 * lookups.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solneto.xbqcore.view.CircleImageView;

public abstract class FragmentPlayMusicSingleAudioBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPlayList;

  @NonNull
  public final ImageButton btnPlayMode;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final TextView changeToWhiteNoise;

  @NonNull
  public final FrameLayout ivMingxiangCircle;

  @NonNull
  public final CircleImageView ivMingxiangCircleInner;

  @NonNull
  public final SeekBar playProgressBar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView tvPlayedDuration;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the alphabetical field order and are copied straight into the fields.
   * The subclass must pass them in exactly this order; because seven share the ImageButton type
   * and five share TextView, a mix-up compiles and runs but binds the wrong views.
   */
  protected FragmentPlayMusicSingleAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, ImageButton btnLike, ImageButton btnNext, ImageButton btnPlay, ImageButton btnPlayList, ImageButton btnPlayMode, ImageButton btnPrevious, TextView changeToWhiteNoise, FrameLayout ivMingxiangCircle, CircleImageView ivMingxiangCircleInner, SeekBar playProgressBar, TextView totalDuration, TextView tvPlayedDuration, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPlayList = btnPlayList;
    this.btnPlayMode = btnPlayMode;
    this.btnPrevious = btnPrevious;
    this.changeToWhiteNoise = changeToWhiteNoise;
    this.ivMingxiangCircle = ivMingxiangCircle;
    this.ivMingxiangCircleInner = ivMingxiangCircleInner;
    this.playProgressBar = playProgressBar;
    this.totalDuration = totalDuration;
    this.tvPlayedDuration = tvPlayedDuration;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }
}
