/*
 * Answer to confirmOrder: the order's number, its PayTypeEnum, and a paymentData string for the
 * chosen payment channel.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.PayTypeEnum;

public class ConfirmOrderVO {
    private String orderNo;
    private PayTypeEnum payType;
    private String paymentData;

    public String getOrderNo() {
        return orderNo;
    }

    public PayTypeEnum getPayType() {
        return payType;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
