/*
 * Each unit holds fixed display text, returned by getDesc. Declaration order sets ordinal(), so
 * reordering the constants changes ordinal() and compareTo.
 */
package com.solneto.xbqcore.constants;

/**
 * Unit of a product feature's validity period.
 */
public enum ExpireUnitEnum {
    DAY("天"),
    MONTH("个月"),
    YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
