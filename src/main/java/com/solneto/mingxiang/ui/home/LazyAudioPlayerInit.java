package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import unnamed.Function0;
import unnamed.Koin;
import unnamed.Lambda;
import unnamed.MusicPlayer;
import unnamed.Qualifier;
import unnamed.Reflection;

/**
 * Lazy initializer that resolves a MusicPlayer from the component's root Koin scope, passing the
 * optional qualifier and parameters, either of which may be null.
 */
public final class LazyAudioPlayerInit extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Function0 parameters;
    final Qualifier qualifier;

    public LazyAudioPlayerInit(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return Koin.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicPlayer.class), this.qualifier, this.parameters);
    }
}
