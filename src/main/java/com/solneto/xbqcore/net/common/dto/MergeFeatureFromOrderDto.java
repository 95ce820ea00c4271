/*
 * Request body for mergeFeatureFromOrder, identifying the order by its orderNo string.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class MergeFeatureFromOrderDto extends BaseDto {
    private String orderNo;

    public MergeFeatureFromOrderDto(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
