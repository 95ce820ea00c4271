/*
 * Receives WeChat payment results. On creation it registers the app with the WX_APPID system
 * config and listens for WeChat's refresh broadcast to register again. Each incoming intent is
 * passed to the SDK. onResp turns a payment response into a WxPayResultEvent on the default
 * EventBus, carrying a success flag, a message and the order's extData. It shows a toast unless
 * the payment succeeded, then closes the activity.
 */
package com.weltefen.demo.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solneto.xbqcore.base.WxPayResultEvent;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.LayoutIds;

import org.greenrobot.eventbus.EventBus;

import unnamed.ToastUtils;
import unnamed.PrefsHelper;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Re-registers the app id whenever WeChat broadcasts a refresh. It uses api, which is assigned
     * before the receiver is registered.
     */
    BroadcastReceiver wxAppRegisterReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            api.registerApp(PrefsHelper.getSysConfig(SysConfigEnum.WX_APPID));
        }
    };

    private void registerWxApp() {
        String wxappId = PrefsHelper.getSysConfig(SysConfigEnum.WX_APPID);
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, wxappId, true);
        api.registerApp(wxappId);
        // Registered only after api exists, so onReceive never sees it null.
        registerReceiver(wxAppRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityWxentry);
        registerWxApp();
        // registerWxApp must come first because it assigns api.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onCreate.
        unregisterReceiver(wxAppRegisterReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        // The same api handles re-delivered intents when the activity is reused.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {


        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp instanceof PayResp) {
                // The extData given with the pay request comes back here and is passed unchanged
                // in every event, so a subscriber can tell which order it concerns.
                String extData = ((PayResp) resp).extData;
                int errCode = resp.errCode;

                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    // Success carries an empty message. Only failures carry text.
                    EventBus.getDefault().post(new WxPayResultEvent(true, "", extData));
                } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
                    ToastUtils.show("支付失败");
                    EventBus.getDefault().post(new WxPayResultEvent(false, "支付失败", extData));
                } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastUtils.show("用户取消");
                    EventBus.getDefault().post(new WxPayResultEvent(false, "用户取消", extData));
                } else {
                    ToastUtils.show("支付失败");
                    EventBus.getDefault().post(new WxPayResultEvent(false, "支付失败", extData));
                }
            }

            // Closes for any pay-type response, including one that is not a PayResp and so posts
            // no event. Other types keep the activity open.
            finish();
        }
    }

}
