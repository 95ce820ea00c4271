/*
 * Base for data-binding fragments. onCreateView inflates the layout given to the constructor, or
 * set later through setLayoutId, into viewBinding and returns its root. Views are cached by id
 * under the fragment's root view, and the cache is cleared in onDestroyView.
 */
package com.solneto.xbqcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T viewBinding;

    private int layoutId;

    public BaseFragment(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. setLayoutId only has effect before this runs.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return viewBinding.getRoot();
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final void setLayoutId(int id) {
        layoutId = id;
    }

    public final T getViewBinding() {
        return viewBinding;
    }

    public final void setViewBinding(T binding) {
        viewBinding = binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views of the destroyed hierarchy, so a recreated view never gets
        // stale entries.
        clearFindViewByIdCache();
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
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private HashMap viewCache;
}
