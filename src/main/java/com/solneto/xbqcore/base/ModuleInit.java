/*
 * Implementations get a Context to set up their module.
 */
package com.solneto.xbqcore.base;

import android.content.Context;

/**
 * A module's start-up, run once by the Application.
 */
public interface ModuleInit {
    void onCreate(Context context);
}
