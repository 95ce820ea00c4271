/*
 * Drives the change-password, feedback and about screens, each added alone to a bare activity by
 * the shared helpers, and checks what they show, what they toast and what they send to the HTTP
 * server started once for the class. The password and feedback tests first register a fresh
 * account, so no two runs share a user. Toasts that follow a server reply are awaited by running
 * the main looper. After each test the config store is emptied and Koin is stopped, so no test
 * sees another's configs or injected objects.
 */
package com.solneto.mingxiang.ui.mine;

import static com.solneto.mingxiang.ui.mine.UserTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.solneto.mingxiang.databinding.CmFragmentChangePasswordBinding;
import com.solneto.mingxiang.databinding.FragmentAboutBinding;
import com.solneto.mingxiang.databinding.FragmentFeedbackBinding;
import com.solneto.mingxiang.ui.common.ChangePasswordFragment;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.ui.DevInfoActivity;
import com.xiwei.hesleep.R;

import com.solneto.xbqad.csj.TTAdManagerHelper;
import com.solneto.xbqcore.net.BaseDto;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;
import unnamed.ConfigStore;
import unnamed.PrefsHelper;

/** Change password, feedback and about, each hosted alone. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test builds an API service, so every service built later reads the
        // server's base URL from the system property.
        startServer();
    }

    @After
    public void tearDown() {
        // Emptied because the about test writes configs that switch ads on, which would otherwise
        // carry over into later tests.
        ConfigStore.instance.saveConfigs(Collections.emptyMap());
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @Test
    public void changePasswordChecksThenAsksTheServer() {
        String user = loggedInUser();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        FragmentActivity activity = host(fragment);
        CmFragmentChangePasswordBinding b = fragment.getViewBinding();
        // Each row holds the old, new and confirm password and the name of the string resource the
        // fragment must toast. Each row leaves one field empty or mismatched, so the fragment's
        // own checks stop it before any request is sent.
        String[][] steps = {{"", "n", "n", "password_cannot_be_empty"}, {"pw1", "", "n", "new_password_cannot_be_empty"},
                {"pw1", "n", "", "confirm_password_cannot_be_empty"}, {"pw1", "n", "m", "twice_password_is_not_the_same"}};
        for (String[] s : steps) {
            b.etOldPassword.setText(s[0]);
            b.etNewPassword.setText(s[1]);
            b.etConfirmPassword.setText(s[2]);
            click(b.btnChangePassword);
            // The resource id is looked up by name at run time, which lets the rows stay plain
            // strings.
            int id = activity.getResources().getIdentifier(s[3], "string", activity.getPackageName());
            assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // The new password is still "n" from the last row, so with confirm set to "n" the local
        // checks pass and the server rejects the wrong old password.
        b.etOldPassword.setText("bad");
        b.etConfirmPassword.setText("n");
        click(b.btnChangePassword);
        // Polled rather than asserted at once because the toast appears only after the server's
        // reply reaches the main thread.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        b.etOldPassword.setText("pw1");
        click(b.btnChangePassword);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with "n" proves the server stored the new password.
        assertTrue(api().login(new RegisterUserDto(user, "n")).success());
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        String user = loggedInUser();
        FeedbackFragment fragment = new FeedbackFragment();
        host(fragment);
        FragmentFeedbackBinding b = fragment.getViewBinding();
        // Submitting with empty fields must be refused with the empty-content toast.
        click(b.submitButton);
        waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        b.titleEditText.setText("建议");
        b.contentEditText.setText("多一些白噪音");
        click(b.submitButton);
        waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // StubState is package-private: its Feedback's public fields are read by reflection.
        Object last = StubServer.feedbacks().get(StubServer.feedbacks().size() - 1);
        String got = "";
        // Builds "/user/title/content" so that a single assertion covers all three fields in
        // order.
        for (String field : new String[] {"userName", "title", "content"}) {
            got += "/" + last.getClass().getField(field).get(last);
        }
        assertEquals("/" + user + "/建议/多一些白噪音", got);
    }

    @Test
    public void aboutShowsTheAppAndOpensDevInfo() throws Exception {
        // The server's configs are reused with ads switched on and saved to both prefs and
        // ConfigStore before the SDK is initialised, so the fragment's banner makes a real ad
        // request.
        Map<String, String> configs = api().configs(new BaseDto()).getData();
        configs.put("adEnabled", "true");
        configs.put("adAppId", "5000000");
        PrefsHelper.saveConfigs(configs);
        ConfigStore.instance.saveConfigs(configs);
        TTAdManagerHelper.initAds(RuntimeEnvironment.getApplication());
        AboutFragment fragment = new AboutFragment();
        FragmentActivity activity = host(fragment);
        FragmentAboutBinding b = fragment.getViewBinding();
        String name = activity.getString(R.string.app_name);
        // The icon must be the drawable created from the launcher mipmap.
        assertEquals(R.mipmap.ic_launcher, shadowOf(b.tvAppIcon.getDrawable()).getCreatedFromResId());
        // The description is the resource text with its APP_NAME placeholder replaced by the app
        // name.
        assertEquals(activity.getString(R.string.app_description).replace("APP_NAME", name), b.tvAppDesc.getText().toString());
        assertTrue(b.tvAppDesc.getText().toString().contains(name));
        assertEquals("客服QQ：" + configs.get("kefuQQ"), b.tvKefuqq.getText().toString());
        assertEquals("版本号：V1.0.0", b.tvAppVersion.getText().toString());
        // The stand-in was asked and answered that it has no ad.
        assertTrue(ShadowLog.getLogsForTag("TTExpressBannerView").get(0).msg.startsWith("onError"));
        // With no ad returned, the banner adds no child views.
        assertEquals(0, b.bannerView.getChildCount());
        // Tapping the icon starts DevInfoActivity, which the shadow application records as its
        // next started activity.
        click(b.tvAppIcon);
        assertEquals(DevInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
