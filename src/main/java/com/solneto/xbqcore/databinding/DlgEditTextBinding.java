/*
 * Exposes the layout's EditText as a final field, assigned once by the concrete subclass through
 * the protected constructor.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DlgEditTextBinding extends ViewDataBinding {

  @NonNull
  public final EditText etText;

  protected DlgEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
  }
}
