/*
 * Stand-in for the debounced-click helper of com.afollestad.mnmlscreenrecord.common (not served
 * by the registry). The callers pass the arguments of Kotlin's defaults call: when bit 0 of
 * defaultsMask is set, the default debounce time is used.
 */
package com.afollestad.mnmlscreenrecord.common.view;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewExt {
    public static final long DEFAULT_DEBOUNCE_MS = 500L;

    private ViewExt() {
    }

    /** Runs onClick for a click, and ignores the clicks that follow it within the debounce time. */
    public static void onDebouncedClick(View view, long debounceMs, Function1<? super View, Unit> onClick,
            int defaultsMask, Object marker) {
        long debounce = (defaultsMask & 1) != 0 ? DEFAULT_DEBOUNCE_MS : debounceMs;
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (lastClick >= 0 && now - lastClick < debounce) {
                    return;
                }
                lastClick = now;
                onClick.invoke(v);
            }
        });
    }
}
