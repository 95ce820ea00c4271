/*
 * Supplies a LoadingObserver on demand. invoke resolves one from the root scope of the Koin
 * container attached to the given component, forwarding the qualifier and the parameter function
 * that supplies the definition's arguments.
 */
package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import com.solneto.xbqcore.base.LoadingObserver;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class LoadingObserverProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;

	final Function0 parameters;

	final Qualifier qualifier;

	public LoadingObserverProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		// The parameter function is called by Koin during resolution, so values it reads, such as
		// a context, are taken at that moment.
		return ComponentCallbackExtKt.getKoin(callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LoadingObserver.class), qualifier, parameters);

	}
}
