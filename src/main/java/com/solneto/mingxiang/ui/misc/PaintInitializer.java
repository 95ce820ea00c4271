/*
 * Lazy factory for WaveView's paint: on the first getPaint call it builds a Paint set to the white
 * color resource, looked up through the view's context.
 */
package com.solneto.mingxiang.ui.misc;

import android.content.Context;
import android.graphics.Paint;

import com.xiwei.hesleep.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PaintInitializer extends Lambda<Paint> implements Function0<Paint> {
    final WaveView waveView;

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        Context context = this.waveView.getContext();
        // Throws if the view has no context.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        paint.setColor(context.getResources().getColor(R.color.white));
        return paint;
    }

    PaintInitializer(WaveView view) {
        super(0);
        this.waveView = view;
    }
}
