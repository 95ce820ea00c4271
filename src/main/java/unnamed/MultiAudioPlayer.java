/*
 * Mixes up to three looping tracks. items always holds three MultiMusicItem slots, order numbers 1
 * to 3 at list index orderNo - 1, and players maps an order number to its MediaPlayer, created on
 * the slot's first start and released when its track changes or a start fails. Every change goes
 * through setMusic, start or stopItem, which save all slots via MusicSharePref and then tell
 * listeners. Track files come from MusicCache, so a track must be downloaded before it can start.
 */
package unnamed;

import android.media.MediaPlayer;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The white-noise mixer: three slots (order numbers 1 to 3), each looping its track on its own
 * MediaPlayer at its own volume. The slots start from the items MusicSharePref saved and are saved
 * again on every change, so the main screen can show them after a restart; nothing plays until a
 * play call.
 */
public final class MultiAudioPlayer {
    private final MusicCache appCache;
    private final MusicSharePref sharePref;
    private final List<MultiMusicItem> items = new ArrayList<>();
    /**
     * Keyed by order number; an entry exists only after start prepared a player for that slot.
     */
    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    /**
     * notifyListeners iterates over a copy, so a listener may add or remove listeners while being
     * called.
     */
    private final List<MultiPlayerListener> listeners = new ArrayList<>();

    public MultiAudioPlayer(MusicCache appCache, MusicSharePref sharePref) {
        this.appCache = appCache;
        this.sharePref = sharePref;
        List<MultiMusicItem> saved = sharePref.getMultiMusicItems();
        // Always builds exactly three slots; a saved item with the same order number replaces the
        // fresh one, the last match winning, and saved items outside 1 to 3 are dropped.
        for (int orderNo = 1; orderNo <= 3; orderNo++) {
            MultiMusicItem item = new MultiMusicItem(orderNo);
            for (MultiMusicItem savedItem : saved != null ? saved : Collections.<MultiMusicItem>emptyList()) {
                if (savedItem.getOrderNo() == orderNo) item = savedItem;
            }
            // Saved playing flags are reset because no MediaPlayer exists yet; otherwise start
            // would skip these slots as already playing.
            item.setPlaying(false);
            items.add(item);
        }
    }

    /**
     * onItemUpdated tells of a volume change, onItemChanged of a slot's new track (or none),
     * onError of a track that could not be played.
     */
    public interface MultiPlayerListener {
        void onItemStarted(MultiMusicItem musicItem);
        void onItemStopped(MultiMusicItem musicItem);
        default void onItemUpdated(MultiMusicItem musicItem) {}
        default void onItemChanged(MultiMusicItem musicItem) {}
        default void onError(MultiMusicItem musicItem) {}

        final class DefaultImpls {
            public static void onItemUpdated(MultiPlayerListener listener, MultiMusicItem musicItem) {}
            public static void onItemChanged(MultiPlayerListener listener, MultiMusicItem musicItem) {}
        }
    }

    public void addListener(MultiPlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MultiPlayerListener listener) {
        listeners.remove(listener);
    }

    /** The three slots, in order. */
    public List<MultiMusicItem> getMusicItems() {
        // The live list, not a copy, so changes made by callers change the player's slots.
        return items;
    }

    /**
     * Starts every item that has a track and is not playing.
     */
    public void play() {
        for (MultiMusicItem item : items) {
            // start skips slots already playing, so calling play again does not restart them.
            if (item.getMusic() != null) start(item);
        }
    }

    /** Starts the slot holding this track; a track in no slot first takes one (see addToPlaylist). */
    public void play(MusicBean music) {
        // A track already in a slot reuses that slot, so this path never puts one track in two
        // slots.
        MultiMusicItem item = find(music);
        if (item == null) {
            item = emptiestSlot();
            setMusic(item, music);
        }
        start(item);
    }

    /** Puts the track in the first empty slot, else the first stopped one, else slot 1, and plays it. */
    public void addToPlaylist(MusicBean music) {
        play(music);
    }

    /** Stops the track and empties its slot. */
    public void removeFromPlaylist(MusicBean music) {
        MultiMusicItem item = find(music);
        // setMusic stops and releases the slot's player before emptying it.
        if (item != null) setMusic(item, null);
    }

