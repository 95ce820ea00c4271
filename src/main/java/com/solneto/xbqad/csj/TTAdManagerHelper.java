/*
 * Initializes the ad SDK at most once, guarded by a static flag. This happens only when AdSettings
 * reports ads enabled and a non-empty app id. getAdManager throws a RuntimeException until
 * initialization has happened, so initAds must run before any of the native suppliers are invoked.
 */
package com.solneto.xbqad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import unnamed.AdSettings;

/**
 * 穿山甲广告初始化类
 */
public class TTAdManagerHelper {
    /**
     * This flag is set only after TTAdSdk.init returns, and it gates both initSdk and
     * getAdManager.
     */
    private static boolean isInitialized = false;
    private static TTAdNative adNative;

    private static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .titleBarTheme(-1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType()
                .supportMultiProcess(true)
                .build();
    }

    private static void initSdk(Context context, String appId) {
        if (!isInitialized) {
            TTAdSdk.init(context, buildConfig(context, appId));
            isInitialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!isInitialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static void initAds(Context context) {
        // A disabled setting or an empty app id skips initialization entirely, and every later
        // getAdManager call then throws.
        if (AdSettings.INSTANCE.isEnabled() && AdSettings.INSTANCE.getAppId().length() > 0) {
            initSdk(context, AdSettings.INSTANCE.getAppId());
            // A TTAdNative is created right away for the given context and kept in the static
            // field.
            adNative = getAdManager().createAdNative(context);
        }
    }
}
