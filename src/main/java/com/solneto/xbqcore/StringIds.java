package com.solneto.xbqcore;

/**
 * Integer constants for three string resource ids.
 */
public final class StringIds {
    public static final int titleString = 2131820580;
    public static final int hintString = 2131820717;
    public static final int errorString = 2131820880;
}
