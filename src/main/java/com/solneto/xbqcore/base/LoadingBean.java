/*
 * A state never changes after construction. Both factories always set cancelable to false; only
 * the constructor can make a cancelable state. The one-argument create leaves the message null, so
 * readers of getMessage must allow null.
 */
package com.solneto.xbqcore.base;

/**
 * The state of a loading dialog: shown with a message, or hidden.
 */
public class LoadingBean {
    private final boolean loading;
    private final String message;
    private final boolean cancelable;

    public LoadingBean(boolean loading, String message, boolean cancelable) {
        this.loading = loading;
        this.message = message;
        this.cancelable = cancelable;
    }

    public static LoadingBean create(boolean loading) {
        return new LoadingBean(loading, null, false);
    }

    public static LoadingBean create(boolean loading, String message) {
        // For example, create(true, "...") gives a state that is shown with that text and can't be
        // cancelled.
        return new LoadingBean(loading, message, false);
    }

    public boolean isLoading() {
        return loading;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
