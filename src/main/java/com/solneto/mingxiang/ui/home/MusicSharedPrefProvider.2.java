package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import unnamed.ComponentCallbackExtKt;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.MusicSharedPref;
import unnamed.Qualifier;
import unnamed.Reflection;

/**
 * Lazy initializer for the fragment's MusicSharedPref, resolved through the Koin container of the
 * given component. The qualifier and parameters are forwarded unchanged; the fragment passes null
 * for both.
 */
public final class MusicSharedPrefProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public MusicSharedPrefProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).g().j().h(Reflection.getOrCreateKotlinClass(MusicSharedPref.class), this.qualifier, this.parameters);
    }
}
