/*
 * Tests that WXEntryActivity, opened by the forged WeChat callback from PayTestSupport.wxCallback,
 * shows a toast for each kind of response and finishes. A cancelled PayResp gives 用户取消. A
 * mini-program response shows its extMsg unchanged.
 */
package com.weltefen.demo.wxapi;


import com.blankj.utilcode.util.Utils;
import com.solneto.xbqcore.ui.PayTestSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    /**
     * Each call builds a new activity, so each response arrives in its own onCreate.
     */
    private WXEntryActivity callBack(BaseResp resp) {
        return Robolectric.buildActivity(WXEntryActivity.class,
                PayTestSupport.wxCallback(WXEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void payAndMiniProgramResults_areShownAsToasts() {
        // Initialised here because this test does not call loginWithConfigs, which does it for the
        // pay tests.
        Utils.init(RuntimeEnvironment.getApplication());
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(callBack(pay).isFinishing());
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());

        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.errCode = BaseResp.ErrCode.ERR_OK;
        mini.extMsg = "支付完成";
        assertTrue(callBack(mini).isFinishing());
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
    }
}
