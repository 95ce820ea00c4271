/*
 * Request body for productList, asking for the products tied to one FeatureEnum value. A null
 * value is passed through unchanged.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.constants.FeatureEnum;

public class ProductListDto extends BaseDto {
    private FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }

    public FeatureEnum getFeature() {
        return feature;
    }
}
