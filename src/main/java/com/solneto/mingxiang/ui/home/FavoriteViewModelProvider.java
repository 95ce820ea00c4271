/*
 * Supplies the FavoriteInfoViewModel belonging to the given ViewModelStoreOwner as a no-argument
 * function, so a lazy delegate can fetch it through Koin's getViewModel on first access. The
 * stored qualifier and parameters pass through unchanged.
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

public final class FavoriteViewModelProvider extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public FavoriteViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(FavoriteInfoViewModel.class), this.qualifier, this.parameters);
    }
}
