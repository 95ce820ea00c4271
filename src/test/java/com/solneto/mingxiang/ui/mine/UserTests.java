/*
 * Static helpers shared by the user-centre tests. They start the HTTP server and publish its URL,
 * build API services through HttpUtils, register and log in accounts, place paid orders, host
 * fragments, and drive the paused Robolectric main looper for clicks and waits. startServer must
 * run before api() is first used, and host must run before click or dialog have anything to act
 * on.
 */
package com.solneto.mingxiang.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.LoginVO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.PrefsHelper;

/** What the user-centre tests share: the server, an account, a hosted fragment, waiting. */
final class UserTests {
    /**
     * Private, so the class is never instantiated.
     */
    private UserTests() {
    }

    static void startServer() {
        StubServer.start();
        // The property is set from the started server's URL so that services built afterwards talk
        // to it.
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    static CommonApiService api() {
        return HttpUtils.getService(CommonApiService.class);
    }

    /** Registers a new user with password "pw1", logs in and stores the login; gives the user name. */
    static String loggedInUser() {
        // nanoTime makes the name unique for each call, so registering never collides with an
        // account from an earlier test.
        String user = "u" + System.nanoTime();
        // The register reply is not checked; only the login reply is kept.
        api().register(new RegisterUserDto(user, "pw1"));
        DataResponse<LoginVO> login = api().login(new RegisterUserDto(user, "pw1"));
        // The login data is saved to prefs so that the code under test sees a logged-in user.
        PrefsHelper.saveLoginVO(login.getData());
        return user;
    }

    /** An order for the VIP product, placed by whoever is logged in (or nobody) and paid. */
    static String paidOrder() {
        // Confirms an Alipay order for "MX_MONTH" with a zero amount, then has the server mark it
        // paid; the assertion fails the test if the server refuses.
        String orderNo = api().confirmOrder(new ConfirmOrderDto("MX_MONTH", PayTypeEnum.ALIPAY_APP, "13800000000", "",
                BigDecimal.ZERO, "")).getData().getOrderNo();
        assertTrue(StubServer.payOrder(orderNo));
        return orderNo;
    }

    /** Adds the fragment to a plain activity whose content view holds a NavController without a graph. */
    static FragmentActivity host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so it has a content view to
        // host into.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The controller is attached to the content view so that the fragment's nav-controller
        // lookup, which walks up its views, finds one.
        Navigation.setViewNavController(content, new NavHostController(activity));
        // commitNow runs the transaction at once, so the fragment's views and binding exist when
        // this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Clicks after the debounce time of the last click has passed. */
    static void click(View view) {
        // idleFor moves the paused looper's clock forward one second, so a click handler that
        // ignores taps made too soon after the previous one accepts this one; idle() afterwards
        // runs any work the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Five seconds of wall-clock time, because replies come from other threads that the looper
        // clock does not drive.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs posted main-thread work, then sleeps 20 ms to let background threads
            // make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt becomes an AssertionError, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    static AlertDialog dialog() {
        // The cast fails if the latest dialog is not an android.app.AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog's field and presses its positive button. */
    static void answer(int fieldId, String text) {
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        // Goes through click so the debounce wait applies to the dialog button as well.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
