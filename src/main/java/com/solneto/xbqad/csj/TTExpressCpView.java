/*
 * The two shorter constructors chain to the three-argument one, passing null attrs and then a zero
 * default style. load sends each request to loadInteractionExpressAd. The TTAdNative comes from
 * CpNativeSupplier on the first loadAd that passes the enabled check, so a view with ads off never
 * creates it.
 */
package com.solneto.xbqad.csj;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Interstitial ("cp") ad container: an express interstitial ad, see ExpressAdView.
 */
public final class TTExpressCpView extends ExpressAdView {
    /**
     * Created on first use, so the ad SDK must already be initialized by then, or getAdManager
     * throws.
     */
    private final Lazy<TTAdNative> adNativeLazy = LazyKt.lazy(new CpNativeSupplier(this));

    public TTExpressCpView(Context context) {
        this(context, null);
    }

    public TTExpressCpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTExpressCpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void load(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        // getValue makes the TTAdNative on its first call; every later load reuses that same
        // instance.
        adNativeLazy.getValue().loadInteractionExpressAd(slot, listener);
    }
}
