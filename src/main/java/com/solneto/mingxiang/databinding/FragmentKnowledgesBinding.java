/*
 * Base type for the knowledge list screen binding. The constructor receives the back button,
 * expandable list, action bar layout and title text from FragmentKnowledgesBindingImpl, then
 * passes the binding component, root and field count to ViewDataBinding.
 */
package com.solneto.mingxiang.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the knowledge list screen. It keeps backButton and listview as fields.
 */
public abstract class FragmentKnowledgesBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ExpandableListView listview;

  protected FragmentKnowledgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ExpandableListView listView, RelativeLayout actionbarLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    // The listView parameter is stored under the lowercase field name listview, which is the name
    // callers must use.
    this.listview = listView;
  }
}
