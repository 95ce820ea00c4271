/*
 * LinearLayoutManager that reports it can't scroll on either axis, so a RecyclerView using it lays
 * items out linearly but never scrolls them.
 */
package com.solneto.mingxiang.ui.misc;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 一个不能滚动的LayoutManager
 */
@SuppressLint("WrongConstant")
public final class NotScrolledLinearLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    protected NotScrolledLinearLayoutManager() {
        super(null);
    }
}
