/*
 * The ways an order can be paid, as plain constants with no fields. name() is their text form, and
 * declaration order sets ordinal().
 */
package com.solneto.xbqcore.constants;

public enum PayTypeEnum {
    ALIPAY_APP,
    WXPAY_APP,
    MIAODAO_WXPAY
}
