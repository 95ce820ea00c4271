/*
 * invoke builds a new list on each call, with one animator for each bar index from 0 to
 * getBarCount() minus 1. The animators are returned unstarted. Each update writes its value into
 * getBarHeights at its own index, so that list must already hold getBarCount() entries before any
 * animator runs, or set throws.
 */
package com.solneto.mingxiang.ui.misc;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One looping animator per bar: each moves its bar's height fraction between full and a fifth and
 * redraws the view. WaveView staggers their starts.
 */
final class AnimatorsInitializer extends Lambda<List<ValueAnimator>> implements Function0<List<ValueAnimator>> {
    final WaveView waveView;

    @Override
    public final List<ValueAnimator> invoke() {
        List<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < waveView.getBarCount(); i++) {
            // A final copy of the index, so each listener keeps its own bar number rather than the
            // loop variable.
            final int bar = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.2f);
            // Each leg takes 400 ms, and with REVERSE one full cycle of 1.0 down to 0.2 and back
            // takes 800 ms. INFINITE keeps it going until it is cancelled.
            animator.setDuration(400L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(it -> {
                // set replaces the bar's entry rather than adding one, so the list's size never
                // changes. invalidate then asks for a redraw with the new height.
                waveView.getBarHeights().set(bar, (Float) it.getAnimatedValue());
                waveView.invalidate();
            });
            animators.add(animator);
        }
        return animators;
    }

    AnimatorsInitializer(WaveView view) {
        // 0 is the arity passed to Lambda, matching Function0's call with no arguments.
        super(0);
        this.waveView = view;
    }
}
