/*
 * invoke binds the given view through DataBindingUtil and returns the binding. As a no-argument
 * function it fits Kotlin's lazy, which calls it at most once and keeps the result, so the binding
 * is made on first access and then reused.
 */
package com.solneto.xbqcore.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lazily binds the item view of a TypedBindingViewHolder.
final class LazyItemBindingInit extends Lambda implements Function0 {
    final View view;

    LazyItemBindingInit(View view) {
        // 0 is the arity passed to Lambda, matching Function0's call with no arguments.
        super(0);
        this.view = view;
    }

    @Override
    public final ViewDataBinding invoke() {
        // Returns null when the view has no data binding layout.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        if (binding == null) {
            // throwNpe raises a NullPointerException, so a non-binding item view fails on first
            // access.
            Intrinsics.throwNpe();
            // Never reached; it ends the branch for Java's flow rules.
            throw null;
        }
        // Here the binding is known to be non-null.
        return binding;
    }
}
