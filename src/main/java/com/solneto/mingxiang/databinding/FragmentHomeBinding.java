/*
 * Declares the home screen binding type, whose constructor receives the action bar layout, several
 * buttons, text views, a bottom tool layout, a view pager and its indicator. It forwards only the
 * binding component, root view and field count to ViewDataBinding and stores none of the views in
 * fields.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbarLayout, ImageButton mineButton, Button mingxiangButton,
      AppCompatImageButton playButton, TextView zixunText, ConstraintLayout bottomToolLayout,
      TextView musicTitleText, TextView tipText, ViewPager viewPager,
      ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
