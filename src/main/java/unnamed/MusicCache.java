/*
 * Holds the loaded catalogue in memory, as a group list and a map from group id to that group's
 * tracks, and maps each track to its file in a music folder under the app's private files
 * directory, named by track id.
 */
package unnamed;

import android.content.Context;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.domain.bean.MusicGroupBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory catalogue (the group list and each group's tracks by group id), and where each
 * track's file is kept: files/music/&lt;track id&gt; under the app's files dir.
 */
public final class MusicCache {
    private final Context context;
    private final List<MusicGroupBean> groups = new ArrayList<>();
    private final Map<Long, List<MusicBean>> groupMusics = new HashMap<>();

    public MusicCache(Context context) {
        this.context = context;
    }

    public List<MusicGroupBean> groups() {
        // Both collections are returned live, so callers fill them in place.
        return groups;
    }

    public Map<Long, List<MusicBean>> getGroupMusics() {
        return groupMusics;
    }

    public MusicFile getMusicFile(MusicBean music) {
        return new MusicFile(new File(new File(context.getFilesDir(), "music"), String.valueOf(music.getId())));
    }
}
