/*
 * Tests that WebviewFragment and WebviewActivity load the URL they are given and register a
 * JsBridge named DuanZiObject. The fragment is added to a bare FragmentActivity. ShadowWebView
 * records the last loaded URL and the JavaScript interfaces instead of rendering anything. Koin is
 * stopped after each test.
 */
package com.solneto.xbqcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @Test
    public void fragmentLoadsUrlWithBridge() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString("title", "Help");
        args.putString("url", "file:///android_asset/help.html");
        // The serializable "data" argument is what the bridge's getData hands back to the page.
        args.putSerializable("data", "extra");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's view and WebView exist for the
        // assertions below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ShadowWebView webView = shadowOf(fragment.viewBinding.webview);
        assertEquals("file:///android_asset/help.html", webView.getLastLoadedUrl());
        assertTrue(fragment.viewBinding.webview.getSettings().getJavaScriptEnabled());
        WebviewFragment.JsBridge bridge = (WebviewFragment.JsBridge) webView.getJavascriptInterface("DuanZiObject");
        assertEquals("extra", bridge.getData());
        // The fragment sets its host activity's title from the "title" argument.
        assertEquals("Help", activity.getTitle().toString());
    }

    @Test
    public void activityLoadsTheUrlItWasGiven() {
        // The started FragmentActivity serves only as the Context for this explicit intent.
        Intent intent = new Intent(Robolectric.setupActivity(FragmentActivity.class), WebviewActivity.class)
                .putExtra("title", "Agreement").putExtra("url", "file:///android_asset/user_agreement.html");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = activity.viewBinding.webview;
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("DuanZiObject") instanceof WebviewActivity.JsBridge);
    }
}
