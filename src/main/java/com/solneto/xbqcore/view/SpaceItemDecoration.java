/*
 * Item decoration giving each grid cell left and right insets that add up to equal gutters, and a
 * top inset on every row after the first.
 */
package com.solneto.xbqcore.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns: hSpace between columns, vSpace between rows. The
 * adapter's header and footer rows get no gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int hSpace;
    private final int vSpace;
    private final int spanCount;
    private final int headerCount;
    private final int footerCount;

    public SpaceItemDecoration(int hSpace, int vSpace, int spanCount) {
        this(hSpace, vSpace, spanCount, 0, 0);
    }

    public SpaceItemDecoration(int hSpace, int vSpace, int spanCount, int headerCount, int footerCount) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Subtracting headerCount makes the first grid item position 0. A view being removed
        // reports NO_POSITION (-1), which also lands below zero.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        // Headers and footers leave outRect untouched. The item count includes them, so grid
        // positions run from 0 up to itemCount minus headers minus footers, exclusive.
        if (position < 0 || position >= state.getItemCount() - headerCount - footerCount) {
            return;
        }
        // position % spanCount assumes every item takes exactly one span.
        int column = position % spanCount;
        // With spanCount 3 and hSpace 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. Every cell loses 20 and every gap is 30.
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        // Only items past the first row get vSpace on top, so there is no space above the first
        // row.
        if (position >= spanCount) {
            outRect.top = vSpace;
        }
    }
}
