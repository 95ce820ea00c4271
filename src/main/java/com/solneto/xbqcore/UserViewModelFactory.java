/*
 * Koin factory function that returns a new UserViewModel on each call. It only null-checks the
 * scope and parameters. ModuleDefinition registers its INSTANCE.
 */
package com.solneto.xbqcore;

import com.solneto.xbqcore.viewmodel.UserViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class UserViewModelFactory extends Lambda<UserViewModel> implements Function2<Scope, DefinitionParameters, UserViewModel> {
    public static final UserViewModelFactory INSTANCE = new UserViewModelFactory();

    UserViewModelFactory() {
        super(2);
    }

    @Override
    public final UserViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // No dependencies are pulled from the scope or the parameters.
        return new UserViewModel();
    }
}
