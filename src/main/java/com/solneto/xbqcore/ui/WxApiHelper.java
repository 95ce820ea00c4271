/*
 * Wraps one IWXAPI instance for a screen. registerWxApp creates and registers it and adds a
 * receiver that re-registers the app ID whenever WeChat sends its refresh action. unregisterWxApp
 * removes that receiver, and launchMiniProgram sends through the same api. registerWxApp must run
 * first, since api is only assigned there.
 */
package com.solneto.xbqcore.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHelper {
    private IWXAPI api;
    BroadcastReceiver receiver;

    /**
     * The path is set only when non-empty, so otherwise the request carries no path.
     * miniprogramType is passed through unchanged.
     */
    public void launchMiniProgram(String userName, String path, int miniprogramType) {
        Log.d("lhp", "open mini program, xcx original ");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.path = path;
        }
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void registerWxApp(Context ctx, String appId) {
        api = WXAPIFactory.createWXAPI(ctx, appId, false);
        // 将该app注册到微信
        api.registerApp(appId);
        receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // The receiver captures appId, so re-registration always uses the ID from the
                // original call.
                api.registerApp(appId);
            }
        };
        ctx.registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Does nothing if registerWxApp never ran.
     */
    public void unregisterWxApp(Context ctx) {
        if (receiver != null) {
            ctx.unregisterReceiver(receiver);
        }
    }
}
