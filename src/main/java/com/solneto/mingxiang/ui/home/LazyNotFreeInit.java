/*
 * Zero-argument function that reports the PrefsHelper not-free flag, shared as one stateless
 * instance so an adapter can read the flag lazily.
 */
package com.solneto.mingxiang.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PrefsHelper;

final class LazyNotFreeInit extends Lambda implements Function0 {
    public static final LazyNotFreeInit INSTANCE = new LazyNotFreeInit();

    LazyNotFreeInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxes the boolean so it fits the Object return of Function0.
        return isNotFree();
    }

    public final boolean isNotFree() {
        return PrefsHelper.isNotFree();
    }
}
