/*
 * RecyclerView holder that creates its item binding once, on the first getItemBinding call,
 * through a Kotlin Lazy built from the item view. Later calls return that same instance.
 */
package com.solneto.xbqcore.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class TypedBindingViewHolder<T extends ViewDataBinding> extends BaseViewHolder {
    private final Lazy itemBindingLazy;

    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TypedBindingViewHolder.class), "itemBinding", "getItemBinding()Landroidx/databinding/ViewDataBinding;"))};

    public TypedBindingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // LazyItemBindingInit gets the view now, but the binding is only produced when getValue is
        // first called.
        itemBindingLazy = LazyKt.lazy(new LazyItemBindingInit(view));
    }

    public final T getItemBinding() {
        // The cast is unchecked here, so a binding of another type shows up as a
        // ClassCastException where the caller assigns the result.
        return (T) itemBindingLazy.getValue();
    }
}
