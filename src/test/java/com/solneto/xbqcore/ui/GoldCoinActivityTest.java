/*
 * Tests the gold-coin purchase screen against the stub server. Each test first logs a fresh user
 * in with chosen server configs, then starts GoldCoinActivity and waits until the product list has
 * loaded. It then submits an order and drives the payment result. The Alipay path answers through
 * PayTask's queued result, while the WeChat path answers only through the forged callback
 * activity. Both expect the screen to finish with RESULT_OK and the GOLD_COIN feature to be
 * stored. tearDown puts the server configs back and stops Koin, so one test's state does not reach
 * the next.
 */
package com.solneto.xbqcore.ui;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.solneto.xbqcore.constants.FeatureEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;
import unnamed.PrefsHelper;

import static com.solneto.xbqcore.ui.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoldCoinActivityTest {

    @After
    public void tearDown() {
        PayTestSupport.resetConfigs();
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @Test
    public void buyGoldCoins() {
        // No WeChat app id, and Alipay left enabled.
        PayTestSupport.loginWithConfigs("", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldCoinActivity.class)
                .putExtra("title", "金币充值").putExtra("buyDesc", "金币可兑换课程");
        GoldCoinActivity activity = Robolectric.buildActivity(GoldCoinActivity.class, intent).setup().get();
        // The product list loads in the background, so this pumps the main looper until the
        // adapter has entries.
        waitFor(() -> activity.adapter.getData().size() > 0);
        assertEquals("金币充值", activity.getTitle().toString());
        assertEquals("金币可兑换课程", activity.viewBinding.tvBuyDesc.getText().toString());
        // Index 1 is the second of the exactly two entries, checked on the next line.
        assertEquals("600金币", activity.adapter.getData().get(1).getData().getName());
        assertEquals(2, activity.adapter.getData().size());

        activity.viewBinding.etPhone.setText("13800000000");
        activity.viewBinding.btnSubmit.performClick();
        // The first submit comes before any answer is queued on PayTask; it ends in the 用户取消 toast
        // and leaves the screen open.
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        // Kept so the test can tell when the second submit has placed a new order.
        String unpaidOrder = activity.confirmOrder.getOrderNo();
        assertFalse(activity.isFinishing());

        PayTask.setNextAnswer(Collections.singletonMap("resultStatus", "9000"));
        activity.viewBinding.btnSubmit.performClick();
        // A changed order number shows that the second submit made its own order instead of
        // reusing the cancelled one.
        waitFor(() -> !activity.confirmOrder.getOrderNo().equals(unpaidOrder));
        // The 9000 status alone has not finished the screen at this point; the server is also told
        // the order is paid, and payOrder returns true for an order it knows.
        assertTrue(StubServer.payOrder(activity.confirmOrder.getOrderNo()));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.GOLD_COIN));
    }

    @Test
    public void buyGoldCoinsWithWechatPay() {
        // A non-empty WeChat app id, so the WeChat route can be chosen below.
        PayTestSupport.loginWithConfigs("wxstubappid", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldCoinActivity.class);
        GoldCoinActivity activity = Robolectric.buildActivity(GoldCoinActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getData().size() > 0);
        // Picks WeChat as the pay route before submitting.
        activity.viewBinding.layoutWxpay.performClick();
        activity.viewBinding.etPhone.setText("13800000000");
        activity.viewBinding.btnSubmit.performClick();
        // WeChat is not installed here: the SDK refuses the PayReq and the screen says so
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // A query the server answers with a failure ends polling and shows its message
        PayTestSupport.wxPaid("no-such-order");
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The user paid in WeChat: the server knows, WeChat calls WXPayEntryActivity back
        String orderNo = activity.confirmOrder.getOrderNo();
        assertTrue(StubServer.payOrder(orderNo));
        PayTestSupport.wxPaid(orderNo);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.GOLD_COIN));
    }
}
