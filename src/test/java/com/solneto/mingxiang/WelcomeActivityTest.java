/*
 * Tests the welcome screen against the stub server. Agreeing leads to MainActivity with the
 * server's configs stored, even when the server is down. Refusing finishes the activity with no
 * next screen. launch clicks the chosen button and polls until an activity starts or the welcome
 * screen finishes.
 */
package com.solneto.mingxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solneto.xbqcore.constants.SysConfigEnum;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once for the class; the base-URL property points the app at the stub server.
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
        // Starting again after each test undoes the stop in the server-failure test, since the
        // class-level start runs only once.
        StubServer.start();
    }

    private static Intent launch(WelcomeActivity activity, boolean agree) throws InterruptedException {
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(agree ? R.id.btn_agree : R.id.btn_disagree).performClick();
        // Up to 50 rounds of 100 ms looper time and a 100 ms sleep, about 5 s in all, so the
        // background config request can finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A finishing activity with no started intent returns null, which is what refusing
            // produces.
            if (next != null || activity.isFinishing()) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void passesTheGateStoresTheConfigsAndOpensTheMainScreen() throws Exception {
        // Set before launch so the config request returns this value.
        StubServer.setConfig("kefuQQ", "24680");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("冥想睡眠", ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());

        Intent next = launch(activity, true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("24680", PrefsHelper.getConfig(SysConfigEnum.KEFU_QQ));
    }

    @Test
    public void goesOnWithTheLastLoginsConfigsWhenTheServerFails() throws Exception {
        // Stopped before building, so the config request fails from the start.
        StubServer.stop();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = launch(activity, true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingTheGateClosesTheApp() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(launch(activity, false));
        assertTrue(activity.isFinishing());
    }
}
