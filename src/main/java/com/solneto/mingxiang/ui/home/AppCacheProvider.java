package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import unnamed.Function0;
import unnamed.GlobalContext;
import unnamed.Lambda;
import unnamed.MusicCache;
import unnamed.Qualifier;
import unnamed.Reflection;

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
		ComponentCallbacks componentCallbacks = this.callbacks;

		final Qualifier qualifier = this.qualifier;

		final Function0 parameters = this.parameters;

		// Each call performs a fresh lookup; the Lazy wrapping this provider makes it run at most
		// once per fragment.
		return GlobalContext.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicCache.class), qualifier, parameters);

	}
}
