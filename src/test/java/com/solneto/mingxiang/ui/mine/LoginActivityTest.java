/*
 * Registers a fresh account through LoginActivity and logs in with it against StubServer, which
 * UserTests' startServer brings up once for the class. After each step the test checks the
 * screen's result and the login that PrefsHelper stores. Koin is stopped afterwards so the next
 * Application starts its own container.
 */
package com.solneto.mingxiang.ui.mine;

import static com.solneto.mingxiang.ui.mine.UserTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.solneto.mingxiang.ui.common.LoginActivity;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private static void fill(Activity a, String user, String password) {
        ((EditText) a.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void registerAndLoginAgainstTheServer() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // nanoTime makes the user name new on every run, so registration cannot clash with an
        // account the server already holds.
        String user = "u" + System.nanoTime();
        fill(a, user, "");
        // An empty password is rejected before any request is made, so the toast is checked at
        // once without waiting.
        click(a.findViewById(R.id.btn_login));
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());

        fill(a, user, "pw1");
        click(a.findViewById(R.id.btn_register));
        // A successful registration finishes the screen with RESULT_OK and leaves that user logged
        // in.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(user, PrefsHelper.getLoginData().getUserId());

        // Logging out first makes the next attempts start with no stored login.
        PrefsHelper.logout();
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(a, user, "wrong");
        click(a.findViewById(R.id.btn_login));
        // A wrong password keeps the screen open and stores no login. The toast only arrives after
        // the server answers, hence the wait.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(PrefsHelper.isLoggedIn());

        fill(a, user, "pw1");
        click(a.findViewById(R.id.btn_login));
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(PrefsHelper.isLoggedIn());
    }
}
