/*
 * Checks MeFragment's account panel against StubServer. It covers what the panel shows logged out,
 * as an ordinary user and as VIP, plus logout, account deletion, VIP recovery and the two document
 * links. Helpers from UserTests host the fragment, create logged-in users and paid orders, and
 * call the api. Each open builds a new fragment in a new activity, so the panel reflects the
 * current PrefsHelper state. started reads the launches recorded by the most recently hosted
 * activity.
 */
package com.solneto.mingxiang.ui.mine;

import static com.solneto.mingxiang.ui.mine.UserTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.solneto.mingxiang.databinding.FragmentMeBinding;
import com.solneto.mingxiang.ui.common.LoginActivity;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.ui.WebviewActivity;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    /**
     * The activity hosting the latest fragment; open sets it, and started and the link test read
     * it.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        startServer();
    }

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    /**
     * Builds a new MeFragment on every call so the panel rereads login and VIP state. The returned
     * binding belongs to that new fragment.
     */
    private FragmentMeBinding open() {
        MeFragment fragment = new MeFragment();
        activity = host(fragment);
        return fragment.getViewBinding();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so successive calls read
        // successive launches in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsTheAccountState() {
        FragmentMeBinding b = open();
        assertEquals("未登录,点击登录", b.userIdText.getText().toString());
        // Logged out, the panel shows no VIP text and no exit button, and tapping the user id asks
        // for login.
        assertEquals("", b.vipInfoText.getText().toString());
        assertEquals(View.GONE, b.exitButtonWrapper.getVisibility());
        assertEquals(activity.getString(R.string.app_name), b.appNameText.getText().toString());
        assertEquals(R.mipmap.ic_launcher, shadowOf(b.appIconView.getDrawable()).getCreatedFromResId());
        click(b.userIdText);
        assertEquals(LoginActivity.class.getName(), started());

        // The panel's texts are checked after reopening, each time the account state changes.
        String user = loggedInUser();
        b = open();
        assertEquals(user, b.userIdText.getText().toString());
        assertEquals("普通用户", b.vipInfoText.getText().toString());
        assertEquals(View.VISIBLE, b.recoverVipLayout.getVisibility());

        // After a paid order, the user's features are fetched from the api and saved into
        // PrefsHelper. The reopened panel then shows VIP text and hides the recover entry.
        paidOrder();
        PrefsHelper.saveUserFeatures(api().userFeatures(new BaseDto()).getData());
        b = open();
        assertTrue(b.vipInfoText.getText().toString().startsWith("VIP用户("));
        assertEquals(View.GONE, b.recoverVipLayout.getVisibility());
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        loggedInUser();
        FragmentMeBinding b = open();
        assertEquals(View.VISIBLE, b.exitButtonWrapper.getVisibility());
        // Logout clears the login, resets the panel in place without reopening it, and sends the
        // user to LoginActivity.
        click(b.exitLoginButton);
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals("未登录,点击登录", b.userIdText.getText().toString());
        assertEquals(View.GONE, b.exitButtonWrapper.getVisibility());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void deleteAccountAsksThePasswordAndDeletesOnTheServer() {
        String user = loggedInUser();
        FragmentMeBinding b = open();
        int field = com.solneto.xbqcore.R.id.et_text;
        click(b.deleteAccountText);
        // The first dialog's positive button leads to the password prompt. An empty answer is
        // rejected locally and a wrong one only after the server replies; either way the account
        // stays logged in.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        answer(field, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        answer(field, "wrong");
        waitFor(() -> "注销失败，密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PrefsHelper.isLoggedIn());

        click(b.deleteAccountText);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // With pw1 the server deletes the account: the app logs out and opens LoginActivity, and a
        // later login with the same credentials fails.
        answer(field, "pw1");
        waitFor(() -> "成功注销账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), started());
        assertFalse(api().login(new RegisterUserDto(user, "pw1")).success());
    }

    @Test
    public void recoverVipMergesAPaidOrder() {
        // The order is paid before the user logs in, so any VIP state can only come from recovery.
        String orderNo = paidOrder();
        loggedInUser();
        FragmentMeBinding b = open();
        click(b.recoverVipLayout);
        AlertDialog d = dialog();
        // Pressing recover with no order number keeps the dialog open.
        click(d.findViewById(com.solneto.xbqcore.R.id.btn_recover));
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(com.solneto.xbqcore.R.id.et_order_no)).setText(orderNo);
        // With the paid order number the dialog closes and the MINGXIANG feature is saved. The
        // binding already on screen updates to VIP without reopening.
        click(d.findViewById(com.solneto.xbqcore.R.id.btn_recover));
        waitFor(() -> !d.isShowing());
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.MINGXIANG));
        assertTrue(b.vipInfoText.getText().toString().startsWith("VIP用户("));
    }

    @Test
    public void agreementAndPrivacyOpenTheWebView() throws Exception {
        FragmentMeBinding b = open();
        click(b.userAgreementLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:////android_asset/user_agreement.html", intent.getStringExtra("url"));
        // Opening the asset throws if user_agreement.html is not packaged, so this checks that the
        // page the link names exists.
        activity.getAssets().open("user_agreement.html").close();
        click(b.privacyPolicyLayout);
        intent = shadowOf(activity).getNextStartedActivity();
        // The privacy link carries the app name encoded by WebviewActivity.urlEncode, followed by
        // fixed gs and qq parameters.
        assertEquals("https://privacy.example/static/privacy/policy.html?n="
                + WebviewActivity.urlEncode(activity.getString(R.string.app_name)) + "&gs=Hesleep+Studio&qq=10000",
                intent.getStringExtra("url"));
    }
}
