/*
 * Abstract binding for the welcome layout, holding its app icon, app name text and a TTSplashView
 * as final fields set once in the constructor. The subclass casts slot 2 to TTSplashView, so the
 * layout must declare that view class at that id.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solneto.xbqad.csj.TTSplashView;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TTSplashView splashAdView;

  @NonNull
  public final TextView tvAppName;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAppIcon, TTSplashView splashAdView, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.splashAdView = splashAdView;
    this.tvAppName = tvAppName;
  }
}
