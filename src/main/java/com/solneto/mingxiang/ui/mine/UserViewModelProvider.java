package com.solneto.mingxiang.ui.mine;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solneto.xbqcore.viewmodel.UserViewModel;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Qualifier;
import unnamed.Reflection;
import unnamed.ViewModelResolver;

/**
 * Factory run by the lazy in MeFragment; it resolves UserViewModel for the owner with the given
 * qualifier and parameters. MeFragment passes null for both.
 */
public final class UserViewModelProvider extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return ViewModelResolver.getViewModel(this.owner, Reflection.b(UserViewModel.class), this.qualifier, this.parameters);
    }

    public UserViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
