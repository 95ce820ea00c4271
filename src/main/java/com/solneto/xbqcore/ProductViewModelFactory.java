/*
 * Koin factory function that returns a new ProductViewModel on each call. It only null-checks the
 * scope and definition parameters. ModuleDefinition registers its INSTANCE.
 */
package com.solneto.xbqcore;

import com.solneto.xbqcore.viewmodel.ProductViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProductViewModelFactory extends Lambda<ProductViewModel> implements Function2<Scope, DefinitionParameters, ProductViewModel> {
    public static final ProductViewModelFactory INSTANCE = new ProductViewModelFactory();

    ProductViewModelFactory() {
        super(2);
    }

    @Override
    public final ProductViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved from the scope, so this view model takes no dependencies from the
        // container.
        return new ProductViewModel();
    }
}
