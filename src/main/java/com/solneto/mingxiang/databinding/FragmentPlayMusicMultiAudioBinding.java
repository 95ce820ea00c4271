/*
 * Holds direct references to the eight child views of a layout: two ImageButtons, a TextView,
 * three MultiAudioItemView entries, a TabLayout and a ViewPager. A subclass finds these views and
 * passes them to the constructor, which stores each in a public final field; no binding variables
 * are declared here.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.solneto.mingxiang.ui.misc.MultiAudioItemView;

public abstract class FragmentPlayMusicMultiAudioBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final TextView changeToMusicMode;

  @NonNull
  public final MultiAudioItemView musicItem1;

  @NonNull
  public final MultiAudioItemView musicItem2;

  @NonNull
  public final MultiAudioItemView musicItem3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each parameter is assigned to the field of the same name, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentPlayMusicMultiAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, ImageButton btnLike, TextView changeToMusicMode, MultiAudioItemView musicItem1, MultiAudioItemView musicItem2, MultiAudioItemView musicItem3, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.changeToMusicMode = changeToMusicMode;
    this.musicItem1 = musicItem1;
    this.musicItem2 = musicItem2;
    this.musicItem3 = musicItem3;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }
}
