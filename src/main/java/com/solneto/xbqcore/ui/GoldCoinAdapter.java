/*
 * Binds each CheckableBean<ProductVO> into a product row showing name and price, and enforces a
 * single selection. Tapping a row clears every checked flag, checks the tapped item and redraws
 * the whole list. The checked flag lives in the beans themselves, which the activity reads back on
 * submit.
 */
package com.solneto.xbqcore.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.solneto.xbqcore.DrawableRes;
import com.solneto.xbqcore.databinding.RvGoldCoinBinding;
import com.solneto.xbqcore.LayoutIds;
import com.solneto.xbqcore.net.common.vo.ProductVO;

public class GoldCoinAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, TypedBindingViewHolder<RvGoldCoinBinding>> {

    public GoldCoinAdapter() {
        super(LayoutIds.rvGoldCoin);
    }

    @Override
    protected void convert(TypedBindingViewHolder<RvGoldCoinBinding> holder, CheckableBean<ProductVO> item) {
        ProductVO product = item.getData();
        RvGoldCoinBinding binding = holder.getItemBinding();
        binding.tvName.setText(product.getName());
        // Prefixes the yuan sign, so a price of 6 renders as ￥6.
        binding.tvPrice.setText("￥" + product.getPrice().toString());
        // The checkbox and the background are both set in each branch because recycled row views
        // keep the previous item's state.
        if (item.isChecked()) {
            binding.cbChecked.setChecked(true);
            binding.layoutItem.setBackground(ContextCompat.getDrawable(binding.layoutItem.getContext(), DrawableRes.ITEM_BG_CHECKED));
        } else {
            binding.cbChecked.setChecked(false);
            binding.layoutItem.setBackground(ContextCompat.getDrawable(binding.layoutItem.getContext(), DrawableRes.ITEM_BG_UNCHECKED));
        }
        // The listener is reattached on every bind so it captures the holder currently showing
        // this row.
        binding.layoutItem.setOnClickListener(view->onItemClick(holder,view));
    }

    /**
     * The position is read at click time so it matches the current list. The full
     * notifyDataSetChanged is needed because the previously checked row may be anywhere.
     */
    private void onItemClick(TypedBindingViewHolder<RvGoldCoinBinding> holder, View view) {
        clearSelection();
        CheckableBean<ProductVO> item = getItem(holder.getLayoutPosition());
        item.setChecked(true);
        notifyDataSetChanged();
    }

    private void clearSelection() {
        CheckableBean<ProductVO> checkedItem;
        for(int i=0; i<getData().size(); i++){
            checkedItem = getData().get(i);
            if (checkedItem.isChecked()){
                checkedItem.setChecked(false);
            }
        }
    }
}
