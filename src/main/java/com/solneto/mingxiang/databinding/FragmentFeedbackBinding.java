/*
 * Exposes the feedback screen's views: an included action bar, title and content edit fields, a
 * submit button and the root layout. The action bar is held as an ActionbarBinding rather than as
 * a view, so its inner views are reached through that object, and FragmentFeedbackBindingImpl
 * supplies all the arguments in its own slot order.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final ActionbarBinding actionbarBinding;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final LinearLayout rootLayout;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbarBinding, Button submitButton, LinearLayout rootLayout,
      EditText contentEditText, EditText titleEditText, TextView labelContactPhoneText,
      TextView labelContentText) {
    // The implementation passes 1 as _localFieldCount because the included action bar binding
    // occupies one tracked field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBinding = actionbarBinding;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.contentEditText = contentEditText;
    this.titleEditText = titleEditText;
  }
}
