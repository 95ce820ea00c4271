package unnamed;

import android.media.MediaPlayer;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The white-noise mixer: up to three items (slots 1 to 3), each looping its track at its own
 * volume. The slots start from the items MusicSharePref saved.
 */
public final class MultiAudioPlayer {
    private final MusicCache appCache;
    private final List<MultiMusicItem> items = new ArrayList<>();
    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private final List<MultiPlayerListener> listeners = new ArrayList<>();

    public MultiAudioPlayer(MusicCache appCache, MusicSharePref sharePref) {
        this.appCache = appCache;
        List<MultiMusicItem> saved = sharePref.getMultiMusicItems();
        if (saved != null) items.addAll(saved);
    }

    public interface MultiPlayerListener {
        void onItemStarted(MultiMusicItem musicItem);
        void onItemStopped(MultiMusicItem musicItem);
        void onItemUpdated(MultiMusicItem musicItem);
        void onItemChanged(MultiMusicItem musicItem);

        final class DefaultImpls {
            public static void onItemUpdated(MultiPlayerListener _this, MultiMusicItem musicItem) {}
            public static void onItemChanged(MultiPlayerListener _this, MultiMusicItem musicItem) {}
        }
    }

    public void addListener(MultiPlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MultiPlayerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts every item that has a ready track and is not playing.
     */
    public void play() {
        for (MultiMusicItem item : items) {
            if (item.getMusic() == null || item.isPlaying()) continue;
            MusicFile file = appCache.getMusicFile(item.getMusic());
            if (!file.isReady()) continue;
            try {
                MediaPlayer player = players.get(item.getOrderNo());
                if (player == null) {
                    player = new MediaPlayer();
                    player.setDataSource(file.getPlayFile().getAbsolutePath());
                    player.setLooping(true);
                    player.prepare();
                    players.put(item.getOrderNo(), player);
                }
                player.setVolume(item.getVolumn(), item.getVolumn());
                player.start();
            } catch (Exception e) {
                Logger.error(e);
                continue;
            }
            item.setPlaying(true);
            for (MultiPlayerListener listener : new ArrayList<>(listeners)) listener.onItemStarted(item);
        }
    }

    public void pause() {
        for (MultiMusicItem item : items) {
            if (!item.isPlaying()) continue;
            MediaPlayer player = players.get(item.getOrderNo());
            if (player != null) player.pause();
            item.setPlaying(false);
            for (MultiPlayerListener listener : new ArrayList<>(listeners)) listener.onItemStopped(item);
        }
    }

    public boolean isPlaying() {
        for (MultiMusicItem item : items) {
            if (item.isPlaying()) return true;
        }
        return false;
    }

    /**
     * The playing items' titles joined with " / ".
     */
    public String getPlayingTitle() {
        StringBuilder title = new StringBuilder();
        for (MultiMusicItem item : items) {
            if (item.getMusic() == null || !item.isPlaying()) continue;
            if (title.length() > 0) title.append(" / ");
            title.append(item.getMusic().getTitle());
        }
        return title.toString();
    }
}
