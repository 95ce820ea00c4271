/*
 * Runs the counsellors tab in a bare FragmentActivity against the stub server and waits for its
 * asynchronous loads by polling. The tests cover the three-entry list, the failure toast, tapping
 * an entry for the detail panel, and the service-assurance dialog.
 */
package com.solneto.mingxiang.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The counsellors tab against the server stand-in (a plain Application: the tab needs no Koin). */
@RunWith(RobolectricTestRunner.class)
public class ZixunshiListFragmentTest {

    /**
     * Root view of the fragment most recently attached by open; a second open replaces it.
     */
    private View root;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @Before
    public void setUp() {
        // ToastUtils and other library helpers read Utils.getApp, so the library is bound to each
        // test's Application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Restarts the server that one test stops, since the class-level start runs only once.
        StubServer.start();
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private void open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZixunshiListFragment fragment = new ZixunshiListFragment();
        // commitNow attaches the fragment synchronously, so requireView succeeds on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart (about 2 s), running due main-looper tasks each round
        // without moving the clock. The final assert fails the test on timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listComesFromTheServer_andAFailureShowsItsMessage() throws Exception {
        open();
        RecyclerView list = root.findViewById(R.id.rv_zixunshi);
        // Three children means the stub server's three counsellors are bound.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("林老师", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("婚姻家庭咨询师", text(list.getChildAt(1), R.id.tv_title));

        // With the server stopped, a fresh fragment's request fails and a toast with the expected
        // prefix appears.
        StubServer.stop();
        open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
    }

    @Test
    public void tappingACounsellorShowsTheDetail() throws Exception {
        open();
        RecyclerView list = root.findViewById(R.id.rv_zixunshi);
        waitFor(() -> list.getChildCount() == 3);
        // Clicking the second row fills and shows the detail panel for that counsellor.
        list.getChildAt(1).performClick();
        waitFor(() -> root.findViewById(R.id.layout_detail).getVisibility() == View.VISIBLE);
        assertEquals("陈老师", text(root, R.id.tv_detail_name));
        assertEquals("帮助来访者改善沟通方式，重建信任。", text(root, R.id.tv_detail_detail));
    }

    @Test
    public void serviceAssuranceDialog_listsTheItemsAndTheQq() throws Exception {
        // Fetches the configs from the server directly and stores them, so the dialog's QQ line
        // has a value.
        PrefsHelper.saveConfigs(HttpUtils.getService(CommonApiService.class).configs(new BaseDto()).getData());
        open();
        // Once the list is in, the loading dialog has come and gone.
        RecyclerView list = root.findViewById(R.id.rv_zixunshi);
        waitFor(() -> list.getChildCount() == 3);
        // Opens the dialog twice and closes it once with each button, checking that both dismiss
        // it.
        for (int button : new int[]{R.id.btn_close, R.id.btn_i_know}) {
            root.findViewById(R.id.btn_service_assurance).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            RecyclerView items = dialog.findViewById(R.id.recyclerview);
            // The dialog's list also loads asynchronously, so it is polled for its three items.
            waitFor(() -> items.getChildCount() == 3);
            // Row index 1 is the second item, so its order label reads "2".
            assertEquals("2", text(items.getChildAt(1), R.id.assurance_order));
            assertEquals("保障二", text(items.getChildAt(1), R.id.assurance_title));
            assertEquals("保障二的说明。", text(items.getChildAt(1), R.id.assurance_desc));
            assertEquals("客服QQ：10000", text(dialog.getWindow().getDecorView(), R.id.tv_kefuqq));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
