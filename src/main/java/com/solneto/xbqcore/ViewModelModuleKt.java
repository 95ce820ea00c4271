package com.solneto.xbqcore;

import unnamed.jh1;
import unnamed.xh1;

public final class ViewModelModuleKt {
    /**
     * Built once when the class loads, so every getModule call returns this same instance.
     */
    private static final jh1 module = xh1.b(false, false, ModuleDefinition.INSTANCE, 3, null);

    /**
     * Exposes the module that ModuleDefinition fills with the view model and observer definitions.
     */
    public static final jh1 getModule() {
        return module;
    }
}
