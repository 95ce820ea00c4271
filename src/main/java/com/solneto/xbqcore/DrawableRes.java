/*
 * Each field is just the matching R.drawable id. A renamed or removed drawable must change here
 * too. The private constructor keeps the class from being instantiated.
 */
package com.solneto.xbqcore;

/**
 * The base module's checked and unchecked drawables of the purchase screens, by name.
 */
public final class DrawableRes {
    public static final int RADIO_CHECKED = R.drawable.radio_checked;
    public static final int RADIO_UNCHECKED = R.drawable.radio_unchecked;
    public static final int ITEM_BG_CHECKED = R.drawable.item_bg_checked;
    public static final int ITEM_BG_UNCHECKED = R.drawable.item_bg_unchecked;

    private DrawableRes() {
    }
}
