/*
 * Receives callbacks from the WeChat Open SDK. It builds an IWXAPI with the app id stored under
 * the key "wxappId" and hands each incoming intent to handleIntent, which calls back onReq or
 * onResp. Pay and mini-program launch responses show a toast for failure or cancellation and then
 * close the activity. Other response types are ignored and leave it open.
 */
package com.weltefen.demo.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solneto.xbqcore.LayoutIds;

import unnamed.ToastUtils;
import unnamed.PrefsHelper;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWxentry);

        api = WXAPIFactory.createWXAPI(this, PrefsHelper.getString("wxappId", ""));
        // The SDK parses the launching intent and calls this object back synchronously.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Keeps getIntent pointing at the newest intent when the activity is reused.
        setIntent(intent);
        // api was assigned in onCreate, which always runs before onNewIntent.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are only logged.
        Log.d("lhp", "wx entry req:" + req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d("lhp", "onPayFinish, errCode = " + resp.errCode);
        // Response types other than these two neither toast nor finish.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                handlePayResult(resp);
                break;

            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                handleLaunchResult(resp);
                break;
        }
    }

    private void handlePayResult(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Payment success is only logged here. No result is forwarded to the rest of the
                // app.
                if (resp instanceof PayResp) {
                    Log.d("lhp", "after wxpay");

                }
                break;

            case BaseResp.ErrCode.ERR_COMM:
                ToastUtils.show("支付失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show("用户取消");
                break;

            default:
                ToastUtils.show("支付失败");
                break;
        }
        // Finishes after every error code so the placeholder screen closes.
        finish();
    }

    private void handleLaunchResult(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof WXLaunchMiniProgram.Resp) {
                    Log.d("lhp", "after launch mini program");
                    String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                    // The extMsg returned by the mini program is shown to the user as is.
                    ToastUtils.show(extMsg);
                }
                break;

            case BaseResp.ErrCode.ERR_COMM:
                ToastUtils.show("支付失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show("用户取消");
                break;

            default:
                ToastUtils.show("支付失败");
                break;
        }
        finish();
    }
}
