/*
 * Builds DevInfoActivity through its full setup lifecycle and reads the text shown in tv_info. It
 * checks that the text holds Build.MODEL and a fixed package string. It then clicks share and
 * checks the intent sent, and clicks back and checks that the activity finishes.
 */
package com.solneto.xbqcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.solneto.xbqcore.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevInfoActivityTest {
    /**
     * Koin keeps one global context for the whole JVM, so it is stopped after each test and the
     * next test starts with none.
     */
    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void showsDeviceInfoSharesItAndGoesBack() {
        DevInfoActivity activity = Robolectric.buildActivity(DevInfoActivity.class).setup().get();
        String info = ((TextView) activity.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info, info.contains(Build.MODEL) && info.contains("com.xiwei.hesleep"));

        // Share must start a chooser whose EXTRA_INTENT is an ACTION_SEND carrying exactly the
        // text shown on screen.
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(info, send.getStringExtra(Intent.EXTRA_TEXT));

        // Back only finishes the activity; isFinishing turns true at once, with no looper idling.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
