package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import unnamed.Function0;
import unnamed.GlobalContext;
import unnamed.Lambda;
import unnamed.MusicSharePref;
import unnamed.Qualifier;
import unnamed.Reflection;

public final class MusicSharedPrefProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;

	final Function0 parameters;

	final Qualifier qualifier;

	public MusicSharedPrefProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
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

		// Resolves the type named MusicSharePref from Koin's root scope, using the qualifier and
		// parameters given at construction. The callbacks object only locates Koin.
		return GlobalContext.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicSharePref.class), qualifier, parameters);

	}
}
