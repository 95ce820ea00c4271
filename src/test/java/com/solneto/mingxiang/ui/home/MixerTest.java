/*
 * Drives the mixer screens of PlayMusicActivity end to end under Robolectric. Each test seeds the
 * Koin-provided MultiAudioPlayer, MusicPlayer and MusicSharePref, opens the activity and clicks
 * real views. It then checks player state, saved preferences and what the home bar shows.
 * StubServer is started once per class, and its base URL is passed through the xbq.base.url system
 * property, which is in place before any test builds its Application. Asynchronous work is driven
 * by waitFor, which sleeps in real time while idling the main looper, and every test ends by
 * draining the looper and stopping Koin.
 */
package com.solneto.mingxiang.ui.home;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solneto.mingxiang.MainActivity;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.ui.misc.MultiAudioItemView;
import com.solneto.xbqcore.ui.CommonProductActivity;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.MultiAudioPlayer;
import unnamed.MusicPlayer;
import unnamed.MusicSharePref;

import static com.solneto.mingxiang.TrackFixtures.ready;
import static com.solneto.mingxiang.TrackFixtures.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The white-noise mixer, on the manifest's Application, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    /** Every file MediaPlayer is given plays as a 3 s track (downloads included). */
    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for every data source it is given. This provider
        // gives every source a 3000 ms duration and no preparation delay, so local and downloaded
        // tracks alike can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Delivers what is still queued (ChangePlayerEvent included), so no later test waits on it. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // stopKoin closes the container the manifest's Application started. Without it, the next
        // test's Application would try to start Koin again in the same JVM and fail.
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Polls up to 300 times, each round sleeping 10 ms of real time and then running every task
     * ready on the main looper. A condition therefore gets about 3 s to become true, and the final
     * assert fails the test if it never does. The real sleep lets background threads post their
     * results before the looper is idled.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Looks the player up in the current Koin container on every call, so it only works between
     * the Application's start and tearDown's stopKoin.
     */
    private static MultiAudioPlayer mixer() {
        return KoinJavaComponent.get(MultiAudioPlayer.class);
    }

    /**
     * Returns the id of the destination currently shown by the player screen's NavHostFragment.
     * Callers compare it with playMusicMultiAudioFragment or playMusicSingleAudioFragment to tell
     * which mode is open.
     */
    private static int destination(PlayMusicActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.play_music_nav_host);
        return ((NavHostFragment) host).getNavController().getCurrentDestination().getId();
    }

    /** The player screen, opened on the mixer when the mixer is the active player. */
    private static PlayMusicActivity openPlayer(boolean mixerActive) {
        // The saved player choice decides which screen the new activity opens on: 2 for the mixer,
        // 1 for the single-track player. changeToMusicMode later expects the value 1 back.
        KoinJavaComponent.get(MusicSharePref.class).setPlayer(mixerActive ? 2 : 1);
        // setup() runs the activity through create, start, resume and visible, so its views and
        // navigation exist when it is returned.
        return Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
    }

    private static MultiAudioItemView slot(PlayMusicActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static boolean highlighted(MultiAudioItemView slot) {
        // A slot counts as highlighted when the view in its child binding's b field has a
        // background created from bg_circle_primarylight. The shadow reports the resource id that
        // drawable was created from.
        View icon = slot.getChildBinding().b;
        return shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.bg_circle_primarylight;
    }

    @Test
    public void changeToWhiteNoise_stopsTheTrackOpensTheMixerAndTheBarSaysWhiteNoise() throws Exception {
        MusicBean song = ready(track(1, "Song", false));
        // Rain is added to the mixer and then paused, so slot 1 holds a track while the mixer
        // stays silent during the song.
        mixer().addToPlaylist(ready(track(2, "Rain", false)));
        mixer().pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // The factory must be installed before setup(). Any fragment MainActivity cannot
        // instantiate here becomes an empty Fragment instead of throwing, so the home screen and
        // its player bar still come up.
        main.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                try {
                    return super.instantiate(classLoader, className);
                } catch (Fragment.InstantiationException e) {
                    return new Fragment();
                }
            }
        });
        MainActivity home = main.setup().get();
        MusicPlayer player = KoinJavaComponent.get(MusicPlayer.class);
        player.play(song);
        // The song must really be STARTED first, otherwise the check after switching modes would
        // pass without anything having stopped.
        waitFor(() -> player.getPlayerState().get() == MusicPlayer.PlayerState.STARTED);

        PlayMusicActivity activity = openPlayer(false);
        // Switching to white noise must stop MusicPlayer, navigate to the mixer fragment and make
        // the home bar label the player as white noise.
        activity.findViewById(R.id.change_to_white_noise).performClick();
        waitFor(() -> destination(activity) == R.id.playMusicMultiAudioFragment);
        assertTrue(player.getPlayerState().get() != MusicPlayer.PlayerState.STARTED);
        waitFor(() -> home.getString(R.string.player_white_noise).equals(home.getViewBinding().tvPlayerType.getText().toString()));

        // Tapping slot 1's b view starts Rain in the mixer. The home bar then takes its title from
        // the mixer.
        slot(activity, R.id.music_item1).getChildBinding().b.performClick();
        waitFor(() -> "Rain".equals(home.getViewBinding().tvMusicTitle.getText().toString()));
    }

    @Test
    public void catalogue_oneTabPerGroup_tapDownloadsThenAddsAndRemoves_vipTrackAsksToBuy() throws Exception {
        // The catalogue loads asynchronously, so the tab count and the first grid are awaited
        // rather than read at once. The expected data is four groups, with three tracks on the
        // first page and only the third carrying the VIP tag.
        PlayMusicActivity activity = openPlayer(true);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("正念入门", tabs.getTabAt(0).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView grid = pager.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.tv_vip_tag).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.tv_vip_tag).getVisibility());

        // The first tap on a track not yet on disk only downloads it. The title turns the
        // downloaded colour, and music_icon_bg stays INVISIBLE because nothing joined the mixer.
        grid.getChildAt(0).performClick();
        int downloaded = activity.getColor(R.color.music_downloaded_text_color);
        waitFor(() -> ((TextView) grid.getChildAt(0).findViewById(R.id.tv_music_title)).getCurrentTextColor() == downloaded);
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.music_icon_bg).getVisibility());
        // The second tap adds the downloaded track: it appears in slot 1 and the mixer plays. The
        // third tap removes it and the mixer stops.
        grid.getChildAt(0).performClick();
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.music_icon_bg).getVisibility() == View.VISIBLE);
        assertEquals("呼吸觉察", slot(activity, R.id.music_item1).getChildBinding().d.getText().toString());
        assertTrue(mixer().isPlaying());
        grid.getChildAt(0).performClick();
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.music_icon_bg).getVisibility() == View.INVISIBLE);
        assertFalse(mixer().isPlaying());

        // The VIP track opens CommonProductActivity instead of downloading. getNextStartedActivity
        // reads the intent Robolectric recorded for that launch.
        grid.getChildAt(2).performClick();
        assertEquals(CommonProductActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void slots_showTheirTrack_iconPlaysOrStops_seekBarSetsTheVolume() throws Exception {
        // Two tracks go in and stop(2) leaves the second silent. Slot 1 therefore starts
        // highlighted and slot 2 does not, while both show their titles.
        mixer().addToPlaylist(ready(track(1, "Rain", false)));
        mixer().addToPlaylist(ready(track(2, "Waves", false)));
        mixer().stop(2);
        PlayMusicActivity activity = openPlayer(true);
        MultiAudioItemView first = slot(activity, R.id.music_item1);
        MultiAudioItemView second = slot(activity, R.id.music_item2);
        assertEquals("Waves", second.getChildBinding().d.getText().toString());
        assertTrue(highlighted(first));
        assertFalse(highlighted(second));

        // The icon tap takes effect with no looper idling: item 1 of getMusicItems plays and the
        // slot is highlighted straight away.
        second.getChildBinding().b.performClick();
        assertTrue(highlighted(second) && mixer().getMusicItems().get(1).isPlaying());
        SeekBar volume = second.getChildBinding().c;
        // The listener is called directly with fromUser true, as a drag would call it. Progress 30
        // becomes volume 0.3, so the scale is progress / 100. The value lands both on the live
        // item and on the items saved in MusicSharePref.
        second.getSeekbarListener().onProgressChanged(volume, 30, true);
        assertEquals(0.3f, mixer().getMusicItems().get(1).getVolumn(), 0.001f);
        MultiMusicItem saved = KoinJavaComponent.get(MusicSharePref.class).getMultiMusicItems().get(1);
        assertEquals(0.3f, saved.getVolumn(), 0.001f);

        // Stopping slot 1 clears its highlight and playback, while slot 2's volume bar stays
        // enabled.
        first.getChildBinding().b.performClick();
        assertFalse(highlighted(first) || mixer().getMusicItems().get(0).isPlaying());
        assertTrue(volume.isEnabled());
    }

    @Test
    public void changeToMusicMode_stopsEverythingAndReturnsToTheSingleTrackScreen() throws Exception {
        // Starts on the single-track screen and switches to the mixer. The change_to_music_mode
        // button appearing shows that the mixer fragment is in place.
        PlayMusicActivity activity = openPlayer(false);
        activity.findViewById(R.id.change_to_white_noise).performClick();
        waitFor(() -> activity.findViewById(R.id.change_to_music_mode) != null);
        // Adding a track starts the mixer playing by itself, with no slot click needed.
        mixer().addToPlaylist(ready(track(1, "Rain", false)));
        assertTrue(mixer().isPlaying());

        // Going back must stop the mixer, show playMusicSingleAudioFragment and save player 1 in
        // MusicSharePref.
        activity.findViewById(R.id.change_to_music_mode).performClick();
        waitFor(() -> destination(activity) == R.id.playMusicSingleAudioFragment);
        assertFalse(mixer().isPlaying());
        assertEquals(1, KoinJavaComponent.get(MusicSharePref.class).getPlayer());
    }
}
