/*
 * Hosts a web page full-screen. Callers launch it through start with a title, URL and optional
 * Serializable, and initWebView reads those extras back. It then enables JavaScript and exposes a
 * JsBridge named DuanZiObject, so page scripts can read the app name and the extra data. The two
 * helper launchers open a bundled agreement page and an online privacy page. The privacy page's
 * query string carries the app name and manifest meta-data values.
 */
package com.solneto.xbqcore.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.databinding.ActivityWebviewBinding;
import com.solneto.xbqcore.LayoutIds;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.AppInstallChecker;

public class WebviewActivity extends BaseActivity<ActivityWebviewBinding> {
    public String title, url;
    public Serializable extraData;

    public WebviewActivity() {
        super(LayoutIds.activityWebview);
    }

    /**
     * Applies UTF-8 form encoding, so a space becomes "+". If the charset is rejected, the input
     * is returned unencoded.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * @param data 额外数据，将传给js调用
     */
    public static void start(Context context, String title, String url, Serializable data) {
        Intent starter = new Intent(context, WebviewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    public static void startUserAgreement(Context context) {
        String title = "用户协议";
        String url = "file:////android_asset/user_agreement.html";
        start(context, title, url, null);
    }

    public static void startPrivacyPolicy(Context context) {
        String title = "隐私协议";
        String url = "https://privacy.example/static/privacy/policy.html";
        // The app name and the COMPANY value are encoded; the QQ value is appended as is. For
        // example, an app name "My App" becomes n=My+App.
        String queryString = "?n=" + urlEncode(AppInstallChecker.getAppName()) +
                "&gs=" + urlEncode(AppInstallChecker.getMetaValue("COMPANY")) +
                "&qq=" + AppInstallChecker.getMetaValue("QQ");
        start(context, title, url + queryString, null);
    }

    protected void initWebView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        extraData = getIntent().getSerializableExtra("data");

        setTitle(title);
        showBackArrow();

        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call only the @JavascriptInterface methods of the bridge, here
        // getAppName and getData.
        viewBinding.webview.addJavascriptInterface(new JsBridge(this, AppInstallChecker.getAppName(), extraData), "DuanZiObject");
        viewBinding.webview.loadUrl(url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    /**
     * Holds values fixed at construction and hands them to page JavaScript on request.
     */
    public static class JsBridge {
        private Context context;
        private String appName;
        private Object data;

        public JsBridge(Context context, String appName, Object data) {
            this.context = context;
            this.appName = appName;
            this.data = data;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public Object getData() {
            return data;
        }
    }
}
