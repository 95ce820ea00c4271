/*
 * Order request sent to confirmOrder: the product SKU and pay type, plus a phone, app info, amount
 * and remark. The amount is a BigDecimal so the price travels without binary rounding.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.BaseDto;

import java.math.BigDecimal;

/**
 * Public fields: the mini-program payment builds its query string from them by reflection.
 */
public class ConfirmOrderDto extends BaseDto {
    public String productSku;
    public PayTypeEnum payType;
    public String phone;
    public String payAppInfo;
    public BigDecimal amount;
    public String remark;

    /**
     * Any argument may be null; nothing in this class checks them.
     */
    public ConfirmOrderDto(String productSku, PayTypeEnum payType, String phone, String payAppInfo,
                           BigDecimal amount, String remark) {
        this.productSku = productSku;
        this.payType = payType;
        this.phone = phone;
        this.payAppInfo = payAppInfo;
        this.amount = amount;
        this.remark = remark;
    }
}
