/*
 * Plugs into Retrofit so that a service method whose return type is ApiResponse or a subclass is
 * served by ResponseCallAdapter. That adapter executes the call at once and never throws for
 * transport or parsing problems. Every outcome is a response object, and failure picks the
 * subclass so the caller's declared type still fits.
 */
package com.solneto.xbqcore.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a service method return ApiResponse or DataResponse<T> itself: the call runs synchronously
 * on the calling thread (so callers stay off the main thread), and a network error, an HTTP error
 * or an unreadable body comes back as a failed response with a message. Other return types, such
 * as Call<ResponseBody>, are left to Retrofit's default adapter.
 */
public class CommonCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Returning null tells Retrofit that this factory does not handle the type, so the next
        // factory is tried.
        if (!ApiResponse.class.isAssignableFrom(rawType)) {
            return null;
        }
        return new ResponseCallAdapter(returnType, rawType);
    }

    static final class ResponseCallAdapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final Class<?> rawType;

        ResponseCallAdapter(Type responseType, Class<?> rawType) {
            this.responseType = responseType;
            this.rawType = rawType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Object adapt(Call<Object> call) {
            try {
                Response<Object> response = call.execute();
                // A 2xx reply with an empty body is treated like an HTTP error. For example, a 500
                // yields code -1 and a message with 500 appended.
                if (response.isSuccessful() && response.body() != null) {
                    return response.body();
                }
                return failure("请求失败，" + response.code());
            } catch (IOException e) {
                return failure("网络错误，" + e.getMessage());
            } catch (RuntimeException e) {
                // Gson reports a body it cannot read as a RuntimeException.
                return failure("数据错误，" + e.getMessage());
            }
        }

        private ApiResponse failure(String message) {
            // A DataResponse is needed when the declared type is one, since a plain ApiResponse
            // would fail the caller's cast; its data stays null.
            ApiResponse response = DataResponse.class.isAssignableFrom(rawType)
                    ? new DataResponse<>() : new ApiResponse();
            response.setCode(ApiResponse.CODE_FAIL);
            response.setMessage(message);
            return response;
        }
    }
}
