/*
 * All three values are fixed in the constructor and never change, so one event can reach several
 * subscribers unaltered. Nothing here checks errorMessage or orderNo for null.
 */
package com.solneto.xbqcore.base;

/**
 * A WeChat Pay result, posted on EventBus by WXPayEntryActivity for the purchase screens.
 */
public class WxPayResultEvent {
    private final boolean success;
    private final String errorMessage;
    private final String orderNo;

    public WxPayResultEvent(boolean success, String errorMessage, String orderNo) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.orderNo = orderNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
