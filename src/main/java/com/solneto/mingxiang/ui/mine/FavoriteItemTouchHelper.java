/*
 * Sets up ItemTouchHelper behaviour for a RecyclerView in which items can only be swiped left and
 * never dragged, because the drag flags given to makeMovementFlags are 0. The move and swipe
 * callbacks only null-check their arguments, so nothing here removes or changes an item after a
 * swipe.
 */
package com.solneto.mingxiang.ui.mine;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItemTouchHelper extends ItemTouchHelper.Callback {
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // 不允许拖动，只允许向左滑动
        int swipeFlag = ItemTouchHelper.LEFT;
        return makeMovementFlags(0, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // With drag flags of 0 no drag starts, so in practice this return value is not reached
        // through dragging.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
