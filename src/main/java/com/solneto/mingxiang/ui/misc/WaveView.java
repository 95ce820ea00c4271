/*
 * Playing indicator that draws a row of vertical bars, spread evenly across the view's width and
 * centered vertically. Each bar is as tall as the view height times its entry in barHeights. Bars
 * appear only while playing is true: startAnimation sets it and starts the animators with
 * staggered delays, while stopAnimation clears it, cancels them and invalidates so the next draw
 * is empty. The bar count, the paint and the animator list are each created on first access by
 * BarCountInitializer, PaintInitializer and AnimatorsInitializer. Detaching from the window stops
 * any running animation.
 */
package com.solneto.mingxiang.ui.misc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import unnamed.DensityUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 一个播放中的波浪效果
 */
public final class WaveView extends View {
    private final Lazy barCountLazy;
    private final int barWidth;
    /**
     * Fraction of the view height for each bar, indexed by bar position; all five start at 1.0,
     * which is full height.
     */
    private final List<Float> barHeights;
    private final Lazy paintLazy;
    private final Lazy animatorsLazy;
    /**
     * Gates drawing as well as start and stop: onDraw paints nothing while it is false.
     */
    private boolean playing;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.playing) {
            // Gap between bars in whole pixels. For width 100, barWidth 6 and five bars, (100 -
            // 30) / 4 = 17, so bars start at 0, 23, 46, 69 and 92, and the truncated remainder
            // stays on the right.
            int offset = (this.getWidth() - this.barWidth * this.getBarCount()) / (this.getBarCount() - 1);
            int lastIndex = this.getBarCount() - 1;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    float left = (float) (this.barWidth * i + i * offset);
                    // The fraction is scaled by the view height and the bar is centered: height 40
                    // with fraction 0.5 gives a bar 20 tall, from 10 to 30.
                    float height = (float) this.getHeight() * this.barHeights.get(i).floatValue();
                    float top = (float) (this.getHeight() - height) / (float) 2;
                    if (canvas != null) {
                        canvas.drawRect(new RectF(left, top, (float) this.barWidth + left, height + top), this.getPaint());
                    }

                    if (i == lastIndex) {
                        break;
                    }

                    ++i;
                }
            }

        }
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        if (this.playing) {
            this.startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators when the view leaves its window, so they don't keep running for a
        // detached view.
        this.stopAnimation();
    }

    public final void startAnimation() {
        // 保证同时间内，函数不会被响应两次
        if (this.playing) {
            return;
        }

        // The flag is set before the animators start, so a re-entrant call returns at the guard
        // above.
        this.playing = true;
        Iterable animators = this.getAnimators();
        int index = 0;

        for (Object item : animators) {
            ValueAnimator animator = (ValueAnimator) item;
            // Staggered by position: animators 0 to 4 start after 0, 100, 200, 300 and 400 ms.
            animator.setStartDelay(index * 100L);
            animator.start();
            ++index;
        }

    }

    public final void stopAnimation() {
        // 保证同时间内，函数不会被响应两次
        if (!this.playing) {
            return;
        }

        this.playing = false;

        ValueAnimator animator;
        // invalidate sits in the loop's update clause, so it runs after each cancel and the next
        // onDraw sees playing false and draws nothing.
        for (Iterator iterator = this.getAnimators().iterator(); iterator.hasNext(); this.invalidate()) {
            animator = (ValueAnimator) iterator.next();
            animator.cancel();
        }

    }

    public WaveView(Context context) {
        super(context);
        barCountLazy = LazyKt.lazy(new BarCountInitializer(this));
        float width = 3.0F;
        barWidth = DensityUtils.dpToPx(width);
        barHeights = CollectionsKt.listOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        paintLazy = LazyKt.lazy(new PaintInitializer(this));
        // The lazies capture this, but none of them runs until first access, after construction
        // has set barHeights and barWidth.
        animatorsLazy = LazyKt.lazy(new AnimatorsInitializer(this));
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barCountLazy = LazyKt.lazy(new BarCountInitializer(this));
        float width = 3.0F;
        barWidth = DensityUtils.dpToPx(width);
        barHeights = CollectionsKt.listOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        paintLazy = LazyKt.lazy(new PaintInitializer(this));
        animatorsLazy = LazyKt.lazy(new AnimatorsInitializer(this));
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barCountLazy = LazyKt.lazy(new BarCountInitializer(this));
        float width = 3.0F;
        barWidth = DensityUtils.dpToPx(width);
        barHeights = CollectionsKt.listOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        paintLazy = LazyKt.lazy(new PaintInitializer(this));
        animatorsLazy = LazyKt.lazy(new AnimatorsInitializer(this));
    }

    public final int getBarCount() {
        return ((Number) this.barCountLazy.getValue()).intValue();
    }

    public final int getBarWidth() {
        return this.barWidth;
    }

    public final List<Float> getBarHeights() {
        return this.barHeights;
    }

    public final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    public final boolean getPlaying() {
        return this.playing;
    }

    /**
     * Changes only the flag and doesn't start or cancel any animator. A later startAnimation or
     * stopAnimation that finds the flag already in its target state returns without touching them.
     */
    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final List<ValueAnimator> getAnimators() {
        return (List) this.animatorsLazy.getValue();
    }

    // 延迟初始化属性的元数据
    static final KProperty[] kProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WaveView.class), "barCount", "getBarCount()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WaveView.class), "paint", "getPaint()Landroid/graphics/Paint;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WaveView.class), "animators", "getAnimators()Ljava/util/List;"))};

}
