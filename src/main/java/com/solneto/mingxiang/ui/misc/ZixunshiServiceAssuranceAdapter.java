/*
 * RecyclerView adapter listing numbered service assurances, with each row showing a 1-based index,
 * a title and a description. All of its data comes from two string array resources loaded in
 * onAttachedToRecyclerView, together with the context and inflater. Until that runs the public
 * fields are null, and the other methods read them, so the adapter must be attached before it is
 * counted, asked for views or bound.
 */
package com.solneto.mingxiang.ui.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solneto.mingxiang.databinding.ItemServiceAssuranceBinding;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.xiwei.hesleep.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 显示 服务保障 的RecyclerView的Adapter
 */
public final class ZixunshiServiceAssuranceAdapter extends RecyclerView.Adapter<TypedBindingViewHolder<ItemServiceAssuranceBinding>> {
    /**
     * Parallel arrays read by position: titles[i] and descs[i] fill row i.
     */
    public String[] titles;
    public String[] descs;
    public Context context;
    public LayoutInflater layoutInflater;

    @Override
    public void onBindViewHolder(TypedBindingViewHolder<ItemServiceAssuranceBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ItemServiceAssuranceBinding binding = holder.getItemBinding();
        TextView assuranceOrder = binding.assuranceOrder;
        Intrinsics.checkNotNullExpressionValue(assuranceOrder, "binding.assuranceOrder");
        // Positions are 0-based, so the first row shows 1.
        assuranceOrder.setText(String.valueOf(position + 1));
        TextView assuranceTitle = binding.assuranceTitle;
        Intrinsics.checkNotNullExpressionValue(assuranceTitle, "binding.assuranceTitle");
        assuranceTitle.setText(this.titles[position]);
        TextView assuranceDesc = binding.assuranceDesc;
        Intrinsics.checkNotNullExpressionValue(assuranceDesc, "binding.assuranceDesc");
        assuranceDesc.setText(this.descs[position]);
    }

    @Override
    public TypedBindingViewHolder<ItemServiceAssuranceBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent with attachToRoot false, because RecyclerView adds the item
        // view itself.
        View itemView = this.layoutInflater.inflate(R.layout.item_service_assurance, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new TypedBindingViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The shorter array sets the count, so binding never indexes past either one: 5 titles and
        // 4 descs give 4 rows.
        return Math.min(this.titles.length, this.descs.length);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);

        /*
         * 注意：这里是onAttachedToRecyclerView，而不是onCreate
         */

        // 从recyclerView那里把Context拿进来
        Context recyclerContext = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(recyclerContext, "recyclerView.context");
        // The context comes from the RecyclerView, so resources and inflation follow that view's
        // theme and configuration.
        this.context = recyclerContext;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(context)");
        this.layoutInflater = inflater;

        // Both arrays are reloaded on every attach, replacing any earlier values.
        String[] titlesValue = this.context.getResources().getStringArray(R.array.assurance_title);
        Intrinsics.checkNotNullExpressionValue(titlesValue, "context.resources.getStr\u2026(R.array.assurance_title)");
        titles = titlesValue;
        String[] descsValue = this.context.getResources().getStringArray(R.array.assurance_desc);
        Intrinsics.checkNotNullExpressionValue(descsValue, "context.resources.getStr\u2026y(R.array.assurance_desc)");
        descs = descsValue;
    }
}
