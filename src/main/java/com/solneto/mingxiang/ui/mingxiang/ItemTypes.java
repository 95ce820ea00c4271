package com.solneto.mingxiang.ui.mingxiang;

/**
 * Row types of the meditation lists: a group row and a track row.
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
}
