/*
 * Exposes the profile screen's views: an included action bar binding, RelativeLayout rows such as
 * favoriteLayout, feedbackLayout and recoverVipLayout, the app icon and name, user id and VIP
 * texts, and the exit and delete-account controls. FragmentMeBindingImpl passes nineteen items in
 * its slot order. The constructor hands the binding component, root and field count to
 * ViewDataBinding and stores sixteen of the items in final fields.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.view.CircleImageView;

public abstract class FragmentMeBinding extends ViewDataBinding {

  /**
   * The included action bar is held as its own binding, so its inner views are reached through
   * this object rather than through direct fields.
   */
  @NonNull
  public final ActionbarBinding actionbarBinding;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final TextView deleteAccountText;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final Button exitLoginButton;

  @NonNull
  public final LinearLayout exitButtonWrapper;

  @NonNull
  public final TextView appNameText;

  /**
   * The app icon uses CircleImageView from the core view package, so the layout view at its slot
   * must be of that type.
   */
  @NonNull
  public final CircleImageView appIconView;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final RelativeLayout recoverVipLayout;

  @NonNull
  public final RelativeLayout mingxiangKnowledgeLayout;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView vipInfoText;

  /**
   * The parameter order follows the implementation's cast list, not the field order. Many
   * parameters are RelativeLayouts, so swapping two of them still compiles but attaches the wrong
   * rows to the fields.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbarBinding, TextView deleteAccountText, Button exitLoginButton,
      RelativeLayout containerLayout, LinearLayout exitButtonWrapper, CircleImageView appIconView,
      RelativeLayout aboutUsLayout, RelativeLayout changePasswordLayout,
      RelativeLayout favoriteLayout, RelativeLayout feedbackLayout,
      RelativeLayout mingxiangKnowledgeLayout, RelativeLayout myZixunshiLayout,
      RelativeLayout privacyPolicyLayout, RelativeLayout recoverVipLayout,
      RelativeLayout userAgreementLayout, TextView appNameText, TextView userIdText,
      TextView userIdLabelText, TextView vipInfoText) {
    // The implementation passes 1 here because the included action bar binding is the one tracked
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBinding = actionbarBinding;
    this.deleteAccountText = deleteAccountText;
    this.exitLoginButton = exitLoginButton;
    this.exitButtonWrapper = exitButtonWrapper;
    this.appIconView = appIconView;
    this.aboutUsLayout = aboutUsLayout;
    this.changePasswordLayout = changePasswordLayout;
    this.favoriteLayout = favoriteLayout;
    this.feedbackLayout = feedbackLayout;
    this.mingxiangKnowledgeLayout = mingxiangKnowledgeLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.recoverVipLayout = recoverVipLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.appNameText = appNameText;
    this.userIdText = userIdText;
    this.vipInfoText = vipInfoText;
  }
}
