/*
 * Supplies a TTAdNative created from TTExpressCpView's context as a zero-argument function. invoke
 * fails with a RuntimeException until the ad SDK is initialized.
 */
package com.solneto.xbqad.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the view whose context is used each time invoke runs.
 */
final class CpNativeSupplier extends Lambda<TTAdNative> implements Function0<TTAdNative> {
    final TTExpressCpView cpView;

    CpNativeSupplier(TTExpressCpView view) {
        super(0);
        this.cpView = view;
    }

    @Override
    public final TTAdNative invoke() {
        return TTAdManagerHelper.getAdManager().createAdNative(this.cpView.getContext());
    }
}
