/*
 * The constants carry no fields. name() is their text form, and declaration order sets ordinal().
 */
package com.solneto.xbqcore.constants;

/**
 * An order's pay status: PENDING until paid; PAID, REFUNDED and CLOSED are final.
 */
public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
