/*
 * Integer constants for two spacing dimension resource ids.
 */
package com.solneto.xbqcore;

public final class DimenIds {
    public static final int spacingSmall = 2131165546;
    public static final int spacingLarge = 2131165547;
}
