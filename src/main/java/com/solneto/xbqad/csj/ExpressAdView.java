/*
 * loadAd builds the slot and a listener, then hands both to the subclass's load, which picks the
 * SDK call. loadAd may be called again. Each success removes whatever the view held and adds the
 * first new ad, so the view holds at most one ad. Extra ads in the list are ignored. An error is
 * only logged, so an ad shown by an earlier load stays in place.
 */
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

import unnamed.AdSettings;
import unnamed.ScreenUtils;

/**
 * An express ad container: loadAd asks for one ad as wide as the screen and shows it in this
 * view. With ads off, or with no ad, the view stays empty and the layout around it is left as it
 * was. Subclasses name the kind of ad.
 */
abstract class ExpressAdView extends FrameLayout {
    ExpressAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Asks adNative for this view's kind of ad. */
    abstract void load(AdSlot slot, TTAdNative.NativeExpressAdListener listener);

    public void loadAd(Activity activity) {
        // The setting is read on every call, so turning ads off affects only later loads, not an
        // ad already showing.
        if (!AdSettings.INSTANCE.isEnabled()) {
            return;
        }
        // The configs name no code id for these ads, so the slot goes without one; height 0 lets
        // the ad choose its own.
        Point point = ScreenUtils.getScreenSize(activity);
        // The width is point.x from ScreenUtils as a float; for example, a screen 1080 wide gives
        // an accepted size of 1080f by 0f.
        AdSlot slot = new AdSlot.Builder().setExpressViewAcceptedSize((float) point.x, 0f).build();
        load(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The log tag is the runtime subclass's simple name, such as TTExpressBannerView,
                // so logs tell the kinds of ad apart.
                Log.d(ExpressAdView.this.getClass().getSimpleName(), "onError: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With a null or empty list nothing changes, and any ad already shown stays.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The old children are cleared first so a repeated load replaces the ad instead of
                // stacking a second one.
                removeAllViews();
                addView(ad.getExpressAdView());
                // render is called only after the ad's view is in this container.
                ad.render();
            }
        });
    }
}
