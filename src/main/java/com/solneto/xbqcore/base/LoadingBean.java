package com.solneto.xbqcore.base;

/**
 * Show or hide the loading dialog, with its message and whether the user may cancel it.
 */
public class LoadingBean {

    private final boolean loading;
    private final String message;
    private final boolean cancelable;

    private LoadingBean(boolean loading, String message, boolean cancelable) {
        this.loading = loading;
        this.message = message;
        this.cancelable = cancelable;
    }

    public static LoadingBean create(boolean loading) {
        return create(loading, "加载中...");
    }

    public static LoadingBean create(boolean loading, String message) {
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
