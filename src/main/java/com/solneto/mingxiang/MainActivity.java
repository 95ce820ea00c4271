/*
 * Hosts the app's navigation graph and a bottom play bar shared by two players: a single-track
 * MusicPlayer and a MultiAudioPlayer. The player type stored in MusicSharePref decides which of
 * the two the bar mirrors and controls. Both players, the image loader and the preferences come
 * lazily from Koin through the provider classes; the nav controller and playlist dialog are also
 * built on first use. onCreate registers listeners on both players, the sleep timer and EventBus,
 * fills the bar from saved state, then wires the buttons and tabs. After that, player callbacks
 * and ChangePlayerEvent keep the bar current, and back presses on home destinations need a double
 * press to leave for the desktop.
 */
package com.solneto.mingxiang;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.ActivityMainBinding;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.event.ChangePlayerEvent;
import com.solneto.mingxiang.ui.home.PlayListDialog;
import com.solneto.mingxiang.ui.home.PlayMusicActivity;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.view.CircleImageView;
import com.xiwei.hesleep.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionRunner;
import unnamed.AppConfig;
import kotlin.collections.CollectionsKt;
import unnamed.DesktopUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.MultiAudioPlayer;
import unnamed.MusicPlayer;
import unnamed.MusicSharePref;
import unnamed.PlayTimer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;
import kotlin.Unit;

public final class MainActivity extends BaseActivity<ActivityMainBinding> {
   private final Lazy navController;
   /**
    * These four Koin-backed delegates are resolved on the first call to their getters, not when
    * the activity is created.
    */
   private final Lazy audioPlayer;
   private final Lazy multiAudioPlayer;
   private final Lazy imageLoader;
   private final Lazy musicSharedPref;
   /**
    * Created on the first tap of the playlist button.
    */
   private final Lazy playListDialog;
   /**
    * Destination ids where a back press needs a second press to leave the app.
    */
   private final Lazy homeIds;
   /**
    * Time in milliseconds of a first back press on a home page, or null when no second press is
    * pending.
    */
   private Long lastBackPressedTime;
   /**
    * Mirrors MusicPlayer events into the bottom bar. It is added in onCreate and removed in
    * onDestroy.
    */
   private final MusicPlayer.PlayerListener playerListener = new MusicPlayer.PlayerListener() {
      @Override
      public void onPlaylistChanged(List<MusicBean> musics) {
         Intrinsics.checkNotNullParameter(musics, "musics");
         // Playlist changes need no bar update, so the interface's default handling runs.
         MusicPlayer.PlayerListener.DefaultImpls.onPlaylistChanged(this, musics);
      }

      @Override
      public void onStarted(MusicBean music, int duration) {
         Intrinsics.checkNotNullParameter(music, "music");
         ProgressBar progressBar = MainActivity.this.getViewBinding().playProgressBar;
         Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.playProgressBar");
         // The max is reset for every started track, so each track's progress is drawn against its
         // own duration.
         progressBar.setMax(duration);
         MainActivity.this.setPlayButtonState(true);
         TextView titleView = MainActivity.this.getViewBinding().tvMusicTitle;
         Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
         titleView.setText(music.getTitle());
         ImageLoader loader = MainActivity.this.getImageLoader();
         String backgroundImage = music.getBackgroundImage();
         CircleImageView musicImg = MainActivity.this.getViewBinding().musicImg;
         Intrinsics.checkNotNullExpressionValue(musicImg, "viewBinding.musicImg");
         loader.load(backgroundImage, musicImg);
         ViewGroup playBar = MainActivity.this.getViewBinding().bottomPlayBar;
         Intrinsics.checkNotNullExpressionValue(playBar, "viewBinding.bottomPlayBar");
         // Only a hidden bar is animated in. When the bar is already showing, the title and image
         // just change in place.
         if (playBar.getVisibility() == View.GONE) {
            // animate the play bar into view; the ConstraintSet makes it visible
            ConstraintSet set = new ConstraintSet();
            set.clone(MainActivity.this.getViewBinding().rootLayout);
            set.setVisibility(R.id.bottom_play_bar, ConstraintSet.VISIBLE);
            // beginDelayedTransition must come before applyTo, so that the constraint change it
            // records is animated instead of jumping.
            TransitionManager.beginDelayedTransition(MainActivity.this.getViewBinding().rootLayout);
            set.applyTo(MainActivity.this.getViewBinding().rootLayout);
         }

      }

      @Override
      public void onStopped(MusicBean music) {
         Intrinsics.checkNotNullParameter(music, "music");
         // Stopping only switches the button to its play look; the title, image and progress stay
         // as they were.
         MainActivity.this.setPlayButtonState(false);
      }

      @Override
      public void onProgress(MusicBean music, int progress, int duration) {
         Intrinsics.checkNotNullParameter(music, "music");
         // The animated setProgress(int, boolean) overload exists only from API 24 (N). Older
         // devices set the value without animation.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MainActivity.this.getViewBinding().playProgressBar.setProgress(progress, true);
         } else {
            ProgressBar progressBar = MainActivity.this.getViewBinding().playProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.playProgressBar");
            progressBar.setProgress(progress);
         }

      }

