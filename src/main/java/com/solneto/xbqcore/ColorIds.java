/*
 * Integer color resource ids; AppModuleInit passes primaryColor to refresh layouts.
 */
package com.solneto.xbqcore;

public final class ColorIds {
    public static final int primaryColor = 2131099892;
    public static final int accentColor = 2131099906;
    public static final int textColor = 2131099907;
}
