/*
 * Lists products as selectable cards with one selection at a time; the checked flag in each
 * CheckableBean is what CommonProductActivity reads when submitting. Each bind fills in name,
 * description, the struck-through old price, the current price and a feature summary, and colours
 * the card by its checked state. A tap clears every flag, checks the tapped item and rebinds all
 * rows.
 */
package com.solneto.xbqcore.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.solneto.xbqcore.DrawableRes;
import com.solneto.xbqcore.databinding.RvCommonProductBinding;
import com.solneto.xbqcore.LayoutIds;
import com.solneto.xbqcore.net.common.vo.ProductVO;

import unnamed.FluentList;

public class CommonProductAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, TypedBindingViewHolder<RvCommonProductBinding>> {
    public CommonProductAdapter() {
        super(LayoutIds.rvCommonProduct);
    }

    /**
     * Resets every item in the backing list, not just the visible rows, so at most one item stays
     * checked after a click.
     */
    private void clearChecked() {
        for (int i = 0; i < getData().size(); i++) {
            CheckableBean<ProductVO> item = getData().get(i);
            if (item.isChecked()) {
                item.setChecked(false);
            }
        }
    }

    /**
     * Makes one line per product feature, joined with newlines. Example: a feature with desc "A",
     * an amount limit described as "10次" and a 30-length expiry whose unit desc is "天" gives "✔ A,
     * 10次，有效期30天". A product with no features gives an empty string, which hideIfEmpty then hides.
     */
    private String buildFeatureText(ProductVO productVO) {
        return FluentList.of(productVO.getProductFeatures()).map(pfVO -> {
            StringBuilder sb = new StringBuilder();
            sb.append("✔ " + pfVO.getFeature().getDesc());
            if (pfVO.isLimitAmount()) {
                sb.append(", " + pfVO.getAmountDesc());
            }
            if (pfVO.isLimitExpireTime()) {
                sb.append("，有效期" + pfVO.getExpireLength() + pfVO.getExpireUnit().getDesc());
            }
            return sb.toString();
        }).join("\n");
    }

    /**
     * Reads the holder's layout position at click time, so the item is correct even if rows moved
     * after binding. A full notifyDataSetChanged is needed because the previously checked row must
     * also be redrawn.
     */
    private void onItemClick(TypedBindingViewHolder vh, View v) {
        CheckableBean<ProductVO> item = getItem(vh.getLayoutPosition());
        clearChecked();
        if (item != null) {
            item.setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Text that is only whitespace counts as empty and hides the view.
     */
    private void hideIfEmpty(TextView view) {
        view.setVisibility(view.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void convert(TypedBindingViewHolder<RvCommonProductBinding> vh, CheckableBean<ProductVO> item) {
        ProductVO vo = item.getData();
        RvCommonProductBinding binding = vh.getItemBinding();
        binding.tvName.setText(vo.getName());
        binding.tvDescription.setText(vo.getDescription());
        binding.tvOldPrice.setText("￥" + vo.getOldPrice().toString());
        // ORs in the strike-through flag and keeps the existing paint flags; rebinding a recycled
        // view leaves the flag set.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvPrice.setText("￥" + vo.getPrice().toString());
        binding.tvDescription.setText(vo.getDescription());
        hideIfEmpty(binding.tvDescription);
        binding.tvFeatures.setText(buildFeatureText(vo));
        hideIfEmpty(binding.tvFeatures);
        Drawable bg;
        if (item.isChecked()) {
            binding.cbSelected.setChecked(true);
            bg = ContextCompat.getDrawable(binding.layoutItem.getContext(), DrawableRes.ITEM_BG_CHECKED);
        } else {
            binding.cbSelected.setChecked(false);
            bg = ContextCompat.getDrawable(binding.layoutItem.getContext(), DrawableRes.ITEM_BG_UNCHECKED);
        }
        binding.layoutItem.setBackground(bg);
        // Sets the listener again on every bind so it refers to the holder now showing this item.
        binding.layoutItem.setOnClickListener(v -> onItemClick(vh, v));
    }
}
