/*
 * Base for data-binding activities. The subclass passes a layout resource, and onCreate sets the
 * status bar color and inflates that layout into viewBinding. The toolbar home button is mapped to
 * back navigation, and showBackArrow displays it. A lazily created id-to-view map caches
 * findViewById results until it is cleared.
 */
package com.solneto.xbqcore.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.ColorIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.BarUtils;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T viewBinding;

    private final int layoutId;

    public BaseActivity(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. viewBinding stays null until the last step, so subclasses
        // must call super before touching it.
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        BarUtils.setStatusBarColor(this, getResources().getColor(ColorIds.primaryColor));
        viewBinding = DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the home/up item is handled here, and returning true consumes it. Any other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showBackArrow() {
        ActionBar supportActionBar = getSupportActionBar();
        // Without an action bar, for example under a theme that has none, the call does nothing.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final T getViewBinding() {
        return viewBinding;
    }

    public final void setViewBinding(T binding) {
        viewBinding = binding;
    }

    public void clearFindViewByIdCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null entry, including a stored miss, falls through to a fresh lookup, so ids with no
        // matching view are searched again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // Cached views stay until clearFindViewByIdCache is called.
            viewCache.put(id, view);
        }
        return view;
    }

    private HashMap viewCache;
}
