/*
 * Covers favourites from both ends: the like button on the single-track and mixer screens, and the
 * list FavoriteFragment builds from stored rows. The list tests insert one track favourite and one
 * mix favourite through the Koin-provided FavoriteInfoDao, off the main thread. They then host the
 * fragment, lay out its RecyclerView by hand and wait for the rows. Results are checked through
 * drawable resource ids, row texts, both players' states and the player choice saved in
 * MusicSharePref.
 */
package com.solneto.mingxiang.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.mingxiang.db.FavoriteInfoDao;
import com.solneto.mingxiang.db.entity.FavoriteInfo;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.ui.home.PlayMusicActivity;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.JsonUtils;
import unnamed.MultiAudioPlayer;
import unnamed.MusicPlayer;
import unnamed.MusicSharePref;

import static com.solneto.mingxiang.TrackFixtures.ready;
import static com.solneto.mingxiang.TrackFixtures.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: the like buttons, and the list reached from the me tab, on the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Gives a condition up to 300 rounds of a 10 ms real sleep plus a main-looper idle, about 3 s
     * in all, then asserts it. Background database and network work can post back in the meantime.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean shows(PlayMusicActivity activity, int drawable) {
        ImageView like = activity.findViewById(R.id.btn_like);
        // A missing drawable counts as no match; otherwise the shadow tells which resource the
        // image was created from.
        return like.getDrawable() != null && shadowOf(like.getDrawable()).getCreatedFromResId() == drawable;
    }

    private static PlayMusicActivity openPlayer(int player) {
        // 1 opens the single-track player and 2 the mixer. Each call builds a new activity, and
        // earlier ones are simply no longer read.
        KoinJavaComponent.get(MusicSharePref.class).setPlayer(player);
        return Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
    }

    /** Likes, sees it again on a reopened screen, then unlikes. */
    private static void likeAndUnlike(int player, int liked, int unliked) throws Exception {
        PlayMusicActivity activity = openPlayer(player);
        // Waiting for the unliked icon first ensures the screen has loaded its favourite state
        // before the click. The reopened screen then showing the liked icon proves the like was
        // stored, not just drawn.
        waitFor(() -> shows(activity, unliked));
        activity.findViewById(R.id.btn_like).performClick();
        waitFor(() -> shows(activity, liked));
        PlayMusicActivity reopened = openPlayer(player);
        waitFor(() -> shows(reopened, liked));
        reopened.findViewById(R.id.btn_like).performClick();
        waitFor(() -> shows(reopened, unliked));
    }

    @Test
    public void likeButtons_trackAndMix() throws Exception {
        // Each screen gets something to like first: a saved last track for player 1 and a mixer
        // track for player 2, whose icons are the _16 variants.
        KoinJavaComponent.get(MusicSharePref.class).saveLastMusic(ready(track(1, "Song", false)));
        likeAndUnlike(1, R.drawable.ic_liked, R.drawable.ic_like);
        KoinJavaComponent.get(MultiAudioPlayer.class).addToPlaylist(ready(track(2, "Rain", false)));
        likeAndUnlike(2, R.drawable.ic_liked_16, R.drawable.ic_like_16);
    }

    private static FavoriteInfo favorite(int type, String identifier, Object music, long createTime) {
        // The music is stored as JSON. A mix is passed as a list of MultiMusicItem and a track as
        // a single MusicBean.
        FavoriteInfo info = new FavoriteInfo();
        info.setMusicType(type);
        info.setIdentifier(identifier);
        info.setMusicInfo(JsonUtils.toJson(music));
        info.setCreateTime(createTime);
        return info;
    }

    private static MultiMusicItem item(int orderNo, MusicBean music) {
        MultiMusicItem item = new MultiMusicItem(orderNo);
        item.setMusic(music);
        return item;
    }

    /** The list with a track liked first and a mix liked after it. */
    private static RecyclerView openList() throws Exception {
        FavoriteInfoDao dao = KoinJavaComponent.get(FavoriteInfoDao.class);
        // Type 0 marks a track and type 1 a mix. createTime 1000 against 2000 is what puts the mix
        // first in a newest-first list.
        FavoriteInfo song = favorite(0, "music_1", ready(track(1, "Song", false)), 1000);
        FavoriteInfo mix = favorite(1, "multi_2_3", Arrays.asList(item(1, ready(track(2, "Rain", false))), item(2, ready(track(3, "Waves", false)))), 2000);
        // Room answers no query on the main thread
        Thread insert = new Thread(() -> {
            dao.insert(song);
            dao.insert(mix);
        });
        insert.start();
        // join waits for both inserts, so the rows exist before the fragment runs its first query.
        insert.join();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FavoriteFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> rows(list) == 2);
        return list;
    }

    private static int rows(RecyclerView list) {
        // The list is not laid out on its own here. Measuring it and laying it out in a 1000 by
        // 1000 box makes the adapter bind its rows, so getChildCount counts the rows shown.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildCount();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void list_newestFirst_mixThenTrack() throws Exception {
        RecyclerView list = openList();
        // The mix row's title joins its tracks' titles with " / " and shows deep_sleep_96 as its
        // icon. Each row's type label is the text expected for its kind.
        assertEquals("Rain / Waves", text(list, 0, R.id.tv_music_title));
        assertEquals("白噪音", text(list, 0, R.id.tv_music_type));
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_user_icon);
        assertEquals(R.drawable.deep_sleep_96, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Song", text(list, 1, R.id.tv_music_title));
        assertEquals("音乐", text(list, 1, R.id.tv_music_type));
    }

    @Test
    public void tap_trackPlaysInThePlayer_mixStartsInTheMixer() throws Exception {
        RecyclerView list = openList();
        MusicPlayer player = KoinJavaComponent.get(MusicPlayer.class);
        // Row 1 is the older track favourite; tapping it plays the track in MusicPlayer.
        list.getChildAt(1).performClick();
        waitFor(() -> player.getPlayerState().get() == MusicPlayer.PlayerState.STARTED);
        assertEquals("Song", player.getCurrentMusic().getTitle());

        // Tapping the mix row starts MultiAudioPlayer with both tracks, takes MusicPlayer out of
        // STARTED and saves 2 as the current player.
        list.getChildAt(0).performClick();
        waitFor(() -> KoinJavaComponent.get(MultiAudioPlayer.class).isPlaying());
        assertEquals("Rain / Waves", KoinJavaComponent.get(MultiAudioPlayer.class).getPlayingTitle());
        assertTrue(player.getPlayerState().get() != MusicPlayer.PlayerState.STARTED);
        assertEquals(2, KoinJavaComponent.get(MusicSharePref.class).getPlayer());
    }

    /**
     * Presses the positive button of the most recent dialog, which both delete actions require
     * before they act.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deleteOne_thenCleanUpAll_afterConfirming() throws Exception {
        RecyclerView list = openList();
        // Deleting row 0 removes the mix, so the track moves up to row 0.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> rows(list) == 1);
        assertEquals("Song", text(list, 0, R.id.tv_music_title));

        ((FragmentActivity) list.getContext()).findViewById(R.id.btnCleanupFavorite).performClick();
        // After the same confirmation, the cleanup button on the hosting activity empties the
        // whole list.
        confirm();
        waitFor(() -> rows(list) == 0);
    }
}
