/*
 * Makes one end-to-end pass through the app. It starts the stub server and points the base-URL
 * property at it, then launches the welcome activity and taps agree if the consent dialog shows.
 * After that it follows every activity the app starts and, on the last screen, clicks each bottom
 * tab found. After each step, settle lets background work and the main looper progress, and save
 * draws the decor view into a numbered PNG.
 */
package com.solneto.mingxiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start (README): launches the manifest's launcher under Robolectric against the server
 * stand-in, goes where a user would (agrees to the privacy terms, opens each tab) and saves a PNG
 * of each screen it reaches under target/screens/. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final File dir = new File("target/screens");
    private int count;

    @After
    public void tearDown() {
        // Stopping Koin and the server after the run keeps the next test from inheriting either.
        ContextFunctionsKt.stopKoin();
        StubServer.stop();
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
        dir.mkdirs();

        // visible() attaches the window so views get a size; save skips views still 0×0.
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        settle();
        save(screen.getWindow().getDecorView(), "welcome");
        // The dialog may be absent if agreement was already stored, hence the null and isShowing
        // check.
        Dialog gate = ShadowDialog.getLatestDialog();
        if (gate != null && gate.isShowing()) {
            save(gate.getWindow().getDecorView(), "privacy-agreement");
            gate.findViewById(R.id.btn_agree).performClick();
        }
        Intent next;
        // Each call waits up to ten settles, about 20 seconds, for a started activity; null ends
        // the walk.
        while ((next = waitForNextActivity()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().visible().get();
            settle();
            save(screen.getWindow().getDecorView(), type.getSimpleName());
        }
        // Tabs are looked up on the last screen reached; a missing id is skipped rather than
        // failing.
        for (int tab : new int[] {R.id.tab_xinli_zixun, R.id.tab_me, R.id.tab_mingxiang}) {
            View button = screen.findViewById(tab);
            if (button != null) {
                button.performClick();
                settle();
                save(screen.getWindow().getDecorView(), screen.getResources().getResourceEntryName(tab));
            }
        }
    }

    /** Runs the main looper while background work (network, timers) goes on, for about two seconds. */
    private void settle() throws InterruptedException {
        // Twenty rounds of a 100 ms real sleep plus 100 ms of looper time give about 2 s of each,
        // so threads and delayed main-thread posts both progress.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Intent waitForNextActivity() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            settle();
        }
        return null;
    }

    private void save(View root, String name) throws IOException {
        // createBitmap rejects zero sizes, so a view not laid out is skipped and takes no number.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // count rises before use, so the first screen becomes 01-welcome.png and file names sort
        // in visit order.
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen saved: " + file);
    }
}
