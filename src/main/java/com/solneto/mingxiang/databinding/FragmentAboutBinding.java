/*
 * Abstract binding for the about layout: an included action bar, a TTExpressBannerView, an icon
 * and the description, version and tvKefuqq texts. All are final and assigned once in the
 * constructor; tvAppIcon is typed ImageView, whatever its name suggests.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solneto.xbqad.csj.TTExpressBannerView;

public abstract class FragmentAboutBinding extends ViewDataBinding {

  /**
   * A nested binding built for the include, not a view; the back button and title are reached
   * through its fields.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final TTExpressBannerView bannerView;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final ImageView tvAppIcon;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvKefuqq;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionbarBinding actionbar, TTExpressBannerView bannerView, TextView tvAppDesc, ImageView tvAppIcon, TextView tvAppVersion, TextView tvKefuqq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.bannerView = bannerView;
    this.tvAppDesc = tvAppDesc;
    this.tvAppIcon = tvAppIcon;
    this.tvAppVersion = tvAppVersion;
    this.tvKefuqq = tvKefuqq;
  }
}
