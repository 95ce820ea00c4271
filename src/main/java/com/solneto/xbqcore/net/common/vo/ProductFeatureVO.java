/*
 * Read-only description of one feature a product includes. It holds the FeatureEnum, a count limit
 * made of limitAmount, amount and amountDesc, and a time limit made of limitExpireTime and
 * expireLength in ExpireUnitEnum units. ProductVO holds a list of these.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.ExpireUnitEnum;
import com.solneto.xbqcore.constants.FeatureEnum;

public class ProductFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private int amount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
