/*
 * Walks the single-track player screen through one long scenario. It restores the last saved
 * track, plays it, changes the play mode and picks from the playlist dialog. It then makes a round
 * trip through the mixer and back. Time moves with idle, which advances Robolectric's paused main
 * looper by simulated milliseconds instead of sleeping. MusicPlayer and MusicSharePref come from
 * the Koin container the Application starts, and tearDown stops it so each test gets a fresh one.
 */
package com.solneto.mingxiang.ui.home;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solneto.mingxiang.TrackFixtures;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import unnamed.MusicPlayer;
import unnamed.MusicSharePref;

import static com.solneto.mingxiang.TrackFixtures.ready;
import static com.solneto.mingxiang.TrackFixtures.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayMusicActivityTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    private static void idle(long millis) {
        // idleFor runs every task due within that span of looper time, delayed posts included.
        // That is why idle(100) is enough for playback to reach STARTED without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(PlayMusicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playerScreenPlaysRestoredTrackAndItsPlaylist() throws Exception {
        MusicBean a = ready(track(1, "Rain", false));
        MusicBean b = ready(track(2, "Waves", false));
        // Saving a last track before the activity is built is what makes the screen open on Rain.
        // Track b only enters later, through playWithList.
        KoinJavaComponent.get(MusicSharePref.class).saveLastMusic(a);
        MusicPlayer player = KoinJavaComponent.get(MusicPlayer.class);
        PlayMusicActivity activity = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        assertEquals("Rain", text(activity, R.id.tv_title));
        assertEquals("Rain sub", text(activity, R.id.tv_sub_title));

        activity.findViewById(R.id.btn_play).performClick();
        idle(100);
        assertEquals(MusicPlayer.PlayerState.STARTED, player.getPlayerState().get());
        assertEquals("00:03", text(activity, R.id.total_duration));

        activity.findViewById(R.id.btn_play_mode).performClick();
        idle(10);
        // One click on the play mode button switches to shuffle, which is announced by a toast.
        assertEquals(activity.getString(R.string.shuffle_play), ShadowToast.getTextOfLatestToast());

        player.playWithList(a, Arrays.asList(a, b));
        idle(600);
        activity.findViewById(R.id.btn_play_list).performClick();
        idle(10);
        RecyclerView list = ((PlayListDialog) ShadowDialog.getLatestDialog()).viewBinding.recyclerview;
        // The dialog's list is not laid out on its own here, so it is measured and laid out by
        // hand. Without that, findViewHolderForAdapterPosition(1) finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        assertEquals("Waves", player.getCurrentMusic().getTitle());
        assertEquals("Waves", text(activity, R.id.tv_title));

        // to the mixer and back: the new view's circle turns when a track plays
        activity.findViewById(R.id.change_to_white_noise).performClick();
        idle(100);
        activity.findViewById(R.id.change_to_music_mode).performClick();
        idle(100);
        activity.findViewById(R.id.btn_play).performClick();
        idle(1000);
        // A rotation above zero after one second of looper time shows that the circle on the
        // rebuilt single-track view animates during playback.
        assertTrue(activity.findViewById(R.id.iv_mingxiang_circle).getRotation() > 0);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
