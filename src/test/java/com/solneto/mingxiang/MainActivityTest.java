/*
 * Robolectric tests for the main screen: bottom-tab navigation and double back, the play bar
 * following the player, and the countdown label. Each test builds the activity through start().
 * tearDown stops Koin so the next test's application can start it again. idle advances looper
 * time, so timer ticks and posted updates happen on demand.
 */
package com.solneto.mingxiang;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.solneto.mingxiang.databinding.ActivityMainBinding;
import com.solneto.mingxiang.event.ChangePlayerEvent;
import com.solneto.mingxiang.ui.home.PlayListDialog;
import com.solneto.mingxiang.ui.home.PlayMusicActivity;
import com.xiwei.hesleep.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.MultiAudioPlayer;
import unnamed.MusicSharePref;
import unnamed.PlayerUtils;
import unnamed.PlayTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    private static MainActivity launch() {
        return start().get();
    }

    /** The tab destinations' fragments come with other parts; a plain fragment stands in. */
    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The factory must be in place before setup(), because the activity's fragments are
        // created while it is created. A class that can't be instantiated becomes an empty
        // Fragment.
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                try {
                    return super.instantiate(classLoader, className);
                } catch (Fragment.InstantiationException e) {
                    return new Fragment();
                }
            }
        });
        // setup() runs create, start, postCreate and resume, and makes the activity visible.
        return controller.setup();
    }

    private static void idle(long millis) {
        // Advances main-looper time by millis and runs any task that falls due, without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tabsSwitchAndBackTwiceGoesToDesktop() {
        MainActivity activity = launch();
        ActivityMainBinding b = activity.getViewBinding();
        // The home tab is the start destination, and its tab button starts checked.
        assertEquals(R.id.mingxiangHomeFragment, activity.getNavController().getCurrentDestination().getId());
        assertTrue(b.tabMingxiang.isChecked());
        b.tabMe.performClick();
        assertEquals(R.id.meFragment, activity.getNavController().getCurrentDestination().getId());
        // Exactly one tab stays checked after a switch, and the bottom bar stays visible.
        assertTrue(b.tabMe.isChecked() && !b.tabMingxiang.isChecked() && !b.tabXinliZixun.isChecked());
        assertEquals(View.VISIBLE, b.bottomNavigation.getVisibility());

        // The first back press only shows a hint toast. The second, pressed at once, starts an
        // intent in the HOME category.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.click_twice_to_back_desktop), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        Intent home = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void playBarMirrorsThePlayer() throws Exception {
        // Saved before launch so the play bar fills from the last track when the activity is
        // created.
        KoinJavaComponent.get(MusicSharePref.class).saveLastMusic(TrackFixtures.ready(TrackFixtures.track(7, "Rain", false)));
        MainActivity activity = launch();
        ActivityMainBinding b = activity.getViewBinding();
        assertEquals("Rain", b.tvMusicTitle.getText().toString());
        assertEquals(activity.getString(R.string.player_music), b.tvPlayerType.getText().toString());

        // After 100 ms the button reads stop and the bar's max is 3000, the duration TrackFixtures
        // registers.
        b.btnPlay.performClick();
        idle(100);
        assertEquals(View.VISIBLE, b.bottomPlayBar.getVisibility());
        assertEquals(activity.getString(R.string.stop), b.btnPlay.getText().toString());
        assertEquals(3000, b.playProgressBar.getMax());
        // 600 ms of playback pass before the second click, so the pause happens mid-track.
        idle(600);
        b.btnPlay.performClick();
        idle(10);
        assertEquals(activity.getString(R.string.play), b.btnPlay.getText().toString());

        b.btnPlayList.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayListDialog);
        ShadowDialog.getLatestDialog().dismiss();
        b.bottomPlayBar.performClick();
        assertEquals(PlayMusicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Posting the event on the default EventBus switches the bar: the type label changes and
        // the play-list button is hidden.
        EventBus.getDefault().post(new ChangePlayerEvent(2));
        idle(10);
        assertEquals(activity.getString(R.string.player_white_noise), b.tvPlayerType.getText().toString());
        assertEquals(View.GONE, b.btnPlayList.getVisibility());
    }

    @Test
    public void timerLabelStartsAChosenDuration_tapCancels_andTheEndStopsAMixInWhiteNoiseMode() throws Exception {
        // A built-then-destroyed activity's binding shows that timer updates reach only the live
        // screen, since its label keeps the idle text.
        ActivityMainBinding destroyed = start().destroy().get().getViewBinding();
        MainActivity activity = launch();
        ActivityMainBinding b = activity.getViewBinding();
        b.tvTimer.performClick();
        // The first duration item gives "15:00". 1.5 s of looper time shows one tick, "14:59", and
        // a second tap cancels back to the idle text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("15:00", b.tvTimer.getText().toString());
        assertEquals("定时", destroyed.tvTimer.getText().toString());
        idle(1500);
        assertEquals("14:59", b.tvTimer.getText().toString());
        b.tvTimer.performClick();
        assertEquals("定时", b.tvTimer.getText().toString());

        // prepareMultiMusic plus a track added to the mixer make the mixer play; the final asserts
        // expect the white-noise type label.
        KoinJavaComponent.get(PlayerUtils.class).prepareMultiMusic();
        MultiAudioPlayer mixer = KoinJavaComponent.get(MultiAudioPlayer.class);
        mixer.addToPlaylist(TrackFixtures.ready(TrackFixtures.track(1, "Rain", false)));
        idle(10);
        assertTrue(mixer.isPlaying());
        // A timer short enough to end within the next 1.5 s; its end must stop the mixer and reset
        // the label.
        PlayTimer.INSTANCE.start(1);
        idle(1500);
        assertFalse(mixer.isPlaying());
        assertEquals("定时", b.tvTimer.getText().toString());
        assertEquals(activity.getString(R.string.player_white_noise), b.tvPlayerType.getText().toString());
    }
}
