/*
 * Koin definition function that builds a LoadingObserver from the first definition parameter,
 * which it casts to Context. ModuleDefinition registers its single INSTANCE as the factory for
 * LoadingObserver.
 */
package com.solneto.xbqcore;

import android.content.Context;

import com.solneto.xbqcore.base.LoadingObserver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LoadingObserverFactory extends Lambda<LoadingObserver> implements Function2<Scope, DefinitionParameters, LoadingObserver> {
    public static final LoadingObserverFactory INSTANCE = new LoadingObserverFactory();

    LoadingObserverFactory() {
        super(2);
    }

    @Override
    public final LoadingObserver invoke(Scope receiver, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The first definition parameter is cast to Context, so a caller passing a non-Context
        // value fails with ClassCastException at lookup.
        Context context = (Context) params.component1();
        return new LoadingObserver(context);
    }
}
