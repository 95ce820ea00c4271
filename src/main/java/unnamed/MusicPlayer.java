/*
 * Drives one Android MediaPlayer at a time together with a playlist, a play mode and a set of
 * listeners. A play request stops and releases the current player, then rebuilds the playlist from
 * a passed list, the group cache or a background network call. It plays once the music file is
 * ready, first checking file existence on an IO thread when it is not. Playback passes through
 * VipChecker; a new MediaPlayer is then prepared synchronously, started, and tracked by a 50 ms
 * progress timer. The controls, the timer thread and the MediaPlayer callbacks share the
 * playerState reference and the stopRequested flag, which decide whether pause, resume or
 * auto-advance on completion applies, and each listener callback is posted to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.mingxiang.MingxiangApiService;
import com.solneto.xbqcore.net.mingxiang.dto.MusicInGroupDto;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 维护播放逻辑，包括播放、暂停、消息回传、播放列表加载、播放模式变化、播放进度定时更新
 */
public final class MusicPlayer
  implements OnCompletionListener,
             OnErrorListener,
             OnPreparedListener,
             OnSeekCompleteListener,
             OnInfoListener
{
    /**
     * Starting mode; togglePlayMode cycles REPEAT_ALL to SHUFFLE, SHUFFLE to REPEAT_ONE and
     * REPEAT_ONE back to REPEAT_ALL.
     */
    private PlayMode playMode = PlayMode.REPEAT_ALL;
    /**
     * Each notify lambda reads this list when it runs on the UI thread, so it reaches the
     * listeners registered at that moment, not those registered when the event was posted.
     */
    private List<PlayerListener> listeners = new ArrayList<>();
    /**
     * One list object for the player's life: loadPlaylist clears and refills it in place, and the
     * same reference goes to listeners and getPlaylist, so holders see later changes.
     */
    private List<MusicBean> playlist = new ArrayList<>();

    /**
     * Null whenever no track is loaded; playMusicInternal creates it, and stop, onError and a
     * completion of this same player release it and set it back to null.
     */
    @Nullable
    private MediaPlayer player;
    private final Context context;
    private final MusicCache appCache;
    private final MusicSharePref sharePref;
    /**
     * Set by stop and cleared only after a new start, so onCompletion can tell a user stop from a
     * natural end and skip auto-advance.
     */
    private final AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Starts at NONE; the class keeps its own view of the MediaPlayer lifecycle here, gating pause
     * (STARTED only), resume (PAUSED only) and each progress tick.
     */
    private final AtomicReference<PlayerState> playerState = new AtomicReference<>(PlayerState.NONE);
    /**
     * Milliseconds, captured right after prepare; stays 0 until the first track is prepared.
     */
    private long duration;

    /**
     * Set at the start of playMusicInternal or by restoreLastMusic, and kept after stop so
     * replayCurrent and next/previous still have a reference point.
     */
    @Nullable private MusicBean currentMusic;

    /**
     * Holds the latest progress Timer; null after cancelTimer.
     */
    @Nullable private Timer timer;

    public MusicPlayer(@NonNull Context context, @NonNull MusicCache appCache, @NonNull MusicSharePref musicSharePref) {
        this.context = context;
        this.appCache = appCache;
        this.sharePref = musicSharePref;
    }

    /**
     * 读取上次播放的音乐
     */
    public void restoreLastMusic() {
        // Only the reference is restored; no player is created, so nothing sounds until
        // replayCurrent or a play call.
        currentMusic = sharePref.getLastMusic();
    }

    /**
     * 加载音乐媒体的播放列表
     * @param music  当前音乐
     * @param musics 传入的播放列表，可为空
     */
    @MainThread
    public synchronized void loadPlaylist(@NonNull MusicBean music, @Nullable List<MusicBean> musics) {
        // Cleared at once even on the network path, so the playlist stays empty until the
        // background result is applied; until then nextMusic and previousMusic return
        // currentMusic.
        playlist.clear();

        // 优先使用传入的列表
        if (musics != null && musics.size() != 0) {
            playlist.addAll(musics);
            notifyPlaylistChanged(playlist);
            return;
        }

        // A cached entry counts as found even when it is empty, in which case the playlist stays
        // empty.
        List<MusicBean> cachedMusics = appCache.getGroupMusics().get(music.getGroupId());
        if (cachedMusics != null) {
            playlist.addAll(cachedMusics);
            notifyPlaylistChanged(playlist);
            return;
        }

        // net req
        ThreadUtils.runInBackground(() -> {
            DataResponse<List<MingxiangMusicVO>> httpRes =
                    HttpUtils.getService(MingxiangApiService.class)
                            .musicInGroup(new MusicInGroupDto(music.getGroupId()));

            Function0<Unit> loader;
            if (httpRes.success()) {
                List<MusicBean> converted = new ArrayList<>();
                List<MingxiangMusicVO> data = httpRes.getData();
                for (MingxiangMusicVO vo : data) {
                    converted.add(MusicConverter.Companion.convertMusic(vo));
                }

                // Stored before the loader runs and even when empty, so the next load for this
                // group id takes the cache branch.
                appCache.getGroupMusics().put(music.getGroupId(), new ArrayList<>(converted));
                loader = () -> {
                    // An empty group still yields a playlist of one: the requested music itself.
                    if (converted.size() == 0) {
                        playlist.add(music);
                    } else { playlist.addAll(converted); }
                    notifyPlaylistChanged(playlist);
                    return Unit.INSTANCE;
                };
            } else {
                // A failed request falls back to a one-item playlist holding the requested music,
                // and nothing is cached.
                loader = () -> {
                    playlist.add(music);
                    notifyPlaylistChanged(playlist);
                    return Unit.INSTANCE;
                };
            }

            ThreadUtils.runOnUiThread(loader);
            return Unit.INSTANCE;
        });
    }

    /**
     * @param music 指定的音乐
     */
    public synchronized void play(@NonNull MusicBean music) {
        // With no list passed, loadPlaylist rebuilds the playlist from the cache or the network by
        // this music's group id.
        playWithList(music, null);
    }

    /**
     * 播放指定的音乐
     * @param music  当前音乐
     * @param musics 播放列表
     */
    public synchronized void playWithList(@NonNull MusicBean music, @Nullable List<MusicBean> musics) {
        // Stopping first releases the old player and its timer before a new MediaPlayer is made,
        // and sends onStopped for the previous current music.
        stop();
        loadPlaylist(music, musics);

        // A ready file plays within this call; otherwise FileCheckTask checks existence on an IO
        // thread and either posts playback to the UI thread or reports an error.
        MusicFile file = appCache.getMusicFile(music);
        // 检查文件是否可用
        if (file.isReady()) {
            playMusic(music);
        } else {
            ThreadUtils.runOnIoThread(new FileCheckTask(this, file, music));
        }
    }

    /**
     * 检查vip后播放
     */
    private void playMusic(@NonNull MusicBean music) {
        // VipChecker receives the music's needvip value and a callback; playback starts only if
        // that callback is invoked.
        VipChecker.check(context, music.getNeedvip(), () -> {
            playMusicInternal(music);
            return Unit.INSTANCE;
        });
    }

    /**
     * Static route to the private playMusic, used by ApplyMusicTask, so posted playback still
     * passes the VIP check.
     */
    public static void invokePlay(MusicPlayer musicPlayer, MusicBean music) {
        musicPlayer.playMusic(music);
    }

    private void playMusicInternal(@NonNull MusicBean music) {
        try {
            // currentMusic changes before the readiness check, so an unready file leaves it set to
            // this music with no player and no callback.
            setCurrentMusic(music);
            MusicFile file = appCache.getMusicFile(music);
            if (file.isReady()) {
                // A fresh MediaPlayer is made for each track; callers run stop first, so the
                // previous one is already released.
                player = new MediaPlayer();
                playerState.set(PlayerState.IDLE);
                if (player != null) {
                    player.setOnCompletionListener(this);
                    player.setOnErrorListener(this);
                    player.setOnInfoListener(this);
                    player.setOnPreparedListener(this);
                    player.setOnSeekCompleteListener(this);

                    // Each MediaPlayer step is mirrored in playerState: IDLE on creation,
                    // INITIALIZED after setDataSource, PREPARED after prepare, STARTED after
                    // start.
                    player.setDataSource(file.getPlayFile().getAbsolutePath());
                    playerState.set(PlayerState.INITIALIZED);
                    // prepare blocks the calling thread until the file can play; getDuration is
                    // only meaningful after it.
                    player.prepare();
                    duration = player.getDuration(); // 毫秒
                    playerState.set(PlayerState.PREPARED);
                    player.start();

                    // Cleared only after start succeeds, so this track's completion may
                    // auto-advance.
                    stopRequested.set(false);
                    playerState.set(PlayerState.STARTED);
                    sharePref.saveLastMusic(music);
                    startProgressTimer();
                    // Listeners get the duration as an int straight from the player, while the
                    // field keeps it as a long.
                    notifyStarted(currentMusic, player.getDuration());
                }
            }
        } catch (Throwable t) {
            // Checked and unchecked failures, such as an IOException from setDataSource or
            // prepare, reach the caller unchanged instead of being wrapped.
            throw sneakyThrow(t);
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * 停止播放
     */
    public synchronized void stop() {
        // 记录状态：标记请求停止，播放完成时不再自动切换
        stopRequested.set(true);
        // STOPED is set and onStopped is sent even when no player exists, for example right after
        // restoreLastMusic.
        playerState.set(PlayerState.STOPED);
        try {
            // MediaPlayer.stop throws in states that do not allow stopping; the exception is only
            // logged, so the timer is still cancelled and the player still released.
            if (player != null) player.stop();
        } catch (Exception e) {
            Logger.error(e);
        }
        // Cancelled before release so no further ticks are scheduled against the old player.
        cancelTimer();
        // 释放资源; the released player is dropped so seekTo no longer reaches it
        if (player != null) player.release();
        player = null;
        // 回调监听
        if (currentMusic != null) notifyStopped(currentMusic);
    }

    /**
     * 继续播放
     */
    public synchronized void resume() {
        // Calls in any state other than PAUSED are ignored, so resume never restarts a stopped or
        // errored track.
        if (playerState.get() == PlayerState.PAUSED) {
            if (player != null) {
                // Seeks to the position the paused player already reports, then restarts.
                Integer currentPosition = player.getCurrentPosition();
                if (currentPosition != null) player.seekTo(currentPosition);
                player.start();
            }
            playerState.set(PlayerState.STARTED);

            // pause cancelled the previous timer, so a new one is started here.
            startProgressTimer();
            if (currentMusic != null) notifyResumed(currentMusic);
        }
    }

    /**
     * 暂停播放
     */
    public synchronized void pause() {
        // 必须在播放之后才可以暂停
        if (playerState.get() == PlayerState.STARTED) {
            // State flips before player.pause, so even if pause throws, the timer is cancelled and
            // listeners hear onPaused.
            playerState.set(PlayerState.PAUSED);
            try {
                if (player != null) player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cancelTimer();
            if (currentMusic != null) notifyPaused(currentMusic);
        }
    }

    /**
     * Also reached from onCompletion in REPEAT_ONE, where the player is already null so stop is
     * skipped; the playlist is not reloaded.
     */
    public synchronized void replayCurrent() {
        if (currentMusic != null) {
            // A playing or paused track is stopped first, so its player is released before the
            // new one starts.
            if (player != null) stop();
            // playMusicInternal plays only if the file is ready; otherwise nothing starts.
            playMusic(currentMusic);
        }
    }

    /**
     * 播放列表的上一首
     */
    public void playPrevious() {
        // In REPEAT_ONE the skip controls do nothing; only completion replays the track.
        if (playMode == PlayMode.REPEAT_ONE) return;

        MusicBean previous = previousMusic();
        // play reloads the playlist by this track's group id before starting it.
        if (previous != null) play(previous);
    }

    /**
     * 播放列表的下一首
     */
    public void playNext() {
        if (playMode == PlayMode.REPEAT_ONE) return;

        MusicBean next = nextMusic();
        if (next != null) play(next);
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mediaPlayer) {
        playerState.set(PlayerState.STOPED);
        if (mediaPlayer != null) mediaPlayer.release(); // 播放完成需要释放player
        // Nulls the field only when the callback comes from the current player, so a late
        // completion of an older one leaves a newer player alone.
        if (player == mediaPlayer) player = null;
        cancelTimer();
        // 播放完成后回调
        if (currentMusic != null) notifyStopped(currentMusic);
        // 手动停止时，不会自动切换
        if (!stopRequested.get()) {
            // REPEAT_ONE needs its own branch because playNext returns early in that mode; SHUFFLE
            // and REPEAT_ALL advance through nextMusic.
            switch (playMode) {
                case REPEAT_ONE: replayCurrent(); break;
                default: playNext();
            }
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        playerState.set(PlayerState.ERROR);
        cancelTimer();
        try {
            // Releases the player field, which need not be the mediaPlayer passed to the callback.
            if (player != null) player.release();
        } catch (Exception e) {
            Logger.error(e);
        }
        player = null;
        if (currentMusic != null) {
            notifyError(currentMusic, "error occured, what:" + what + ", extra:" + extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion and no auto-advance happens.
        return true;
    }

    /**
     * Empty because prepare is synchronous in playMusicInternal; onInfo returns false, leaving
     * info events unhandled.
     */
    @Override public void onPrepared(MediaPlayer mediaPlayer) {}
    @Override public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) { return false; }
    @Override public void onSeekComplete(MediaPlayer mediaPlayer) {}

    /**
     * Position in milliseconds; ignored when no player exists, including after stop.
     */
    public void seekTo(int progress) {
        if (player != null) {
            player.seekTo(progress);
        }
    }

    /**
     * 获取当前播放模式
     */
    @NonNull
    public PlayMode getPlayMode() {
        return playMode;
    }

    /**
     * Every callback is delivered on the UI thread by the notify methods.
     */
    public abstract static interface PlayerListener {
        void onStarted(MusicBean music, int duration);
        // These four have empty defaults, so a Kotlin listener may override only the others.
        default void onProgress(MusicBean music, int progress, int duration) {}
        void onPaused(MusicBean music);
        void onResumed(MusicBean music);
        void onStopped(MusicBean music);
        default void onError(MusicBean music, String reason) {}

        // 播放列表加载完成
        default void onPlaylistChanged(List<MusicBean> playlist) {}
        // 播放器播放模式改变
        default void onPlayModeChanged(PlayMode playMode) {}

        /**
         * Static no-op helpers, one per callback, each taking the listener as its first argument.
         */
        final class DefaultImpls {
            public static void onStarted(MusicPlayer.PlayerListener listener, MusicBean music, int duration) {}
            public static void onProgress(MusicPlayer.PlayerListener listener, MusicBean music, int progress, int duration) {}
            public static void onPaused(MusicPlayer.PlayerListener listener, MusicBean music) {}
            public static void onResumed(MusicPlayer.PlayerListener listener, MusicBean music) {}
            public static void onStopped(MusicPlayer.PlayerListener listener, MusicBean music) {}
            public static void onError(MusicPlayer.PlayerListener listener, MusicBean music, String reason) {}
            public static void onPlaylistChanged(MusicPlayer.PlayerListener listener, List<MusicBean> playlist) {}
            public static void onPlayModeChanged(MusicPlayer.PlayerListener listener, PlayMode playMode) {}
        }
    }

    /**
     * 添加播放器监听
     *
     * @param listener 监听
     */
    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    /**
     * 切换播放模式
     */
    public void togglePlayMode() {
        // Example: from REPEAT_ALL the mode becomes SHUFFLE, and three toggles return to the
        // starting mode.
        PlayMode newMode;
        switch (playMode) {
            case SHUFFLE:     newMode = PlayMode.REPEAT_ONE; break;
            case REPEAT_ONE:  newMode = PlayMode.REPEAT_ALL; break;
            case REPEAT_ALL:  newMode = PlayMode.SHUFFLE;    break;
            // Cannot trigger for the three declared modes.
            default: throw new NoWhenBranchMatchedException();
        }
        // 更新播放模式
        playMode = newMode;
        // 通知播放模式改变
        notifyPlayModeChanged(playMode);
    }

    /**
     * 启动播放进度更新定时器
     */
    public void startProgressTimer() {
        // Runs on the Timer's own background thread, first at once and then every 50 ms, about 20
        // progress posts a second to the UI thread.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Progress is reported only while STARTED, so a pause between ticks sends no stale
                // update. The player's lock keeps stop, completion and errors from releasing the
                // player between the check and the queries.
                synchronized (MusicPlayer.this) {
                    if (player != null && playerState.get() == PlayerState.STARTED && currentMusic != null) {
                        MusicBean music = currentMusic;
                        int progress = player.getCurrentPosition();
                        int duration = player.getDuration();
                        notifyProgress(music, progress, duration);
                    }
                }
            }
        }, 0, 50);
    }

    public void cancelTimer() {
        // A cancelled Timer cannot be rescheduled, which is why startProgressTimer builds a new
        // one.
        if (timer != null) timer.cancel();
        timer = null;
    }

    /**
     * Each notify method hands its loop to ThreadUtils.runOnUiThread, so listeners are called on
     * the UI thread with arguments captured at call time.
     */
    public void notifyStarted(MusicBean music, int duration) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onStarted(music, duration);
                }
            }
            return Unit.INSTANCE;
        });
    }
    public void notifyProgress(MusicBean music, int progress, int duration) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onProgress(music, progress, duration);
                }
            }
            return Unit.INSTANCE;
        });
    }
    public void notifyPaused(MusicBean music) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onPaused(music);
                }
            }
            return Unit.INSTANCE;
        });
    }
    public void notifyResumed(MusicBean music) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onResumed(music);
                }
            }
            return Unit.INSTANCE;
        });
    }
    public void notifyStopped(MusicBean music) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onStopped(music);
                }
            }
            return Unit.INSTANCE;
        });
    }

    public void notifyError(MusicBean music, String errMsg) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onError(music, errMsg);
                }
            }
            return Unit.INSTANCE;
        });
    }

    public void notifyPlayModeChanged(@NonNull PlayMode playMode) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onPlayModeChanged(playMode);
                }
            }
            return Unit.INSTANCE;
        });
    }

    public void notifyPlaylistChanged(List<MusicBean> musics) {
        ThreadUtils.runOnUiThread(() -> {
            List<PlayerListener> listeners_ = listeners;
            if (listeners_ != null) {
                for (PlayerListener listener:listeners_) {
                    listener.onPlaylistChanged(musics);
                }
            }
            return Unit.INSTANCE;
        });
    }

    private MusicBean nextMusic() {
        MusicBean next;
        // Without a current music, the id compared against is 0.
        long id = currentMusic != null ? currentMusic.getId() : 0L;
        switch (playMode) {
            case SHUFFLE:
                if (playlist.size() > 0) {
                    Random rand = new Random();
                    do {
                        // Example: size 3 and nextInt -7 give index 7 % 3 = 1. The pick repeats
                        // while it matches the current id, unless the list holds a single item,
                        // which is then returned.
                        int nextIndex = Math.abs(rand.nextInt()) % playlist.size();
                        next = playlist.get(nextIndex);
                    } while (next.getId() == id && playlist.size() > 1);
                    return next;
                } 
                // An empty playlist yields currentMusic, which may be null; playNext and
                // playPrevious skip null.
                return currentMusic;
            case REPEAT_ALL:
                if (playlist.size() > 0) {
                    int index = -1, curIndex = 0;
                    for (MusicBean music : playlist) {
                        if (music.getId() == id) {
                            index = curIndex;
                            break;
                        }
                        curIndex += 1;
                    }
                    // Example with ids [5, 8, 9]: current 9 is at 2, so (2 + 1) % 3 = 0 wraps to
                    // id 5; a current id not in the list gives index 0, the first item.
                    index = (index >= 0 ? index + 1 : 0) % playlist.size();
                    return playlist.get(index);
                } 
                return currentMusic;
            // Only REPEAT_ONE lands here, keeping the current music.
            default:
                return currentMusic;
        }
    }

    private MusicBean previousMusic() {
        MusicBean previous;
        long id = currentMusic != null ? currentMusic.getId() : 0L;
        switch (playMode) {
            case SHUFFLE:
                if (playlist.size() > 0) {
                    Random rand = new Random();
                    do {
                        // Same random pick as nextMusic, so in SHUFFLE, previous is as random as
                        // next and does not follow any history.
                        int previousIndex = Math.abs(rand.nextInt()) % playlist.size();
                        previous = playlist.get(previousIndex);
                    } while (previous.getId() == id && playlist.size() > 1);
                    return previous;
                }
                return currentMusic;
            case REPEAT_ALL:
                if (playlist.size() > 0) {
                    int index = -1, curIndex = 0;
                    for (MusicBean music:playlist) {
                        if (music.getId() == id) {
                            index = curIndex;
                            break;
                        } else curIndex += 1;
                    }
                    // Example with ids [5, 8, 9]: current 5 gives -1, which wraps to 2, id 9;
                    // current 9 gives 1, id 8; an id not found gives 0, the first item, without
                    // wrapping.
                    index = index >= 0 ? index - 1 : 0;
                    if (index < 0) index = playlist.size() - 1;
                    return playlist.get(index);
                }
                return currentMusic;
            default:
                return currentMusic;
        }
    }

    @NonNull
    public final MusicCache getAppCache() {
        return appCache;
    }

    @Nullable
    public final MusicBean getCurrentMusic() {
        return currentMusic;
    }

    public final void setCurrentMusic(@Nullable MusicBean musicBean) {
        currentMusic = musicBean;
    }

    @NonNull
    public final MusicSharePref getSharePref() {
        return sharePref;
    }

    /**
     * Returns the live list, not a copy.
     */
    @NonNull
    public final List<MusicBean> getPlaylist() {
        return playlist;
    }

    @NonNull
    public final AtomicReference<PlayerState> getPlayerState() {
        // Returns the shared holder itself, so callers can read or change the state that pause,
        // resume and the timer rely on.
        return playerState;
    }

    @NonNull
    public final AtomicBoolean getStopRequested() {
        // Returns the shared flag itself; changing it alters whether the next completion
        // auto-advances.
        return stopRequested;
    }

    public final long getDuration() {
        return duration;
    }

    public enum PlayerState{
        /**
         * NONE, last in the list, is the value before any player exists.
         */
        IDLE,
        INITIALIZED,
        PREPARED,
        STARTED,
        PAUSED,
        STOPED,           // 播放完成或手动停止
        PLAYBACK_COMPLETED,
        END,
        ERROR, NONE;
    }

    /**
     * Read by nextMusic, previousMusic, playNext, playPrevious and onCompletion.
     */
    public enum PlayMode {
        REPEAT_ONE,
        REPEAT_ALL,
        SHUFFLE
    }
}
