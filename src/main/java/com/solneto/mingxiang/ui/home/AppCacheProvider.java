/*
 * Supplies a MusicCache on demand. invoke finds the Koin container attached to the given component
 * and asks its root scope for a MusicCache, passing the stored qualifier and parameter function
 * through unchanged.
 */
package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicCache;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class AppCacheProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;

	final Function0 parameters;

	final Qualifier qualifier;

	public AppCacheProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		// Each call resolves again. The fragment wraps this in a Lazy, so it runs once per
		// fragment instance.
		return ComponentCallbackExtKt.getKoin(callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicCache.class), qualifier, parameters);

	}
}
