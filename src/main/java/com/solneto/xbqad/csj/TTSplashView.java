/*
 * Shows a full-screen splash ad inside a FrameLayout. show stores the completion callback and,
 * when splash ads are enabled, the code id. The request is sent once both a code id and a non-zero
 * width exist, which can happen in show or in a later onSizeChanged. Load errors, timeout, skip
 * and countdown end all call releaseSplash, which runs the callback and removes the ad view.
 * TTAdNative comes lazily from SplashNativeSupplier, so the SDK must be initialized before the
 * request is sent.
 */
package com.solneto.xbqad.csj;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.AdSettings;
import unnamed.ScreenUtils;

public final class TTSplashView extends FrameLayout {
    /**
     * Property metadata for the lazy mTTAdNative delegate.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TTSplashView.class), "mTTAdNative", "getMTTAdNative()Lcom/bytedance/sdk/openadsdk/TTAdNative;"))};
    /**
     * Selects express-size rather than image-size slots; show always sets it to false.
     */
    private boolean expressView;
    private View splashView;
    /**
     * While this stays empty, requestAd sends nothing.
     */
    private String codeId = "";
    /**
     * Created on the first getMTTAdNative call, not at construction, so the view can be inflated
     * before the SDK is initialized.
     */
    private final Lazy mttAdNativeLazy = LazyKt.lazy(new SplashNativeSupplier(this));
    /**
     * Passed to loadSplashAd as the load timeout.
     */
    private final int timeoutMs = 3000;
    private Function0<Unit> onAdComplete;
    /**
     * Set when the splash request is sent, so a later resize sends no second one.
     */
    private boolean adRequested;

    public TTSplashView(Context context) {
        super(context);
    }

    public TTSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The callback runs before the ad view is removed. When no ad was loaded, splashView is null
     * and only the callback runs, as in show's disabled branch.
     */
    private void releaseSplash() {
        if (this.onAdComplete != null) {
            this.onAdComplete.invoke();
        }
        if (this.splashView != null) {
            removeView(this.splashView);
        }
    }

    /**
     * Reached from both show and onSizeChanged, and proceeds only when a code id and a non-zero
     * width are both present. Whichever of the two comes second sends the request, once.
     */
    private void requestAd() {
        if (this.adRequested) {
            return;
        }
        if (!(this.codeId.length() == 0) && getWidth() != 0) {
            this.adRequested = true;
            // The accepted size is the screen size, not the view size. For example, a 1080x2340
            // screen asks for 1080x2340, given as floats for express slots and as ints for image
            // slots.
            Point point = ScreenUtils.getScreenSize(getContext());
            AdSlot adSlot = (this.expressView ? new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize((float) point.x, (float) point.y) : new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(point.x, point.y)).build();

            getMTTAdNative().loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                @MainThread
                public void onError(int code, String message) {
                    Log.d("TTSplashView", "onError: " + message);
                    TTSplashView.this.releaseSplash();
                }

                @Override
                @MainThread
                public void onTimeout() {
                    Log.d("TTSplashView", "onTimeout: 开屏广告加载超时");
                    TTSplashView.this.releaseSplash();
                }

                @Override
                @MainThread
                public void onSplashAdLoad(TTSplashAd splashAd) {
                    Log.d("TTSplashView", "开屏广告请求成功");
                    // Kept in the field so that releaseSplash can remove it later.
                    splashView = splashAd.getSplashView();
                    addView(splashView);
                    Log.d("TTSplashView", "onSplashAdLoad: thread : " + Thread.currentThread().getId());
                    // Only skip and countdown end finish the splash; clicks and shows are just
                    // logged.
                    splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d("TTSplashView", "onAdClicked: 开屏广告点击");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.d("TTSplashView", "onAdShow: 开屏广告展示");
                        }
                        @Override
                        public void onAdSkip() {
                            Log.d("TTSplashView", "onAdSkip: 开屏广告跳过");
                            releaseSplash();
                        }
                        @Override
                        public void onAdTimeOver() {
                            Log.d("TTSplashView", "onAdTimeOver: 开屏广告倒计时结束");
                            releaseSplash();
                        }
                    });
                }
            }, this.timeoutMs);
        }
    }

    /**
     * The callback is stored even when ads are off, and in that case it is invoked at once through
     * releaseSplash.
     */
    public final void show(Function0<Unit> listener) {
        this.onAdComplete = listener;
        if (AdSettings.INSTANCE.isEnabled() && AdSettings.INSTANCE.isSplashEnabled()) {
            this.codeId = AdSettings.INSTANCE.getSplashCodeId();
            this.expressView = false;
            requestAd();
        } else {
            releaseSplash();
        }
    }

    /**
     * The first call runs SplashNativeSupplier, which throws if the ad SDK has not been
     * initialized.
     */
    public final TTAdNative getMTTAdNative() {
        return (TTAdNative) this.mttAdNativeLazy.getValue();
    }

    public final Function0<Unit> getOnAdComplete() {
        return this.onAdComplete;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers the case where show ran before layout gave the view a width; the request goes out
        // here instead.
        requestAd();
    }

    public final void setOnAdComplete(Function0<Unit> listener) {
        this.onAdComplete = listener;
    }

}
