/*
 * Runs MainActivity under Robolectric on a 360x640 dp screen and walks the meditation tab: the
 * home list of groups loaded from the HTTP server, a category grid with download, playback and VIP
 * purchase, the "what is meditation" page, and the knowledge list. Each test builds its activity
 * through openList, which destroys any earlier activity and waits until the home list shows four
 * rows. current() idles the looper before reading the navigation destination, so pending
 * navigation has finished. After every test the activity is destroyed, the server is started again
 * because some tests stop it, and Koin is stopped so the next activity gets a fresh graph.
 */
package com.solneto.mingxiang.ui.mingxiang;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.mingxiang.MainActivity;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;
import com.solneto.mingxiang.ui.misc.WaveView;
import com.solneto.xbqcore.ui.CommonProductActivity;
import com.xiwei.hesleep.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ImageLoader;
import unnamed.MusicCache;
import unnamed.MusicSharePref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meditation tab on MainActivity (it starts on the home page), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MingxiangTabTest {
    /**
     * Kept so close() can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @After
    public void tearDown() {
        close();
        // Started again because some tests stop the server part-way through.
        StubServer.start();
        ContextFunctionsKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about three seconds; the final assertion fails the test
        // if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int current() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so that a navigate call or click has settled before the destination is read.
        return activity.getNavController().getCurrentDestination().getId();
    }

    /** Ends the activity, so it leaves the player's and EventBus's listeners to later tests. */
    private void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private RecyclerView openList() throws InterruptedException {
        close();
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Four rows is the full home list; the first test checks that row 0 and row 3 are the
        // first and last groups.
        waitFor(() -> list.getChildCount() == 4);
        return list;
    }

    @Test
    public void homeListsTheGroupsOnceLoaded_andAGroupOpensItsCategory() throws Exception {
        RecyclerView list = openList();
        assertEquals("正念入门", text(list.getChildAt(0), R.id.group_title));
        assertEquals("自然白噪音", text(list.getChildAt(3), R.id.group_title));
        // With the server stopped, a new activity still reaches four rows, so the groups come from
        // what was loaded earlier in the process.
        StubServer.stop();
        list = openList();
        list.getChildAt(1).findViewById(R.id.group_image).performClick();
        assertEquals(R.id.mingxiangCategoryFragment, current());
        // The category's action bar shows the tapped group's title.
        assertEquals("深度睡眠", text(activity.findViewById(R.id.rl_actionbar), R.id.tvTitle));
    }

    @Test
    public void homeWithoutTheServer_showsTheFailure() throws Exception {
        StubServer.stop();
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.setup().get();
        // String.valueOf turns a missing toast into "null", so the check does not throw before any
        // toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络错误"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildCount());
    }

    @Test
    public void categoryShowsTheTracks_downloadsThenPlaysOrStops_andVipTracksAskToBuy() throws Exception {
        openList();
        // Takes the first cached group and clears its description; the test then expects the
        // short-description header to show and the full one to stay hidden.
        MusicGroupBean group = KoinJavaComponent.get(MusicCache.class).groups().get(0);
        group.setDescription("");
        Bundle args = new Bundle();
        args.putSerializable("musicGroup", group);
        activity.getNavController().navigate(R.id.mingxiangCategoryFragment, args);
        assertEquals(R.id.mingxiangCategoryFragment, current());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Child 0 is the header and children 1 to 3 are the three tracks.
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.cl_category_short_desc).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.cl_category_desc).getVisibility());
        assertEquals("从呼吸开始", text(grid, R.id.tv_category_short_desc));
        View row = grid.getChildAt(1);
        assertEquals("呼吸觉察", text(row, R.id.tv_music_name));
        assertEquals("慈心冥想", text(grid.getChildAt(3), R.id.tv_music_name));
        assertEquals(View.GONE, row.findViewById(R.id.vip_icon).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.vip_icon).getVisibility());

        // The VIP track opens CommonProductActivity instead of playing.
        grid.getChildAt(3).performClick();
        assertEquals(CommonProductActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Before its download, the first track's name uses the not-downloaded colour.
        assertEquals(activity.getColor(R.color.music_not_download_text_color), ((TextView) row.findViewById(R.id.tv_music_name)).getCurrentTextColor());
        // Every media source reports a 3000 ms duration, so ShadowMediaPlayer can prepare the
        // downloaded file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The first tap downloads, which the colour change confirms; the second tap starts
        // playback and the third stops it.
        grid.getChildAt(1).performClick();
        int downloaded = activity.getColor(R.color.music_downloaded_text_color);
        waitFor(() -> ((TextView) grid.getChildAt(1).findViewById(R.id.tv_music_name)).getCurrentTextColor() == downloaded);
        grid.getChildAt(1).performClick();
        waitFor(() -> ((WaveView) grid.getChildAt(1).findViewById(R.id.playing_view)).getPlaying());
        grid.getChildAt(1).performClick();
        waitFor(() -> !((WaveView) grid.getChildAt(1).findViewById(R.id.playing_view)).getPlaying());

        // After the player setting is changed to 2, a tap must still start playback.
        KoinJavaComponent.get(MusicSharePref.class).setPlayer(2);
        grid.getChildAt(1).performClick();
        waitFor(() -> ((WaveView) grid.getChildAt(1).findViewById(R.id.playing_view)).getPlaying());

        // away and back: the new view's list holds one header
        activity.getNavController().navigate(R.id.knowledgesFragment);
        assertEquals(R.id.knowledgesFragment, current());
        activity.getNavController().navigateUp();
        assertEquals(R.id.mingxiangCategoryFragment, current());
        RecyclerView again = activity.findViewById(R.id.recyclerview);
        waitFor(() -> again.getChildCount() == 4);
        // The header row's container holds exactly one child, so recreating the view did not add
        // the header a second time.
        assertEquals(1, ((ViewGroup) again.getChildAt(0)).getChildCount());

        // The action-bar back button returns to the home page.
        activity.findViewById(R.id.ivBack).performClick();
        assertEquals(R.id.mingxiangHomeFragment, current());
    }

    @Test
    public void homeAdapterBindsTrackAndNatureRows() throws Exception {
        openList();
        // The adapter is built on its own with the injected ImageLoader; openList only supplies
        // the context and Koin.
        MingxiangHomeAdapter adapter = new MingxiangHomeAdapter(KoinJavaComponent.get(ImageLoader.class));
        MusicBean track = new MusicBean();
        track.setTitle("Rain");
        track.setSubtitle("soft");
        MusicBean nature = new MusicBean();
        nature.setTitle("Waves");
        // The nature item type makes this row use the nature layout, which the test reads by
        // tv_music_name.
        nature.setItemType(ItemTypes.natureItemType());
        adapter.setList(Arrays.asList(track, nature));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list is not attached to a window, so it is measured and laid out by hand; 1000x1000
        // leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("soft", text(list.getChildAt(0), R.id.tv_music_desc));
        assertEquals("Waves", text(list.getChildAt(1), R.id.tv_music_name));
    }

    @Test
    public void whatIsMeditation_opensFromTheHome_andBothButtonsGoBack() throws Exception {
        openList();
        // For each button the page is opened again, so both buttons are checked from the same
        // starting point.
        for (int button : new int[]{R.id.btn_back, R.id.btn_start_mingxiang}) {
            activity.findViewById(R.id.ib_primary).performClick();
            assertEquals(R.id.whatisMingxiangFragment, current());
            activity.findViewById(button).performClick();
            assertEquals(R.id.mingxiangHomeFragment, current());
        }
    }

    @Test
    public void knowledge_questionsExpandToTheirAnswers_andBackReturns() throws Exception {
        openList();
        activity.getNavController().navigate(R.id.knowledgesFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = activity.findViewById(R.id.listview);
        // Child 0 of the list is the header titled from a string resource, so the second question
        // sits at child 2.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals(activity.getString(R.string.mingxiang_knowledge), text(list, R.id.tv_title));
        assertEquals("问题二", text(list.getChildAt(2), R.id.tv_question));
        // Group 1 is the second question; expanding it shows its answer.
        list.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("问题二的回答。", text(list, R.id.tv_answer));
        activity.findViewById(R.id.ivBack).performClick();
        assertEquals(R.id.mingxiangHomeFragment, current());
    }
}
