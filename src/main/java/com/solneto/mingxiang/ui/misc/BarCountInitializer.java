package com.solneto.mingxiang.ui.misc;

import unnamed.id0;
import unnamed.zb0;

/**
 * The bar count comes from the list length, so adding a height adds a bar.
 */
final class BarCountInitializer extends id0 implements zb0 {
    final WaveView waveView;

    public final int computeBarCount() {
        return this.waveView.getBarHeights().size();
    }

    @Override
    public Object invoke() {
        return this.computeBarCount();
    }

    BarCountInitializer(WaveView view) {
        super(0);
        this.waveView = view;
    }
}
