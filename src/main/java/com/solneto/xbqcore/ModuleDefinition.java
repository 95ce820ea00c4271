package com.solneto.xbqcore;

import com.solneto.xbqcore.base.LoadingObserver;
import com.solneto.xbqcore.viewmodel.ProductViewModel;
import com.solneto.xbqcore.viewmodel.UserViewModel;

import java.util.List;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.CollectionsKt;
import unnamed.Reflection;
import unnamed.Unit;
import unnamed.bg1;
import unnamed.jh1;
import unnamed.mg1;
import unnamed.pg1;
import unnamed.qg1;
import unnamed.rg1;
import unnamed.vh1;

/**
 * Registers the UserViewModel, ProductViewModel and LoadingObserver definitions on the module
 * passed in.
 */
final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void configure(jh1 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        UserViewModelFactory userFactory = UserViewModelFactory.INSTANCE;
        pg1 scope = pg1.a;
        vh1 rootScope = receiver.b();
        rg1 options = jh1.e(receiver, false, false, 2, null);
        List list = CollectionsKt.emptyList();
        qg1 kind;
        // kind is assigned here as qg1.Factory and reused below, so all three definitions share
        // this kind.
        mg1 definition = new mg1<>(rootScope, Reflection.getOrCreateKotlinClass(UserViewModel.class), null, userFactory, kind = qg1.Factory, list, options, null, null, 384, null);
        // Each definition is registered into the scope it was built with, taken from receiver.b().
        vh1.g(rootScope, definition, false, 2, null);
        bg1.a(definition);
        ProductViewModelFactory productFactory = ProductViewModelFactory.INSTANCE;
        vh1 rootScope2 = receiver.b();
        rg1 options2 = jh1.e(receiver, false, false, 2, null);
        List list1 = CollectionsKt.emptyList();
        // Same shape as the UserViewModel definition, differing only in class and factory.
        mg1 definition2 = new mg1<>(rootScope2, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, productFactory, kind, list1, options2, null, null, 384, null);
        vh1.g(rootScope2, definition2, false, 2, null);
        bg1.a(definition2);
        LoadingObserverFactory loadingFactory = LoadingObserverFactory.INSTANCE;
        vh1 rootScope3 = receiver.b();
        rg1 options3 = jh1.e(receiver, false, false, 2, null);
        List list2 = CollectionsKt.emptyList();
        // LoadingObserver's factory reads a Context from its parameters, so this definition must
        // be given one.
        vh1.g(rootScope3, new mg1<>(rootScope3, Reflection.getOrCreateKotlinClass(LoadingObserver.class), null, loadingFactory, kind, list2, options3, null, null, 384, null), false, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        configure((jh1) o);
        return Unit.INSTANCE;
    }
}
