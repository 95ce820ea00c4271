/*
 * A zero-argument Kotlin function object whose shared INSTANCE returns the MingxiangApiService
 * from HttpUtils; ZixunshiViewModel uses it to initialize its lazy api property.
 */
package com.solneto.mingxiang.domain.viewmodel;

import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.mingxiang.MingxiangApiService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZixunshiApiFactory extends Lambda<MingxiangApiService> implements Function0<MingxiangApiService> {
    public static final ZixunshiApiFactory INSTANCE = new ZixunshiApiFactory();

    ZixunshiApiFactory() {
        super(0);
    }

    @Override
    public final MingxiangApiService invoke() {
        return HttpUtils.getService(MingxiangApiService.class);
    }
}
