/*
 * Exercises SampleFragment's three buttons and its LRU cache when a download cannot succeed. Each
 * click queues work on AppExecutors' one-thread I/O executor, and clickAndWait queues a latch
 * behind it, so the test resumes only after that work has run. Outcomes are read from the log
 * lines tagged xbq, in click order, and from the fragment's cache. tearDown removes the proxy
 * properties the test sets, because system properties outlive a test in the same JVM.
 */
package com.solneto.mingxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.solneto.xbqcore.base.AppExecutors;

import stubserver.StubServer;
import unnamed.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class SampleFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    /** Clicks a button and waits (bounded) for its work on the one-thread I/O executor. */
    private static void clickAndWait(FragmentActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        CountDownLatch done = new CountDownLatch(1);
        // The executor runs one task at a time in order, so this countdown runs only after
        // whatever the click queued. The 20 s bound fails the test instead of letting it hang.
        AppExecutors.runDbIO(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void downloadFailsHereSoOpenAndRemoveFindNoEntry() throws Exception {
        // Outside hosts go through a proxy port nothing listens on: the download fails at once
        // and never leaves this machine.
        int closedPort;
        // Port 0 lets the OS pick a free port. Closing the socket at once leaves that port with no
        // listener, so every proxied connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        Utils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SampleFragment fragment = new SampleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        clickAndWait(activity, R.id.button1);
        clickAndWait(activity, R.id.button2);
        clickAndWait(activity, R.id.button3);

        List<String> logs = new ArrayList<>();
        // Log lines are collected in order: index 0 comes from the download, 1 from open and 2
        // from remove, matching the three clicks.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("xbq")) {
            logs.add(item.msg);
        }
        assertTrue(logs.toString(), logs.get(0).startsWith("download: ") && logs.get(0).contains("下载失败"));
        assertEquals("open: no entry", logs.get(1));
        assertEquals("remove: no entry", logs.get(2));
        // A failed download leaves nothing in the cache under the encoded URL key.
        assertNull(fragment.getLruCache().get(UrlUtils.encodeUrl("http://downsc.chinaz.net/files/download/sound1/201309/3582.mp3")));

        // an edit of the entry still open: the download leaves it alone
        fragment.getLruCache().edit(UrlUtils.encodeUrl("http://downsc.chinaz.net/files/download/sound1/201309/3582.mp3"));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        clickAndWait(activity, R.id.button1);
        // While the edit still holds the entry, a fourth download logs that the entry is busy. It
        // is the fourth xbq line, at index 3.
        assertEquals("download: entry busy", ShadowLog.getLogsForTag("xbq").get(3).msg);
    }
}
