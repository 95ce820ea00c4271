/*
 * Models a status reply with a nullable code and message. ok and fail build ready-made results,
 * and success is the single test callers use.
 */
package com.solneto.xbqcore.net;

/**
 * The server's answer: {"code":0,"message":"..."}. Code 0 is success; any other code is a failure
 * whose message says why.
 */
public class ApiResponse {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = -1;

    private Integer code;
    private String message;

    public static ApiResponse ok() {
        ApiResponse response = new ApiResponse();
        response.setCode(CODE_SUCCESS);
        response.setMessage("ok");
        return response;
    }

    public static ApiResponse fail(String message) {
        ApiResponse response = new ApiResponse();
        response.setCode(CODE_FAIL);
        response.setMessage(message);
        return response;
    }

    public boolean success() {
        // A missing code counts as failure. The null check must come first, because comparing a
        // null Integer with == against an int would throw on unboxing.
        return code != null && code == CODE_SUCCESS;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
