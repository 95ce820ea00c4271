package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import unnamed.MusicPlayer;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for the fragment's MusicPlayer, resolved through the Koin container of the
 * given component. The qualifier and parameters are forwarded unchanged; the fragment passes null
 * for both.
 */
public final class PlayerProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public PlayerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicPlayer.class), this.qualifier, this.parameters);
    }
}
