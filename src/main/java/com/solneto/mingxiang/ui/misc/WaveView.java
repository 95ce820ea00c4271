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
import unnamed.d80;
import unnamed.f80;
import unnamed.j90;
import unnamed.od0;
import unnamed.td0;
import unnamed.xe0;

/**
 * 一个播放中的波浪效果
 */
public final class WaveView extends View {
    /**
     * The bar count equals the size of barHeights and is computed on first use.
     */
    private final d80 barCountLazy;
    private final int barWidth;
    /**
     * Fractions of the view height, one per bar. All are 1.0, so every bar spans the full height.
     */
    private final List<Float> barHeights;
    private final d80 paintLazy;
    private final d80 animatorsLazy;
    private boolean playing;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.playing) {
            // Leftover width is split evenly between the gaps. For width 100 px and five 9 px
            // bars: (100 - 45) / 4 = 13 px, with the remainder dropped.
            int offset = (this.getWidth() - this.barWidth * this.getBarCount()) / (this.getBarCount() - 1);
            int lastIndex = this.getBarCount() - 1;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    float left = (float) (this.barWidth * i + i * offset);
                    float height = (float) this.getHeight() * ((Number) this.barHeights.get(i)).floatValue();
                    // Centres each bar vertically. A 0.5 fraction in a 40 px view gives top 10 and
                    // bottom 30.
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

    /**
     * Cancels the animators when the view leaves the window so they do not keep running while
     * detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopAnimation();
    }

    /**
     * The playing flag blocks a second start. It is set first so onDraw begins drawing bars.
     */
    public final void startAnimation() {
        // 保证同时间内，函数不会被响应两次
        if (this.playing) {
            return;
        }

        this.playing = true;
        Iterable animators = this.getAnimators();
        int index = 0;

        for (Object item : animators) {
            ValueAnimator it = (ValueAnimator) item;
            // Animators are staggered by 100 ms each: the first starts at once, the fifth after
            // 400 ms.
            it.setStartDelay(index * 100L);
            it.start();
            ++index;
        }

    }

    /**
     * Cancels every animator and invalidates after each one, so onDraw sees playing false and
     * draws no bars.
     */
    public final void stopAnimation() {
        // 保证同时间内，函数不会被响应两次
        if (!this.playing) {
            return;
        }

        this.playing = false;

        ValueAnimator it;
        for (Iterator iterator = this.getAnimators().iterator(); iterator.hasNext(); this.invalidate()) {
            it = (ValueAnimator) iterator.next();
            it.cancel();
        }

    }

    public WaveView(Context context) {
        super(context);
        barCountLazy = f80.b(new BarCountInitializer(this));
        float width = 3.0F;
        barWidth = DensityUtils.dpToPx(width);
        barHeights = j90.m(1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        paintLazy = f80.b(new PaintInitializer(this));
        animatorsLazy = f80.b(new AnimatorsInitializer(this));
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barCountLazy = f80.b(new BarCountInitializer(this));
        float width = 3.0F;
        barWidth = DensityUtils.dpToPx(width);
        barHeights = j90.m(1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        paintLazy = f80.b(new PaintInitializer(this));
        animatorsLazy = f80.b(new AnimatorsInitializer(this));
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barCountLazy = f80.b(new BarCountInitializer(this));
        float width = 3.0F;
        barWidth = DensityUtils.dpToPx(width);
        barHeights = j90.m(1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        paintLazy = f80.b(new PaintInitializer(this));
        animatorsLazy = f80.b(new AnimatorsInitializer(this));
    }

    public final int getBarCount() {
        d80 lazy = this.barCountLazy;
        xe0 property = kProperties[0];
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getBarWidth() {
        return this.barWidth;
    }

    public final List<Float> getBarHeights() {
        return this.barHeights;
    }

    public final Paint getPaint() {
        d80 lazy = this.paintLazy;
        xe0 property = kProperties[1];
        return (Paint) lazy.getValue();
    }

    public final boolean getPlaying() {
        return this.playing;
    }

    /**
     * Sets the flag only. It starts or stops nothing, and while it is true a later startAnimation
     * returns at once.
     */
    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final List<ValueAnimator> getAnimators() {
        d80 lazy = this.animatorsLazy;
        xe0 property = kProperties[2];
        return (List) lazy.getValue();
    }

    // 延迟初始化属性的元数据
    static final xe0[] kProperties = new xe0[]{td0.f(new od0(td0.b(WaveView.class), "barCount", "getBarCount()I")), td0.f(new od0(td0.b(WaveView.class), "paint", "getPaint()Landroid/graphics/Paint;")), td0.f(new od0(td0.b(WaveView.class), "animators", "getAnimators()Ljava/util/List;"))};

}
