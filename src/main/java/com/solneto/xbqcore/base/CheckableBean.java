/*
 * The data is fixed at construction. The checked flag starts false and changes only through
 * setChecked. Nothing here unchecks the other items, so keeping just one checked is the caller's
 * job.
 */
package com.solneto.xbqcore.base;

/**
 * A list item with a checked flag (the chosen product of a purchase screen).
 */
public class CheckableBean<T> {
    private final T data;
    private boolean checked;

    public CheckableBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
