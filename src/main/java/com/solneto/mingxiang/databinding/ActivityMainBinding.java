/*
 * Holds the main screen's views as public final fields: three CheckedTextView tabs, a navigation
 * LinearLayout, a play-bar ConstraintLayout, two play TextViews, an image, a progress bar, three
 * texts and the root. The subclass constructor casts each mapped view to the declared type, so a
 * layout change that alters a view's class fails there with a ClassCastException.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.solneto.xbqcore.view.CircleImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ConstraintLayout bottomPlayBar;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnPlayList;

  @NonNull
  public final CircleImageView musicImg;

  @NonNull
  public final ProgressBar playProgressBar;

  /**
   * Unlike the other fields, this is the layout's root view itself, taken from slot 0 of the
   * mapped array and not from the id table.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckedTextView tabMe;

  @NonNull
  public final CheckedTextView tabMingxiang;

  @NonNull
  public final CheckedTextView tabXinliZixun;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPlayerType;

  @NonNull
  public final TextView tvTimer;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order; the subclass
   * matches each slot to its parameter, e.g. slot 0 goes to rootLayout, seventh in the list.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomNavigation, ConstraintLayout bottomPlayBar, TextView btnPlay, TextView btnPlayList, CircleImageView musicImg, ProgressBar playProgressBar, ConstraintLayout rootLayout, CheckedTextView tabMe, CheckedTextView tabMingxiang, CheckedTextView tabXinliZixun, TextView tvMusicTitle, TextView tvPlayerType, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomPlayBar = bottomPlayBar;
    this.btnPlay = btnPlay;
    this.btnPlayList = btnPlayList;
    this.musicImg = musicImg;
    this.playProgressBar = playProgressBar;
    this.rootLayout = rootLayout;
    this.tabMe = tabMe;
    this.tabMingxiang = tabMingxiang;
    this.tabXinliZixun = tabXinliZixun;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPlayerType = tvPlayerType;
    this.tvTimer = tvTimer;
  }
}
