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
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Registers the UserViewModel, ProductViewModel and LoadingObserver definitions on the module
 * passed in.
 */
final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void configure(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        UserViewModelFactory userFactory = UserViewModelFactory.INSTANCE;
        Definitions scope = Definitions.INSTANCE;
        ScopeDefinition rootScope = receiver.getRootScope();
        Options options = receiver.makeOptions(false, false);
        List list = CollectionsKt.emptyList();
        Kind kind;
        // kind is assigned here as Kind.Factory and reused below, so all three definitions share
        // this kind.
        BeanDefinition definition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(UserViewModel.class), null, userFactory, kind = Kind.Factory, list, options, new Properties(), new Callbacks<>());
        // Each definition is registered into the scope it was built with, taken from receiver.getRootScope().
        rootScope.save(definition, false);
        ModuleExtKt.setIsViewModel(definition);
        ProductViewModelFactory productFactory = ProductViewModelFactory.INSTANCE;
        ScopeDefinition rootScope2 = receiver.getRootScope();
        Options options2 = receiver.makeOptions(false, false);
        List list1 = CollectionsKt.emptyList();
        // Same shape as the UserViewModel definition, differing only in class and factory.
        BeanDefinition definition2 = new BeanDefinition<>(rootScope2, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, productFactory, kind, list1, options2, new Properties(), new Callbacks<>());
        rootScope2.save(definition2, false);
        ModuleExtKt.setIsViewModel(definition2);
        LoadingObserverFactory loadingFactory = LoadingObserverFactory.INSTANCE;
        ScopeDefinition rootScope3 = receiver.getRootScope();
        Options options3 = receiver.makeOptions(false, false);
        List list2 = CollectionsKt.emptyList();
        // LoadingObserver's factory reads a Context from its parameters, so this definition must
        // be given one.
        rootScope3.save(new BeanDefinition<>(rootScope3, Reflection.getOrCreateKotlinClass(LoadingObserver.class), null, loadingFactory, kind, list2, options3, new Properties(), new Callbacks<>()), false);
    }

    @Override
    public Object invoke(Object o) {
        configure((Module) o);
        return Unit.INSTANCE;
    }
}