      @Override
      public void onPaused(MusicBean music) {
         Intrinsics.checkNotNullParameter(music, "music");
         MainActivity.this.setPlayButtonState(false);
      }

      @Override
      public void onResumed(MusicBean music) {
         Intrinsics.checkNotNullParameter(music, "music");
         MainActivity.this.setPlayButtonState(true);
      }

      @Override
      public void onError(MusicBean music, String errMsg) {
         Intrinsics.checkNotNullParameter(music, "music");
         Intrinsics.checkNotNullParameter(errMsg, "errMsg");
         // Errors go to the interface's default handling, and the bar is left unchanged.
         MusicPlayer.PlayerListener.DefaultImpls.onError(this, music, errMsg);
      }

      @Override
      public void onPlayModeChanged(MusicPlayer.PlayMode playMode) {
         Intrinsics.checkNotNullParameter(playMode, "playMode");
         MusicPlayer.PlayerListener.DefaultImpls.onPlayModeChanged(this, playMode);
      }
   };
   /**
    * Maps view ids to View objects for findCachedViewById. It is created on the first lookup.
    */
   private HashMap viewCache;

   public final NavController getNavController() {
      return (NavController)this.navController.getValue();
   }

   public final MusicPlayer getAudioPlayer() {
      return (MusicPlayer)this.audioPlayer.getValue();
   }

   public final MultiAudioPlayer getMultiAudioPlayer() {
      return (MultiAudioPlayer)this.multiAudioPlayer.getValue();
   }

   public final ImageLoader getImageLoader() {
      return (ImageLoader)this.imageLoader.getValue();
   }

   public final MusicSharePref getMusicSharedPref() {
      return (MusicSharePref)this.musicSharedPref.getValue();
   }

   public final PlayListDialog getPlayListDialog() {
      return (PlayListDialog)this.playListDialog.getValue();
   }

   /**
    * The list is fixed on the first call, which comes from onBackPressed.
    */
   public final ArrayList<Integer> getHomeIds() {
      return (ArrayList)this.homeIds.getValue();
   }

   /**
    * Mirrors MultiAudioPlayer item events. Both handlers that set the title take it from the
    * player's combined getPlayingTitle, not from the single item passed in.
    */
   private final MultiAudioPlayer.MultiPlayerListener multiPlayerListener = new MultiAudioPlayer.MultiPlayerListener() {
      @Override
      public void onItemStarted(MultiMusicItem musicItem) {
         Intrinsics.checkNotNullParameter(musicItem, "musicItem");
         TextView titleView = MainActivity.this.getViewBinding().tvMusicTitle;
         Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
         titleView.setText(MainActivity.this.getMultiAudioPlayer().getPlayingTitle());
         ViewGroup bottomBar = MainActivity.this.getViewBinding().bottomPlayBar;
         Intrinsics.checkNotNullExpressionValue(bottomBar, "viewBinding.bottomPlayBar");
         // Unlike the single-track path, the bar is shown directly with no transition.
         bottomBar.setVisibility(View.VISIBLE);
         MainActivity.this.setPlayButtonState(true);
      }

      @Override
      public void onItemStopped(MultiMusicItem musicItem) {
         Intrinsics.checkNotNullParameter(musicItem, "musicItem");
         TextView titleView = MainActivity.this.getViewBinding().tvMusicTitle;
         Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
         titleView.setText(MainActivity.this.getMultiAudioPlayer().getPlayingTitle());
         // When several items play, stopping one leaves the button in its playing state until the
         // player reports that nothing is playing.
         if (!MainActivity.this.getMultiAudioPlayer().isPlaying()) {
            MainActivity.this.setPlayButtonState(false);
         }

      }

      @Override
      public void onItemUpdated(MultiMusicItem musicItem) {
         Intrinsics.checkNotNullParameter(musicItem, "musicItem");
         MultiAudioPlayer.MultiPlayerListener.DefaultImpls.onItemUpdated(this, musicItem);
      }

      @Override
      public void onItemChanged(MultiMusicItem musicItem) {
         Intrinsics.checkNotNullParameter(musicItem, "musicItem");
         MultiAudioPlayer.MultiPlayerListener.DefaultImpls.onItemChanged(this, musicItem);
      }
   };
   /**
    * Keeps tvTimer showing the sleep timer's remaining time. It puts the timer_setting label back
    * when the timer finishes or is cancelled.
    */
   private final PlayTimer.TimerListener timerListener = new PlayTimer.TimerListener() {
      @Override
      public void onFinish() {
         MainActivity.this.getViewBinding().tvTimer.setText(R.string.timer_setting);
      }

      @Override
      public void onTick(long secondsLeft) {
         // secondsLeft is scaled to milliseconds for TimeFormatter; for example, 90 seconds left
         // is passed as 90000.
         MainActivity.this.getViewBinding().tvTimer.setText(TimeFormatter.format(secondsLeft * 1000));
      }

      @Override
      public void onStart(long secondsLeft) {
         MainActivity.this.getViewBinding().tvTimer.setText(TimeFormatter.format(secondsLeft * 1000));
      }

      @Override
      public void onCancel() {
         MainActivity.this.getViewBinding().tvTimer.setText(R.string.timer_setting);
      }
   };

   @Override
   public boolean onSupportNavigateUp() {
      // The nav controller gets the up action first. The base activity handles it only when
      // navigateUp returns false.
      return this.getNavController().navigateUp() || super.onSupportNavigateUp();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registering subscribes onPlayerChanged to ChangePlayerEvent; onDestroy unregisters it.
      EventBus.getDefault().register(this);
      this.getViewBinding().setLifecycleOwner(this);
      // Listeners are attached before updatePlayerUi, so any player event caused by that method's
      // loadPlaylist call already reaches the bar.
      this.getAudioPlayer().addListener(this.playerListener);
      this.getMultiAudioPlayer().addListener(this.multiPlayerListener);
      this.updatePlayerUi();
      // setupControls ends by clicking the first tab, which navigates to
      // R.id.mingxiangHomeFragment unless that is already the current destination.
      this.setupControls();
      PlayTimer.INSTANCE.addListener(this.timerListener);
   }

   @Override
   protected void onDestroy() {
      // Detaches from both players, the sleep timer and the event bus so they keep no reference
      // to this destroyed activity.
      this.getAudioPlayer().removeListener(this.playerListener);
      this.getMultiAudioPlayer().removeListener(this.multiPlayerListener);
      PlayTimer.INSTANCE.removeListener(this.timerListener);
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   /**
    * Fills the bar from saved state. Player type 1 shows the current MusicBean, type 2 lists the
    * playing multi-track items, and any other type returns without touching the bar. Type 1 with
    * no current track, and type 2 with no saved item list, both fall through to hide the bar.
    */
   public final void updatePlayerUi() {
      int playerType = this.getMusicSharedPref().getPlayer();
      if (playerType != 1) {
         if (playerType != 2) {
            return;
         }
         this.getViewBinding().tvPlayerType.setText(R.string.player_white_noise);
         Iterable items = this.getMusicSharedPref().getMultiMusicItems();
         // A non-null list with nothing playing yields an empty title and leaves the bar's
         // visibility as it is.
         if (items != null) {
            Collection playingItems = new ArrayList();

            for (Object element : items) {
               MultiMusicItem item = (MultiMusicItem)element;
               // Only items that have music and are playing are kept. This also keeps
               // MultiMusicTitleMapper from ever meeting a null music.
               if (item.getMusic() != null && item.isPlaying()) {
                  playingItems.add(element);
               }
            }

            // Joins titles with " / " and a limit of -1, which means no limit, so the "..." marker
            // is never added. For example, two playing items titled A and B give "A / B".
            String titles = CollectionsKt.joinToString(playingItems, " / ", "", "", -1, "...", MultiMusicTitleMapper.INSTANCE);
            TextView playListButton = this.getViewBinding().btnPlayList;
            Intrinsics.checkNotNullExpressionValue(playListButton, "viewBinding.btnPlayList");
            // PlayListDialog is built for the single-track player, so its button is hidden in
            // multi-track mode.
            playListButton.setVisibility(View.GONE);
            TextView titleView = this.getViewBinding().tvMusicTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
            titleView.setText(titles);
            this.getViewBinding().musicImg.setImageResource(R.drawable.deep_sleep_96);
            return;
         }
      } else {
         this.getViewBinding().tvPlayerType.setText(R.string.player_music);
         if (this.getAudioPlayer().getCurrentMusic() != null) {
            TextView playListButton = this.getViewBinding().btnPlayList;
            Intrinsics.checkNotNullExpressionValue(playListButton, "viewBinding.btnPlayList");
            playListButton.setVisibility(View.VISIBLE);
            TextView titleView = this.getViewBinding().tvMusicTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
            // The current track is read again for each use. Each read is checked separately and
            // throws NullPointerException if it has become null since the check above.
            MusicBean current = this.getAudioPlayer().getCurrentMusic();
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            titleView.setText(current.getTitle());
            ImageLoader loader = this.getImageLoader();
            MusicBean currentForImage = this.getAudioPlayer().getCurrentMusic();
            if (currentForImage == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            String backgroundImage = currentForImage.getBackgroundImage();
            CircleImageView musicImg = this.getViewBinding().musicImg;
            Intrinsics.checkNotNullExpressionValue(musicImg, "viewBinding.musicImg");
            loader.load(backgroundImage, musicImg);
            MusicPlayer player = this.getAudioPlayer();
            MusicBean currentToPrepare = this.getAudioPlayer().getCurrentMusic();
            if (currentToPrepare == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // Besides updating the views, this passes the restored track back to the player's
            // loadPlaylist, with null as the second argument.
            player.loadPlaylist(currentToPrepare, null);
            return;
         }
      }

      // Reached only when the chosen player type has nothing to show.
      ViewGroup bottomBar = this.getViewBinding().bottomPlayBar;
      Intrinsics.checkNotNullExpressionValue(bottomBar, "viewBinding.bottomPlayBar");
      bottomBar.setVisibility(View.GONE);
   }

   /**
    * true shows the pause icon with the stop label; false shows the play icon with the play label.
    * The icon goes in the top compound drawable slot, above the text.
    */
   public final void setPlayButtonState(boolean playing) {
      TextView playButton;
      int textRes;
      if (playing) {
         this.getViewBinding().btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_circle_outline_gray_24dp, 0, 0);
         playButton = this.getViewBinding().btnPlay;
         textRes = R.string.stop;
      } else {
         this.getViewBinding().btnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_play_circle_outline_gray_24dp, 0, 0);
         playButton = this.getViewBinding().btnPlay;
         textRes = R.string.play;
      }

      playButton.setText(textRes);
   }

   /**
    * Wires the bar's buttons, the timer label and the tabs. setupTabs must run before the final
    * performClick, otherwise that click would have no handler attached.
    */
   private final void setupControls() {
      TextView playListButton = this.getViewBinding().btnPlayList;
      Intrinsics.checkNotNullExpressionValue(playListButton, "viewBinding.btnPlayList");
      final class PlayListClickHandler extends Lambda implements Function1 {
         PlayListClickHandler() {
            super(1);
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Reading the dialog here builds it on the first tap, through its lazy field.
            MainActivity.this.getPlayListDialog().show();
         }

         @Override
         public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
         }
      }
      ViewExt.onDebouncedClick(playListButton, 0L, new PlayListClickHandler(), 1, null);
      TextView playButton = this.getViewBinding().btnPlay;
      Intrinsics.checkNotNullExpressionValue(playButton, "viewBinding.btnPlay");
      final class PlayButtonClickHandler extends Lambda implements Function1 {
         PlayButtonClickHandler() {
            super(1);
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Type 1 drives MusicPlayer according to its state, type 2 toggles MultiAudioPlayer,
            // and any other type does nothing.
            int playerType = MainActivity.this.getMusicSharedPref().getPlayer();
            if (playerType != 1) {
               if (playerType == 2) {
                  if (MainActivity.this.getMultiAudioPlayer().isPlaying()) {
                     MainActivity.this.getMultiAudioPlayer().pause();
                  } else {
                     MainActivity.this.getMultiAudioPlayer().play();
                  }
               }
            } else {
               // Each handled state returns at once. A null state or any unlisted state continues
               // to the start path below.
               MusicPlayer.PlayerState state = (MusicPlayer.PlayerState)MainActivity.this.getAudioPlayer().getPlayerState().get();
               if (state != null) {
                  switch (state) {
                     case STARTED:
                        MainActivity.this.getAudioPlayer().pause();
                        return;
                     case PAUSED:
                        MainActivity.this.getAudioPlayer().resume();
                        return;
                     case STOPED:
                        MainActivity.this.getAudioPlayer().replayCurrent();
                        return;
                     default:
                        break;
                  }
               }
               // nothing playing yet: start the current track if there is one
               MusicBean current = MainActivity.this.getAudioPlayer().getCurrentMusic();
               if (current != null) {
                  MainActivity.this.getAudioPlayer().play(current);
               }
            }
         }

         @Override
         public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
         }
      }
      ViewExt.onDebouncedClick(playButton, 0L, new PlayButtonClickHandler(), 1, null);
      ConstraintLayout bottomBar = this.getViewBinding().bottomPlayBar;
      Intrinsics.checkNotNullExpressionValue(bottomBar, "viewBinding.bottomPlayBar");
      final class BottomBarClickHandler extends Lambda implements Function1 {
         BottomBarClickHandler() {
            super(1);
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            final class OpenPlayerAction extends Lambda implements Function0 {
               OpenPlayerAction() {
                  super(0);
               }

               public final void open() {
                  PlayMusicActivity.Launcher.start(MainActivity.this);
               }

               @Override
               public Object invoke() {
                  open();
                  return Unit.INSTANCE;
               }
            }
            // Opening the full player goes through ActionRunner with this activity, instead of
            // starting PlayMusicActivity directly.
            ActionRunner.run(MainActivity.this, new OpenPlayerAction());
         }

         @Override
         public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
         }
      }
      ViewExt.onDebouncedClick(bottomBar, 0L, new BottomBarClickHandler(), 1, null);
      // The timer label gets a plain click listener, not a debounced one. The listener opens the
      // duration choices when no timer runs and cancels a running timer.
      this.getViewBinding().tvTimer.setOnClickListener(TimerCancelClickListener.INSTANCE);
      this.setupTabs();
      // Clicks the first tab through its handler, which checks it and navigates to its
      // destination.
      this.getViewBinding().tabMingxiang.performClick();
   }

   /**
    * Each tab's handler unchecks all three tabs, checks the tapped one and navigates to its
    * destination, so exactly one tab stays checked.
    */
   public final void setupTabs() {
      CheckedTextView mingxiangTab = this.getViewBinding().tabMingxiang;
      Intrinsics.checkNotNullExpressionValue(mingxiangTab, "viewBinding.tabMingxiang");
      final class MingxiangTabClickHandler extends Lambda implements Function1 {
         MingxiangTabClickHandler() {
            super(1);
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MainActivity.this.resetTabSelection();
            ((CheckedTextView)it).setChecked(true);
            MainActivity.this.navigateTo(R.id.mingxiangHomeFragment);
         }

         @Override
         public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
         }
      }
      ViewExt.onDebouncedClick(mingxiangTab, 0L, new MingxiangTabClickHandler(), 1, null);
      CheckedTextView zixunTab = this.getViewBinding().tabXinliZixun;
      Intrinsics.checkNotNullExpressionValue(zixunTab, "viewBinding.tabXinliZixun");
      final class ZixunTabClickHandler extends Lambda implements Function1 {
         ZixunTabClickHandler() {
            super(1);
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MainActivity.this.resetTabSelection();
            ((CheckedTextView)it).setChecked(true);
            MainActivity.this.navigateTo(R.id.zixunshiListFragment);
         }

         @Override
         public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
         }
      }
      ViewExt.onDebouncedClick(zixunTab, 0L, new ZixunTabClickHandler(), 1, null);
      CheckedTextView meTab = this.getViewBinding().tabMe;
      Intrinsics.checkNotNullExpressionValue(meTab, "viewBinding.tabMe");
      final class MeTabClickHandler extends Lambda implements Function1 {
         MeTabClickHandler() {
            super(1);
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MainActivity.this.resetTabSelection();
            ((CheckedTextView)it).setChecked(true);
            MainActivity.this.navigateTo(R.id.meFragment);
         }

         @Override
         public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
         }
      }
      ViewExt.onDebouncedClick(meTab, 0L, new MeTabClickHandler(), 1, null);
      LinearLayout bottomNavigation = this.getViewBinding().bottomNavigation;
      Intrinsics.checkNotNullExpressionValue(bottomNavigation, "viewBinding.bottomNavigation");
      // The tab row shows only when AppConfig enables tabs. HomeIdsProvider uses the same flag to
      // decide which destinations count as home pages.
      bottomNavigation.setVisibility(AppConfig.INSTANCE.isTabsEnabled() ? View.VISIBLE : View.GONE);
   }

   /**
    * Tapping the tab of the current destination does nothing. Otherwise popBackStack with
    * inclusive false returns to the destination and keeps it when it is on the back stack. Only
    * when it is absent is a new entry pushed. Example: with a stack of home then list, choosing
    * home pops back to home; choosing me instead pushes me, giving home, list, me.
    */
   public final void navigateTo(int destinationId) {
      NavDestination currentDestination = this.getNavController().getCurrentDestination();
      if (currentDestination != null && currentDestination.getId() == destinationId) {
         return;
      }
      // reuse the destination if it is already on the back stack
      if (!this.getNavController().popBackStack(destinationId, false)) {
         this.getNavController().navigate(destinationId);
      }
   }

   /**
    * The tab handlers call this before checking the tapped tab.
    */
   public final void resetTabSelection() {
      CheckedTextView mingxiangTab = this.getViewBinding().tabMingxiang;
      Intrinsics.checkNotNullExpressionValue(mingxiangTab, "viewBinding.tabMingxiang");
      mingxiangTab.setChecked(false);
      CheckedTextView zixunTab = this.getViewBinding().tabXinliZixun;
      Intrinsics.checkNotNullExpressionValue(zixunTab, "viewBinding.tabXinliZixun");
      zixunTab.setChecked(false);
      CheckedTextView meTab = this.getViewBinding().tabMe;
      Intrinsics.checkNotNullExpressionValue(meTab, "viewBinding.tabMe");
      meTab.setChecked(false);
   }

   /**
    * EventBus delivers this on the main thread, queued after the posting code instead of run
    * inside it. Type 2 resets progress to 0 and shows the multi-track title and fixed image. Type
    * 1 refreshes title and image only when there is a current track, leaving progress as it was.
    * Other types do nothing. Unlike updatePlayerUi, it never hides the bar or calls loadPlaylist.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN_ORDERED
   )
   public final void onPlayerChanged(ChangePlayerEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      int player = event.getPlayer();
      if (player != 1) {
         if (player == 2) {
            this.getViewBinding().tvPlayerType.setText(R.string.player_white_noise);
            TextView playListButton = this.getViewBinding().btnPlayList;
            Intrinsics.checkNotNullExpressionValue(playListButton, "viewBinding.btnPlayList");
            playListButton.setVisibility(View.GONE);
            this.getViewBinding().playProgressBar.setProgress(0);
            TextView titleView = this.getViewBinding().tvMusicTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
            titleView.setText(this.getMultiAudioPlayer().getPlayingTitle());
            this.getViewBinding().musicImg.setImageResource(R.drawable.deep_sleep_96);
         }
      } else {
         this.getViewBinding().tvPlayerType.setText(R.string.player_music);
         MusicBean current = this.getAudioPlayer().getCurrentMusic();
         if (current != null) {
            TextView playListButton = this.getViewBinding().btnPlayList;
            Intrinsics.checkNotNullExpressionValue(playListButton, "viewBinding.btnPlayList");
            playListButton.setVisibility(View.VISIBLE);
            TextView titleView = this.getViewBinding().tvMusicTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.tvMusicTitle");
            titleView.setText(current.getTitle());
            ImageLoader loader = this.getImageLoader();
            String backgroundImage = current.getBackgroundImage();
            CircleImageView musicImg = this.getViewBinding().musicImg;
            Intrinsics.checkNotNullExpressionValue(musicImg, "viewBinding.musicImg");
            loader.load(backgroundImage, musicImg);
         }
      }

   }

   @Override
   public void onBackPressed() {
      NavDestination currentDestination = this.getNavController().getCurrentDestination();
      // A missing current destination becomes null. The home list never contains null, so that
      // press goes to the base class.
      Integer destinationId = currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null;
      if (CollectionsKt.contains(this.getHomeIds(), destinationId)) {
         // on a home page a second press within 500 ms goes back to the desktop
         if (this.lastBackPressedTime != null) {
            long current = System.currentTimeMillis();
            Long last = this.lastBackPressedTime;
            if (last == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            if (current - last <= 500L) {
               this.lastBackPressedTime = null;
               DesktopUtils.backToDesktop();
               return;
            }
         }

         ToastUtils.show(R.string.click_twice_to_back_desktop);
         this.lastBackPressedTime = System.currentTimeMillis();
      } else {
         // Away from the home pages, back follows the normal handling, and the stored press time
         // is left as it was.
         super.onBackPressed();
      }

   }

   /**
    * Looks up each view by id once and then reuses it. A lookup that finds nothing stores null,
    * and since null reads as a miss, the search is repeated on the next call.
    */
   @Override
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * The order follows the Lazy fields: 0 is navController, running through 6 for
    * homeIds.
    */
   static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "navController", "getNavController()Landroidx/navigation/NavController;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "audioPlayer", "getAudioPlayer()Lcom/solneto/mingxiang/audio/AudioPlayer;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "multiAudioPlayer", "getMultiAudioPlayer()Lcom/solneto/mingxiang/audio/MultiAudioPlayer;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "imageLoader", "getImageLoader()Lcom/solneto/mingxiang/util/ImageLoader;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "musicSharedPref", "getMusicSharedPref()Lcom/solneto/mingxiang/audio/MusicSharedPref;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "playListDialog", "getPlayListDialog()Lcom/solneto/mingxiang/ui/home/PlayListDialog;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "homeIds", "getHomeIds()Ljava/util/ArrayList;"))};

   /**
    * Only builds the lazy delegates; nothing is resolved until a getter runs.
    */
   public MainActivity() {
      super(R.layout.activity_main);
      final class NavControllerProvider extends Lambda<NavController> implements Function0<NavController> {
         NavControllerProvider() {
            super(0);
         }

         @Override
         public final NavController invoke() {
            // Deferred because the view with id R.id.fragment does not exist yet while the
            // constructor runs.
            return Navigation.findNavController(MainActivity.this, R.id.fragment);
         }
      }
      this.navController = LazyKt.lazy(new NavControllerProvider());
      // NONE skips locking for the four Koin lookups, so their first reads must not race across
      // threads. The other three delegates keep lazy's default synchronized mode.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      // The activity serves as the ComponentCallbacks that reaches Koin. The null qualifier and
      // parameters ask for the unqualified definition.
      this.audioPlayer = LazyKt.lazy(mode, new AudioPlayerProvider(this, null, null));
      this.multiAudioPlayer = LazyKt.lazy(mode, new MultiAudioPlayerProvider(this, null, null));
      this.imageLoader = LazyKt.lazy(mode, new ImageLoaderProvider(this, null, null));
      this.musicSharedPref = LazyKt.lazy(mode, new MusicSharedPrefProvider(this, null, null));
      final class PlayListDialogProvider extends Lambda<PlayListDialog> implements Function0<PlayListDialog> {
         PlayListDialogProvider() {
            super(0);
         }

         @Override
         public final PlayListDialog invoke() {
            MainActivity activity = MainActivity.this;
            // The dialog is bound to the single-track player. Reading it here resolves that player
            // first if it has not been resolved yet.
            return new PlayListDialog(activity, activity.getAudioPlayer());
         }
      }
      this.playListDialog = LazyKt.lazy(new PlayListDialogProvider());
      this.homeIds = LazyKt.lazy(HomeIdsProvider.INSTANCE);
   }
}
