/*
 * Supplies a MusicPlayer from Koin's root scope when invoked, so it can be handed to a lazy holder
 * and the lookup put off until the value is first read.
 */
package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicPlayer;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class LazyAudioPlayerInit extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Function0 parameters;
    final Qualifier qualifier;

    public LazyAudioPlayerInit(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Each call repeats the root-scope lookup, and the qualifier and parameters pass through
        // unchanged; the fragment passes null for both.
        return ComponentCallbackExtKt.getKoin(callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicPlayer.class), this.qualifier, this.parameters);
    }
}
