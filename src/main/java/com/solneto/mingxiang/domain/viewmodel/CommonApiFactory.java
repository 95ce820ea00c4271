/*
 * A zero-argument Kotlin function object whose shared INSTANCE returns the CommonApiService from
 * HttpUtils; FeedbackViewModel passes it to lazy so the service is requested on first use.
 */
package com.solneto.mingxiang.domain.viewmodel;

import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CommonApiFactory extends Lambda<CommonApiService> implements Function0<CommonApiService> {
    public static final CommonApiFactory INSTANCE = new CommonApiFactory();

    CommonApiFactory() {
        super(0);
    }

    @Override
    public final CommonApiService invoke() {
        return HttpUtils.getService(CommonApiService.class);
    }
}
