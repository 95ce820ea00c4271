/*
 * Abstract binding for the change-password layout: three password EditTexts, a Button and the
 * included action bar. The fields are final and set only by the constructor, so callers read the
 * views from them instead of searching the tree.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CmFragmentChangePasswordBinding extends ViewDataBinding {

  /**
   * A nested binding, not a view; its own fields give the back button and the title.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  protected CmFragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionbarBinding actionbar, Button btnChangePassword, EditText etConfirmPassword, EditText etNewPassword, EditText etOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
  }
}
