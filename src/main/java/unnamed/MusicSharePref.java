/*
 * Stores player state in a private preferences file: the active player type as an int, and the
 * last track and the mixer's slots as JSON through JsonUtils; apply writes to disk asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;

import java.util.List;

/**
 * The players' saved state: which player is active (1 music, 2 white noise; music until a switch
 * writes another), the last track the music player started, and the mixer's items.
 */
public final class MusicSharePref {
    private static final String KEY_PLAYER = "player";
    private static final String KEY_LAST_MUSIC = "last_music";
    private static final String KEY_MULTI_MUSIC_ITEMS = "multi_music_items";
    private final SharedPreferences prefs;

    public MusicSharePref(Context context) {
        prefs = context.getSharedPreferences("music_prefs", Context.MODE_PRIVATE);
    }

    public int getPlayer() {
        // Defaults to 1, so a fresh install starts on the music player.
        return prefs.getInt(KEY_PLAYER, 1);
    }

    public void setPlayer(int player) {
        prefs.edit().putInt(KEY_PLAYER, player).apply();
    }

    public MusicBean getLastMusic() {
        String json = prefs.getString(KEY_LAST_MUSIC, null);
        // Null when nothing was saved yet.
        return json == null ? null : JsonUtils.fromJson(json, MusicBean.class);
    }

    public void saveLastMusic(MusicBean music) {
        prefs.edit().putString(KEY_LAST_MUSIC, JsonUtils.toJson(music)).apply();
    }

    public List<MultiMusicItem> getMultiMusicItems() {
        String json = prefs.getString(KEY_MULTI_MUSIC_ITEMS, null);
        // Null when never saved, and MultiAudioPlayer then builds empty slots; the TypeToken keeps
        // the element type, which a plain List class would lose.
        return json == null ? null : JsonUtils.fromJson(json, new TypeToken<List<MultiMusicItem>>() {}.getType());
    }

    public void saveMultiMusicItems(List<MultiMusicItem> items) {
        prefs.edit().putString(KEY_MULTI_MUSIC_ITEMS, JsonUtils.toJson(items)).apply();
    }
}
