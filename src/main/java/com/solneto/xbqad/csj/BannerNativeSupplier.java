/*
 * Supplies a TTAdNative created by the ad manager from the banner view's context. invoke throws a
 * RuntimeException until the ad SDK has been initialized, because getAdManager checks that first.
 */
package com.solneto.xbqad.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerNativeSupplier extends Lambda<TTAdNative> implements Function0<TTAdNative> {
    final TTExpressBannerView bannerView;

    BannerNativeSupplier(TTExpressBannerView bannerView) {
        super(0);
        this.bannerView = bannerView;
    }

    @Override
    public final TTAdNative invoke() {
        return TTAdManagerHelper.getAdManager().createAdNative(this.bannerView.getContext());
    }
}
