/*
 * Checks the ad helpers when no ad is available: the SDK is initialised only when the configs
 * enable ads, the splash view calls its completion, and the banner and interstitial views stay
 * empty. setUp resets two static fields by reflection and tearDown empties ConfigStore and stops
 * Koin, so each test starts with ads off and the SDK uninitialised.
 */
package com.solneto.xbqad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import unnamed.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The SDK's state is process-wide: each test starts with it uninitialized. */
    @Before
    public void setUp() throws Exception {
        Field initialized = TTAdManagerHelper.class.getDeclaredField("isInitialized");
        initialized.setAccessible(true);
        // The target is null because the field is static.
        initialized.setBoolean(null, false);
        Field manager = TTAdSdk.class.getDeclaredField("adManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void tearDown() {
        ConfigStore.instance.saveConfigs(Collections.emptyMap());
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private static void adsOn() {
        // Switches ads and splash ads on in ConfigStore, the same store tearDown empties.
        Map<String, String> configs = new HashMap<>();
        configs.put("adEnabled", "true");
        configs.put("adAppId", "5000000");
        configs.put("adSplashEnabled", "true");
        configs.put("adSplashCodeId", "887000000");
        ConfigStore.instance.saveConfigs(configs);
    }

    @Test
    public void initAdsOnlyWhenEnabledAndSplashCompletesWithoutAnAd() {
        // An array so the lambdas can change the count.
        int[] completions = {0};
        TTAdManagerHelper.initAds(activity);
        // With no configs, initAds leaves the SDK's manager null.
        assertNull(TTAdSdk.getAdManager());
        new TTSplashView(activity).show(() -> {
            completions[0]++;
            return Unit.INSTANCE;
        });
        assertEquals("ads off: completion at once", 1, completions[0]);

        adsOn();
        TTAdManagerHelper.initAds(activity);
        assertNotNull(TTAdSdk.getAdManager());
        TTSplashView splash = new TTSplashView(activity);
        splash.show(() -> {
            completions[0]++;
            return Unit.INSTANCE;
        });
        // Layout gives the splash a size; afterwards the failed load has called completion once
        // more.
        splash.layout(0, 0, 1080, 1920);
        assertEquals("no ad loads: completion", 2, completions[0]);
        splash.layout(0, 0, 1920, 1080);
        assertEquals("a resize sends no second request", 2, completions[0]);
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void bannerAndInterstitialStayEmptyWithNoAd() {
        FrameLayout root = new FrameLayout(activity);
        TTExpressBannerView banner = new TTExpressBannerView(activity);
        TTExpressCpView cp = new TTExpressCpView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150);
        root.addView(banner, params);
        root.addView(cp);
        activity.setContentView(root);
        // These first loads happen with ads off and the SDK uninitialised.
        banner.loadAd(activity);
        cp.loadAd(activity);

        adsOn();
        TTAdManagerHelper.initAds(activity);
        banner.loadAd(activity);
        cp.loadAd(activity);

        assertEquals(0, banner.getChildCount());
        assertEquals(0, cp.getChildCount());
        // The banner keeps the layout params it was given, and the root still holds both views.
        assertSame(params, banner.getLayoutParams());
        assertEquals(2, root.getChildCount());
    }
}
