/*
 * Supplies a MingxiangViewModel on demand. invoke asks Koin for a view model of that class kept in
 * the owner's ViewModelStore, so the owner gets back the stored instance on later lookups instead
 * of a fresh one.
 */
package com.solneto.mingxiang.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solneto.mingxiang.domain.viewmodel.MingxiangViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class MingxiangViewModelProvider extends Lambda implements Function0 {
	final Function0 parameters;

	final Qualifier qualifier;

	final ViewModelStoreOwner owner;

	public MingxiangViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel invoke() {
		// The qualifier and parameter function are forwarded unchanged; the fragment passes null
		// for both.
		return ViewModelStoreOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(MingxiangViewModel.class), qualifier, parameters);
	}
}
