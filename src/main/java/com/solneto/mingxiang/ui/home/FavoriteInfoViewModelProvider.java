/*
 * Supplies a FavoriteInfoViewModel on demand. invoke asks Koin for a view model of that class held
 * in the owner's ViewModelStore, so repeated calls from the same owner get the instance stored
 * there rather than a new one.
 */
package com.solneto.mingxiang.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solneto.mingxiang.domain.viewmodel.FavoriteInfoViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class FavoriteInfoViewModelProvider extends Lambda implements Function0 {
	final Function0 parameters;

	final Qualifier qualifier;

	final ViewModelStoreOwner owner;

	public FavoriteInfoViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel invoke() {
		// The qualifier and parameter function are passed through as given; the fragment passes
		// null for both.
		return ViewModelStoreOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(FavoriteInfoViewModel.class), qualifier, parameters);
	}
}
