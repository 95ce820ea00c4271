/*
 * Supplies an ImageLoader on demand. invoke finds the Koin container attached to the given
 * component and resolves an ImageLoader from its root scope, with the stored qualifier and
 * parameter function passed through unchanged.
 */
package com.solneto.mingxiang.ui.home;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class ImageLoaderProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;

	final Function0 parameters;

	final Qualifier qualifier;

	public ImageLoaderProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		// Each call resolves again. The fragment's Lazy limits this to the first access.
		return ComponentCallbackExtKt.getKoin(callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), qualifier, parameters);

	}
}
