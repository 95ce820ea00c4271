/*
 * Shared no-argument function that reports PrefsHelper.isNotFree as a boxed Boolean;
 * PlayListAdapter uses its single instance to initialize a lazy value.
 */
package com.solneto.mingxiang.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PrefsHelper;

final class NotFreeProvider extends Lambda implements Function0 {
	public static final NotFreeProvider instance = new NotFreeProvider();

	NotFreeProvider() {
		super(0);
	}

	@Override
	public Object invoke() {
		return this.isNotFree();
	}

	public final boolean isNotFree() {
		return PrefsHelper.isNotFree();
	}
}
