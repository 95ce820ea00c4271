/*
 * Holds the Koin module, built once at class load from ModuleDefinition, and exposes it through
 * getModule.
 */
package com.solneto.xbqcore;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ViewModelModuleKt {
    private static final Module module = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
