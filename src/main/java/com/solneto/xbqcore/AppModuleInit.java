/*
 * Runs the core module's startup steps in a fixed order. These are the SDK and component
 * initializers, then the default SmartRefreshLayout header and footer creators, then a StrictMode
 * VM policy, and finally the crash handler. Because onCreate takes only a Context, any state these
 * steps create lives in the classes they call.
 */
package com.solneto.xbqcore;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.header.FalsifyHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solneto.xbqcore.base.ModuleInit;

import unnamed.ComponentInitializer;
import unnamed.SdkInitializer;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 基础库初始化代码
 */
public class AppModuleInit implements ModuleInit {

    public static void applyVmPolicy() {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the rest of onCreate still runs.
            e.printStackTrace();
        }
    }

    public void initRefreshHeaders() {
        // Registered as the library's defaults, so they apply to refresh layouts that need a
        // header or footer after this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each layout whose header is created here gets primaryColor and white as its
                // primary colors.
                layout.setPrimaryColorsId(ColorIds.primaryColor, android.R.color.white);
                return new FalsifyHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new FalsifyFooter(context);
            }
        });
    }

    @Override
    public void onCreate(Context context) {
        SdkInitializer.init(context);
        ComponentInitializer.init(context);
        initRefreshHeaders();

        applyVmPolicy();
        // Installed last, after the other initializers have run.
        com.solneto.xbqcore.crash.CrashHandler.init(context);
    }
}
