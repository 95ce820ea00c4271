/*
 * Each constant holds a fixed display name, returned by getDesc. name() gives the constant's
 * identifier, which is separate from that text.
 */
package com.solneto.xbqcore.constants;

/**
 * What a product grants and a user holds. MINGXIANG is the app's VIP.
 */
public enum FeatureEnum {
    MINGXIANG("冥想VIP"),
    GOLD_COIN("金币");

    private final String desc;

    FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
