/*
 * A zero-argument function that resolves UserViewModel through Koin's getViewModel for the given
 * ViewModelStoreOwner, qualifier and parameter supplier. MeFragment wraps it in a lazy delegate
 * with a null qualifier and null parameters, so the lookup runs only when getUserViewModel is
 * first called.
 */
package com.solneto.mingxiang.ui.mine;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solneto.xbqcore.viewmodel.UserViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class UserViewModelProvider extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(UserViewModel.class), this.qualifier, this.parameters);
    }

    public UserViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
