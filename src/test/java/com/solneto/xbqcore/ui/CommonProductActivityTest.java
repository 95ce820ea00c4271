/*
 * Drives CommonProductActivity, the purchase screen for the MINGXIANG feature, through an Alipay
 * purchase, a WeChat purchase, and recovery from the back-button dialog. Each test logs in through
 * PayTestSupport with configs whose two arguments decide which payment rows show, then opens the
 * screen and waits for its products. A purchase completes only once the server knows the order is
 * paid; the activity then finishes with RESULT_OK and the feature is saved. tearDown resets the
 * configs and stops Koin.
 */
package com.solneto.xbqcore.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.databinding.RvCommonProductBinding;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.weltefen.demo.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

import stubserver.StubServer;
import unnamed.PrefsHelper;

import static com.solneto.xbqcore.ui.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonProductActivityTest {

    @After
    public void tearDown() {
        PayTestSupport.resetConfigs();
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private CommonProductActivity open() {
        // start() records the intent on the shadow application, and the activity is built from
        // that same intent so it gets start's extras.
        CommonProductActivity.start(RuntimeEnvironment.getApplication(), null, FeatureEnum.MINGXIANG, "开通后畅听全部课程");
        CommonProductActivity activity = Robolectric.buildActivity(CommonProductActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Products load in the background, so the test waits for them.
        waitFor(() -> activity.adapter.getData().size() > 0);
        return activity;
    }

    private RvCommonProductBinding row(CommonProductActivity activity, int position) {
        // A row that has not been laid out has no holder; returning null lets waitFor try again.
        TypedBindingViewHolder<RvCommonProductBinding> holder = (TypedBindingViewHolder<RvCommonProductBinding>)
                activity.viewBinding.rvProducts.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.getItemBinding();
    }

    private static boolean logged(String message) {
        // Compares whole log messages, not prefixes.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void buyVipWithAlipay() {
        PayTestSupport.loginWithConfigs("", false);
        CommonProductActivity activity = open();
        assertEquals("购买冥想VIP", activity.getTitle().toString());
        assertEquals("开通后畅听全部课程", activity.viewBinding.tvBuyDesc.getText().toString());
        assertEquals(3, activity.adapter.getData().size());
        RvCommonProductBinding first = row(activity, 0);
        assertEquals("月度会员", first.tvName.getText().toString());
        // The first product shows its name, current price, old price and features, and starts
        // selected.
        assertEquals("￥18", first.tvPrice.getText().toString());
        assertEquals("￥30", first.tvOldPrice.getText().toString());
        assertEquals("✔ 冥想VIP，有效期1个月", first.tvFeatures.getText().toString());
        assertTrue(first.cbSelected.isChecked());
        // Alipay on, no WeChat app id: only the Alipay row
        assertEquals(View.VISIBLE, activity.viewBinding.layoutAlipay.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.layoutWxpay.getVisibility());

        // Tapping row 1 moves the selection away from row 0; the wait covers the rebind.
        row(activity, 1).layoutItem.performClick();
        waitFor(() -> row(activity, 1) != null && row(activity, 1).cbSelected.isChecked());
        assertFalse(activity.adapter.getData().get(0).isChecked());

        activity.viewBinding.btnSubmit.performClick();
        // With no phone number, the phone check fails before the product check is reached.
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        activity.viewBinding.etPhone.setText("13800000000");
        // Unchecking the item on the data leaves no product selected.
        activity.adapter.getData().get(1).setChecked(false);
        activity.viewBinding.btnSubmit.performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // Alipay answers unpaid
        activity.adapter.getData().get(1).setChecked(true);
        // Submitting creates an order; the toast and the activity staying open show that it was
        // not paid.
        activity.viewBinding.btnSubmit.performClick();
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        String unpaidOrder = activity.order.getOrderNo();
        assertFalse(activity.isFinishing());

        // The user pays: the order is paid on the server and Alipay answers paid
        PayTask.setNextAnswer(Collections.singletonMap("resultStatus", "9000"));
        activity.viewBinding.btnSubmit.performClick();
        // A new order number shows that this submit created a second order.
        waitFor(() -> !activity.order.getOrderNo().equals(unpaidOrder));
        // The server is told the order is paid only after Alipay's answer, so the activity
        // finishing shows that it keeps querying the order.
        assertTrue(StubServer.payOrder(activity.order.getOrderNo()));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.MINGXIANG));
    }

    @Test
    public void buyVipWithWechatPay() {
        PayTestSupport.loginWithConfigs("wxstubappid", true);
        CommonProductActivity activity = open();
        // Alipay off, a WeChat app id: only the WeChat row, chosen
        assertEquals(View.GONE, activity.viewBinding.layoutAlipay.getVisibility());
        assertEquals(View.VISIBLE, activity.viewBinding.layoutWxpay.getVisibility());
        activity.viewBinding.layoutWxpay.performClick();
        activity.viewBinding.etPhone.setText("13800000000");
        activity.viewBinding.btnSubmit.performClick();
        // WeChat is not installed here: the SDK refuses the PayReq
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // These log lines show the WeChat SDK was created with the configured app id and refused
        // the send.
        assertTrue(logged("createWXAPI, appId = wxstubappid, checkSignature = true"));
        assertTrue(logged("sendReq failed for wechat app signature check failed"));
        assertEquals(PayTypeEnum.WXPAY_APP, activity.order.getPayType());
        String orderNo = activity.order.getOrderNo();

        // A query the server answers with a failure ends polling and shows its message
        PayTestSupport.wxPaid("no-such-order");
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The user paid in WeChat: the server knows, WeChat calls WXPayEntryActivity back
        assertTrue(StubServer.payOrder(orderNo));
        WXPayEntryActivity entry = PayTestSupport.wxPaid(orderNo);
        // The WeChat callback activity finishes itself after passing on the result.
        assertTrue(entry.isFinishing());
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.MINGXIANG));
    }

    @Test
    public void backButton_opensRecoverVip_andClosesAfterRecovery() {
        PayTestSupport.loginWithConfigs("", false);
        CommonApiService api = HttpUtils.getService(CommonApiService.class);
        // A yearly order is paid before the screen opens, so recovery has something to find.
        String orderNo = api.confirmOrder(new ConfirmOrderDto("MX_YEAR", PayTypeEnum.ALIPAY_APP,
                "13800000000", "", BigDecimal.ZERO, "")).getData().getOrderNo();
        assertTrue(StubServer.payOrder(orderNo));
        CommonProductActivity activity = open();
        // Back opens the recovery dialog instead of closing the screen.
        activity.viewBinding.btnBack.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        ((EditText) dialog.findViewById(R.id.et_order_no)).setText(orderNo);
        dialog.findViewById(R.id.btn_recover).performClick();
        waitFor(activity::isFinishing);
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.MINGXIANG));
    }
}
