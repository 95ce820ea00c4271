/*
 * Adds a typed data payload to ApiResponse. success builds a code-0 reply around the given data,
 * and a failure built by the call adapter leaves data null.
 */
package com.solneto.xbqcore.net;

/**
 * An ApiResponse that also carries data: {"code":0,"message":"...","data":...}.
 */
public class DataResponse<T> extends ApiResponse {

    private T data;

    public static <T> DataResponse<T> success(T data) {
        DataResponse<T> response = new DataResponse<>();
        response.setCode(CODE_SUCCESS);
        response.setMessage("ok");
        response.setData(data);
        return response;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
