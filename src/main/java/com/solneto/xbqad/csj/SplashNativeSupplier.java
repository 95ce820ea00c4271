package com.solneto.xbqad.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the splash view's TTAdNative, built from its context. invoke throws if the SDK
 * is not initialized.
 */
final class SplashNativeSupplier extends Lambda<TTAdNative> implements Function0<TTAdNative> {
    final TTSplashView splashView;

    SplashNativeSupplier(TTSplashView splashView) {
        super(0);
        this.splashView = splashView;
    }

    @Override
    public final TTAdNative invoke() {
        return TTAdManagerHelper.getAdManager().createAdNative(this.splashView.getContext());
    }
}
