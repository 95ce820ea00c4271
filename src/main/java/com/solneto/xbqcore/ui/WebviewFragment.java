/*
 * Does the same job as WebviewActivity as a fragment. It reads title, URL and extra data from its
 * arguments Bundle instead of an Intent and sets the hosting activity's title. It then attaches
 * its own JsBridge under the same DuanZiObject name and loads the URL.
 */
package com.solneto.xbqcore.ui;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.databinding.FragmentWebviewBinding;
import com.solneto.xbqcore.LayoutIds;

import java.io.Serializable;

import unnamed.AppInstallChecker;

public class WebviewFragment extends BaseFragment<FragmentWebviewBinding> {
    public String title, url;
    public Serializable extraData;

    public WebviewFragment() {
        super(LayoutIds.fragmentWebview);
    }

    protected void initWebView() {
        Bundle arguments = getArguments();
        // Without arguments the activity title is left alone, and title, url and extraData keep
        // their previous values, which are null on first creation.
        if(arguments!=null){
            title = arguments.getString("title");
            url = arguments.getString("url");
            extraData = arguments.getSerializable("data");

            getActivity().setTitle(title);
        }

        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        viewBinding.webview.addJavascriptInterface(new JsBridge(getContext(), AppInstallChecker.getAppName(), extraData), "DuanZiObject");
        viewBinding.webview.loadUrl(url);
    }

    /**
     * Runs after the view and the host activity exist, so viewBinding and getActivity are usable
     * in initWebView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();
    }

    /**
     * Same bridge as WebviewActivity.JsBridge; page scripts see getAppName and getData.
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
