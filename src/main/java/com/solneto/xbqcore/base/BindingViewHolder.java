/*
 * RecyclerView holder for a data-binding item layout, whose getItemBinding returns the binding for
 * itemView typed by the caller.
 */
package com.solneto.xbqcore.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends BaseViewHolder {
    public BindingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final <T extends ViewDataBinding> T getItemBinding() {
        // DataBindingUtil.bind returns the existing binding when itemView is already bound, so
        // repeated calls reuse it.
        return DataBindingUtil.bind(itemView);
    }
}
