package com.solneto.xbqad.csj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AdSettings;
import unnamed.ScreenUtils;

/**
 * Interstitial ("cp") ad container: loadAd asks for one express interstitial as wide as the screen
 * and shows it in this view. With ads off, or with no ad, the view stays empty and the layout
 * around it is left as it was.
 */
public final class TTExpressCpView extends FrameLayout {
    /**
     * Created on first use, so the ad SDK must already be initialized by then, or getAdManager
     * throws.
     */
    private final Lazy<TTAdNative> adNativeLazy = LazyKt.lazy(new CpNativeSupplier(this));

    public TTExpressCpView(Context context) {
        super(context);
    }

    public TTExpressCpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTExpressCpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(Activity activity) {
        if (!AdSettings.INSTANCE.isEnabled()) {
            return;
        }
        // The configs name no interstitial code id, so the slot goes without one; height 0 lets the ad
        // choose its own.
        Point point = ScreenUtils.getScreenSize(activity);
        AdSlot slot = new AdSlot.Builder().setExpressViewAcceptedSize((float) point.x, 0f).build();
        adNativeLazy.getValue().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("TTExpressCpView", "onError: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                removeAllViews();
                addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }
}
