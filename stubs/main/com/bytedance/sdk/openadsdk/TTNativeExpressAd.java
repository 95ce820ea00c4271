/*
 * Stand-in for the Pangle ad SDK's loaded express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd),
 * as banners and interstitials get it. Nothing here ever yields one.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
