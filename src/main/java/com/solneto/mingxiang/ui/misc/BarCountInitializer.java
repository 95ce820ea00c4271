/*
 * Lazy factory for WaveView's bar count: on the first getBarCount call it returns the size of
 * barHeights, so WaveView's five-entry list gives five bars.
 */
package com.solneto.mingxiang.ui.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BarCountInitializer extends Lambda implements Function0 {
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
