/*
 * Each getter always returns the same int. The three values differ from each other, and they must
 * stay distinct for the row kinds to be told apart.
 */
package com.solneto.mingxiang.ui.mingxiang;

/**
 * Row types of the meditation lists: a group row, a track row (the home list's "common" row) and
 * the home list's "nature" track row.
 */
public final class ItemTypes {
    private ItemTypes() {
    }

    public static int groupItemType() {
        return 1;
    }

    public static int musicItemType() {
        return 2;
    }

    public static int natureItemType() {
        return 3;
    }
}
