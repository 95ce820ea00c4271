/*
 * Tests MusicPlayer, fetched from Koin, with Robolectric's MediaPlayer played on the paused main
 * looper. Tracks come from TrackFixtures; a track passed through ready reports a 3000 ms duration,
 * so the tests advance looper time past a track's end. The listener added in setUp records the
 * reason passed to onError. tearDown stops the player and Koin, so each test starts with a fresh
 * player.
 */
package unnamed;

import android.content.Intent;
import android.os.Looper;

import com.solneto.mingxiang.TrackFixtures;
import com.solneto.mingxiang.domain.bean.MusicBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.solneto.mingxiang.TrackFixtures.ready;
import static com.solneto.mingxiang.TrackFixtures.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single player's rules, with MediaPlayer as Robolectric provides it. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerRulesTest {
    private MusicPlayer player;
    /**
     * Last reason passed to onError; it is null until an error has been reported.
     */
    private String error;

    @Before
    public void setUp() {
        player = KoinJavaComponent.get(MusicPlayer.class);
        // Only onError matters to these tests; the other callbacks do nothing.
        player.addListener(new MusicPlayer.PlayerListener() {
            public void onStarted(MusicBean music, int duration) {}
            public void onPaused(MusicBean music) {}
            public void onResumed(MusicBean music) {}
            public void onStopped(MusicBean music) {}
            public void onError(MusicBean music, String reason) { error = reason; }
        });
    }

    @After
    public void tearDown() {
        player.stop();
        ContextFunctionsKt.stopKoin();
    }

    private MusicPlayer.PlayerState state() {
        return player.getPlayerState().get();
    }

    @Test
    public void freeReadyTrackPlaysAndAdvancesOnCompletion() throws Exception {
        List<MusicBean> list = Arrays.asList(ready(track(1, "a", false)), ready(track(2, "b", false)));
        player.playWithList(list.get(0), list);
        assertEquals(MusicPlayer.PlayerState.STARTED, state());
        assertEquals(3000, player.getDuration());
        // 3100 ms passes the 3000 ms end, so completion fires and the player moves on to track 2
        // and starts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(2, player.getCurrentMusic().getId());
        assertEquals(MusicPlayer.PlayerState.STARTED, state());
    }

    @Test
    public void replayWhilePlayingReleasesTheOldPlayer() throws Exception {
        List<MusicBean> list = Arrays.asList(ready(track(1, "a", false)), ready(track(2, "b", false)));
        player.playWithList(list.get(0), list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Replaying at 1000 ms restarts track 1 with a new 3000 ms run.
        player.replayCurrent();
        // the first player would have ended at 3000 ms and advanced to the next track
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // That is 3100 ms since the first start but only 2100 ms into the replay. Track 1 still
        // playing shows that the released player's completion never fired.
        assertEquals(1, player.getCurrentMusic().getId());
        assertEquals(MusicPlayer.PlayerState.STARTED, state());
    }

    @Test
    public void repeatOneIgnoresNextAndPrevious() throws Exception {
        List<MusicBean> list = Arrays.asList(ready(track(1, "a", false)), ready(track(2, "b", false)));
        player.playWithList(list.get(0), list);
        player.togglePlayMode(); // REPEAT_ALL -> SHUFFLE
        player.togglePlayMode(); // SHUFFLE -> REPEAT_ONE
        assertEquals(MusicPlayer.PlayMode.REPEAT_ONE, player.getPlayMode());
        // Both skips do nothing in REPEAT_ONE, so the current id stays 1.
        player.playNext();
        player.playPrevious();
        assertEquals(1, player.getCurrentMusic().getId());
    }

    @Test
    public void missingFileReportsLoadError() throws Exception {
        // Unlike the other tracks, this one is not passed through ready.
        player.play(track(3, "missing", false));
        // The error arrives asynchronously. The loop sleeps and drains the looper for at most 200
        // rounds of 10 ms, about 2 s, and stops as soon as onError has set error.
        for (int i = 0; i < 200 && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("文件加载失败", error);
        // Any state except STARTED is accepted.
        assertTrue(state() != MusicPlayer.PlayerState.STARTED);
    }

    @Test
    public void vipTrackWithoutFeatureDoesNotPlayAndOpensPurchase() throws Exception {
        // The test's VIP track, played by a user who does not hold the feature.
        player.play(ready(track(4, "vip", true)));
        assertNull(player.getCurrentMusic());
        // The purchase screen is opened as an activity start, which Robolectric records on the
        // application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.solneto.xbqcore.ui.CommonProductActivity", next.getComponent().getClassName());
    }
}
