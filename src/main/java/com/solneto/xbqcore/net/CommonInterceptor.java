/*
 * Runs on every OkHttp request. When PrefsHelper has a non-empty token, it sends a copy of the
 * request carrying that token under the token header; otherwise the request goes on unchanged.
 */
package com.solneto.xbqcore.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.PrefsHelper;

/**
 * Adds the stored login token as the "token" header, so the server knows the user. Nothing is
 * added while logged out.
 */
public class CommonInterceptor implements Interceptor {

    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = PrefsHelper.getToken();
        if (!TextUtils.isEmpty(token)) {
            // header replaces any token value already on the request rather than adding a second
            // one.
            request = request.newBuilder().header(HEADER_TOKEN, token).build();
        }
        return chain.proceed(request);
    }
}
