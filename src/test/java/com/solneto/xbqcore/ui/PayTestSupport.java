/*
 * Shared setup for the pay tests. loginWithConfigs must run first: it starts the stub server,
 * points the xbq.base.url system property at it, and leaves a logged-in user and the server
 * configs in PrefsHelper. waitFor pumps the main looper while background network calls post their
 * results. wxCallback forges the intent that WeChat's SDK would send to an app callback activity,
 * and wxPaid uses it for a successful PayResp. resetConfigs puts back an empty WeChat app id and
 * Alipay enabled.
 */
package com.solneto.xbqcore.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weltefen.demo.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.PrefsHelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server stand-in, a logged-in user with the server's configs, and WeChat's callbacks. */
public final class PayTestSupport {

    /** Starts the stand-in, sets its configs, logs a new user in and stores the configs. */
    public static void loginWithConfigs(String wxAppId, boolean disableAlipay) {
        StubServer.start();
        // Set before any service is fetched, so the base URL is the stub server's by the time
        // HttpUtils.getService runs below.
        System.setProperty("xbq.base.url", StubServer.baseUrl());
        Utils.init(RuntimeEnvironment.getApplication());
        StubServer.setConfig("wxappId", wxAppId);
        StubServer.setConfig("disableAlipay", String.valueOf(disableAlipay));
        CommonApiService api = HttpUtils.getService(CommonApiService.class);
        // A name such as u123456789 is new on every call, so register never clashes with users
        // made by earlier tests on the same running server.
        String user = "u" + System.nanoTime();
        // The same name and password are then used for login; registering fails the test at once
        // if the server rejects it.
        assertTrue(api.register(new RegisterUserDto(user, "pw1")).success());
        DataResponse<LoginVO> login = api.login(new RegisterUserDto(user, "pw1"));
        PrefsHelper.saveLoginVO(login.getData());
        PrefsHelper.saveConfigs(api.configs(new BaseDto()).getData());
    }

    public static void resetConfigs() {
        StubServer.setConfig("wxappId", "");
        StubServer.setConfig("disableAlipay", "false");
    }

    /** Runs the main looper until the condition holds (background calls post their results). */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of 15 s. Each round idles 20 ms of looper time and sleeps 20 ms of real time,
        // so there are at most about 375 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Checked only after the condition was found false, so a condition that already holds
            // returns at once; past the deadline the test fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            // advances the main looper's clock too, so layout frames run
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives background threads time to finish and post to the main
                // looper before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** WeChat reports the order paid: its callback activity, started with a successful PayResp. */
    public static WXPayEntryActivity wxPaid(String orderNo) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // extData carries the order number, so the callback names the order that was paid;
        // GoldCoinActivityTest passes an unknown number to get a server failure.
        resp.extData = orderNo;
        return Robolectric.buildActivity(WXPayEntryActivity.class,
                wxCallback(WXPayEntryActivity.class, resp)).setup().get();
    }

    /** The intent WeChat opens the app's callback activity with, carrying resp (SDK's own channel). */
    public static Intent wxCallback(Class<?> entryActivity, BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response is written into a bundle the same way the SDK reads it back in the callback
        // activity.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entryActivity.getName();
        args.bundle = bundle;
        // The SDK starts the target activity itself; Robolectric only records that start, and the
        // recorded intent is taken back next.
        MMessageActV2.send(app, args);
        // getNextStartedActivity removes the intent from the recorded queue, so later checks of
        // started activities do not see it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }
}
