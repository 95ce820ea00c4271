/*
 * A zero-argument Kotlin function object whose shared INSTANCE asks HttpUtils for the
 * MingxiangApiService; MingxiangViewModel hands it to lazy so the service is created on the first
 * getApi call.
 */
package com.solneto.mingxiang.domain.viewmodel;

import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.mingxiang.MingxiangApiService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MingxiangApiFactory extends Lambda<MingxiangApiService> implements Function0<MingxiangApiService> {
    public static final MingxiangApiFactory INSTANCE = new MingxiangApiFactory();

    MingxiangApiFactory() {
        super(0);
    }

    @Override
    public final MingxiangApiService invoke() {
        return HttpUtils.getService(MingxiangApiService.class);
    }
}
