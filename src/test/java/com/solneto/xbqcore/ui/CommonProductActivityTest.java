package com.solneto.xbqcore.ui;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.databinding.RvCommonProductBinding;
import com.solneto.xbqcore.base.TypedBindingViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;
import unnamed.PrefsHelper;

import static com.solneto.xbqcore.ui.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonProductActivityTest {

    @After
    public void tearDown() {
        PayTestSupport.resetConfigs();
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private CommonProductActivity open() {
        CommonProductActivity.start(RuntimeEnvironment.getApplication(), null, FeatureEnum.MINGXIANG, "开通后畅听全部课程");
        CommonProductActivity activity = Robolectric.buildActivity(CommonProductActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.adapter.getData().size() > 0);
        return activity;
    }

    private RvCommonProductBinding row(CommonProductActivity activity, int position) {
        TypedBindingViewHolder<RvCommonProductBinding> holder = (TypedBindingViewHolder<RvCommonProductBinding>)
                activity.viewBinding.rvProducts.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.getItemBinding();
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
        assertEquals("￥18", first.tvPrice.getText().toString());
        assertEquals("￥30", first.tvOldPrice.getText().toString());
        assertEquals("✔ 冥想VIP，有效期1个月", first.tvFeatures.getText().toString());
        assertTrue(first.cbSelected.isChecked());
        // Alipay on, no WeChat app id: only the Alipay row
        assertEquals(View.VISIBLE, activity.viewBinding.layoutAlipay.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.layoutWxpay.getVisibility());

        row(activity, 1).layoutItem.performClick();
        waitFor(() -> row(activity, 1) != null && row(activity, 1).cbSelected.isChecked());
        assertFalse(activity.adapter.getData().get(0).isChecked());

        activity.viewBinding.btnSubmit.performClick();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        activity.viewBinding.etPhone.setText("13800000000");
        activity.adapter.getData().get(1).setChecked(false);
        activity.viewBinding.btnSubmit.performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // Alipay answers unpaid
        activity.adapter.getData().get(1).setChecked(true);
        activity.viewBinding.btnSubmit.performClick();
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        String unpaidOrder = activity.order.getOrderNo();
        assertFalse(activity.isFinishing());

        // The user pays: the order is paid on the server and Alipay answers paid
        PayTask.setNextAnswer(Collections.singletonMap("resultStatus", "9000"));
        activity.viewBinding.btnSubmit.performClick();
        waitFor(() -> !activity.order.getOrderNo().equals(unpaidOrder));
        assertTrue(StubServer.payOrder(activity.order.getOrderNo()));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.MINGXIANG));
    }
}