    /** Replaces the slots with a saved mix (tracks and volumes by order number) and plays it. */
    public void playMix(List<MultiMusicItem> mix) {
        // Every slot is reset: slots the mix does not name are emptied and keep their old volume;
        // named slots take the mix's track and volume.
        for (MultiMusicItem item : items) {
            MultiMusicItem saved = null;
            for (MultiMusicItem mixItem : mix) {
                if (mixItem.getOrderNo() == item.getOrderNo()) saved = mixItem;
            }
            setMusic(item, saved == null ? null : saved.getMusic());
            if (saved != null) item.setVolumn(saved.getVolumn());
        }
        play();
    }

    public void stop(MusicBean music) {
        MultiMusicItem item = find(music);
        if (item != null) stopItem(item);
    }

    public void stop(int orderNo) {
        // orderNo must be 1 to 3; anything else throws IndexOutOfBoundsException from items.get.
        stopItem(items.get(orderNo - 1));
    }

    public void pause() {
        // Pauses without releasing, so a later play resumes each slot where it stopped.
        for (MultiMusicItem item : items) stopItem(item);
    }

    public void setVolume(int orderNo, float volume) {
        MultiMusicItem item = items.get(orderNo - 1);
        item.setVolumn(volume);
        MediaPlayer player = players.get(orderNo);
        // With no player yet, the volume is only stored; start applies it.
        if (player != null) player.setVolume(volume, volume);
        save();
        notifyListeners(listener -> listener.onItemUpdated(item));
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
            // E.g. slots 1 and 3 playing "Rain" and "Fire" give "Rain / Fire".
            if (item.getMusic() == null || !item.isPlaying()) continue;
            if (title.length() > 0) title.append(" / ");
            title.append(item.getMusic().getTitle());
        }
        return title.toString();
    }

    private MultiMusicItem find(MusicBean music) {
        for (MultiMusicItem item : items) {
            // Matched by id, not by object, so a bean restored from preferences still finds its
            // slot.
            if (item.getMusic() != null && item.getMusic().getId() == music.getId()) return item;
        }
        return null;
    }

    /**
     * Preference: a slot with no track, then a stopped one, then slot 1. E.g. slots 1 and 2
     * playing and slot 3 stopped with a track: slot 3's track is replaced.
     */
    private MultiMusicItem emptiestSlot() {
        for (MultiMusicItem item : items) {
            if (item.getMusic() == null) return item;
        }
        for (MultiMusicItem item : items) {
            if (!item.isPlaying()) return item;
        }
        return items.get(0);
    }

    /** Stops the slot and gives it another track (or none); its old MediaPlayer is released. */
    private void setMusic(MultiMusicItem item, MusicBean music) {
        stopItem(item);
        // Removing the player makes the next start prepare a fresh one for the new file.
        MediaPlayer player = players.remove(item.getOrderNo());
        if (player != null) player.release();
        item.setMusic(music);
        save();
        notifyListeners(listener -> listener.onItemChanged(item));
    }

    /** A downloaded track starts looping; one not downloaded or not playable is reported as an error. */
    private void start(MultiMusicItem item) {
        if (item.isPlaying()) return;
        MusicFile file = appCache.getMusicFile(item.getMusic());
        try {
            MediaPlayer player = players.get(item.getOrderNo());
            // Prepared once per track; later starts reuse the player and resume after a pause.
            // prepare runs synchronously on the caller's thread.
            if (player == null) {
                player = new MediaPlayer();
                players.put(item.getOrderNo(), player);
                player.setDataSource(file.getPlayFile().getAbsolutePath());
                player.setLooping(true);
                player.prepare();
            }
            // Applied on every start, so a volume set while stopped takes effect.
            player.setVolume(item.getVolumn(), item.getVolumn());
            player.start();
        } catch (Exception e) {
            Logger.error(e);
            // The half-made player is dropped so the next start tries afresh; the slot stays
            // stopped and keeps its track.
            MediaPlayer player = players.remove(item.getOrderNo());
            if (player != null) player.release();
            notifyListeners(listener -> listener.onError(item));
            return;
        }
        // Only a successful start marks the slot playing and saves it.
        item.setPlaying(true);
        save();
        notifyListeners(listener -> listener.onItemStarted(item));
    }

    private void stopItem(MultiMusicItem item) {
        if (!item.isPlaying()) return;
        MediaPlayer player = players.get(item.getOrderNo());
        if (player != null) player.pause();
        item.setPlaying(false);
        save();
        notifyListeners(listener -> listener.onItemStopped(item));
    }

    private void save() {
        sharePref.saveMultiMusicItems(items);
    }

    private void notifyListeners(Consumer<MultiPlayerListener> event) {
        // Listeners are called synchronously on the caller's thread.
        for (MultiPlayerListener listener : new ArrayList<>(listeners)) event.accept(listener);
    }
}
