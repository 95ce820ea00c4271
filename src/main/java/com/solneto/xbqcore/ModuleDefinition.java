/*
 * Configures a Koin module by registering three definitions in its root scope: UserViewModel and
 * ProductViewModel, each marked as a view model, and LoadingObserver as a plain definition. Each
 * definition uses a shared singleton factory object and the Factory kind, so every lookup builds a
 * new instance. Koin's module builder calls invoke with the Module, and invoke passes it to
 * configure.
 */
package com.solneto.xbqcore;

import com.solneto.xbqcore.base.LoadingObserver;
import com.solneto.xbqcore.viewmodel.ProductViewModel;
import com.solneto.xbqcore.viewmodel.UserViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void configure(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        UserViewModelFactory userFactory = UserViewModelFactory.INSTANCE;
        ScopeDefinition userRootScope = receiver.getRootScope();
        // Both flags are false, so the definition is neither created eagerly at start nor marked
        // to override, unless the module itself was built with those flags.
        Options userOptions = receiver.makeOptions(false, false);
        // No secondary types are given, so each definition is found only by its own class.
        List userSecondaryTypes = CollectionsKt.emptyList();
        Kind kind;
        // kind is assigned here as Kind.Factory and reused below, so all three definitions share
        // this kind.
        BeanDefinition userDefinition = new BeanDefinition<>(userRootScope, Reflection.getOrCreateKotlinClass(UserViewModel.class), null, userFactory, kind = Kind.Factory, userSecondaryTypes, userOptions, new Properties(), new Callbacks<>());
        // Each definition is registered into the scope it was built with, taken from receiver.getRootScope().
        userRootScope.save(userDefinition, false);
        // Marking the definition as a view model lets Koin's AndroidX view-model lookups resolve
        // it.
        ModuleExtKt.setIsViewModel(userDefinition);
        ProductViewModelFactory productFactory = ProductViewModelFactory.INSTANCE;
        ScopeDefinition productRootScope = receiver.getRootScope();
        Options productOptions = receiver.makeOptions(false, false);
        List productSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition productDefinition = new BeanDefinition<>(productRootScope, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, productFactory, kind, productSecondaryTypes, productOptions, new Properties(), new Callbacks<>());
        productRootScope.save(productDefinition, false);
        ModuleExtKt.setIsViewModel(productDefinition);
        LoadingObserverFactory loadingFactory = LoadingObserverFactory.INSTANCE;
        ScopeDefinition loadingRootScope = receiver.getRootScope();
        Options loadingOptions = receiver.makeOptions(false, false);
        List loadingSecondaryTypes = CollectionsKt.emptyList();
        // LoadingObserver is saved without setIsViewModel, and its factory needs a Context as the
        // first parameter at resolution.
        loadingRootScope.save(new BeanDefinition<>(loadingRootScope, Reflection.getOrCreateKotlinClass(LoadingObserver.class), null, loadingFactory, kind, loadingSecondaryTypes, loadingOptions, new Properties(), new Callbacks<>()), false);
    }

    @Override
    public Object invoke(Object module) {
        configure((Module) module);
        return Unit.INSTANCE;
    }
}
