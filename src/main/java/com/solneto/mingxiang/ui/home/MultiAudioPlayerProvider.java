package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import unnamed.Function0;
import unnamed.GlobalContext;
import unnamed.Lambda;
import unnamed.MultiAudioPlayer;
import unnamed.Qualifier;
import unnamed.Reflection;

public final class MultiAudioPlayerProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;

	final Function0 parameters;

	final Qualifier qualifier;

	public MultiAudioPlayerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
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

		// Resolves MultiAudioPlayer from Koin's root scope. The callbacks object only locates the
		// Koin instance. A null qualifier selects the unnamed definition.
		return GlobalContext.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MultiAudioPlayer.class), qualifier, parameters);

	}
}
