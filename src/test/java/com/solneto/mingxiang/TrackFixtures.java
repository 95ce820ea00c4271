/*
 * Builds MusicBean tracks for tests. track registers the bean in group 1 of the Koin MusicCache.
 * ready then writes a small file at that cache's path for it and gives ShadowMediaPlayer its
 * duration.
 */
package com.solneto.mingxiang;

import com.solneto.mingxiang.domain.bean.MusicBean;

import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MusicCache;

/**
 * Test helpers that make tracks: known to the catalogue cache and, with ready(), downloaded.
 */
public final class TrackFixtures {
    public static MusicBean track(long id, String title, boolean needVip) {
        MusicBean music = new MusicBean();
        music.setId(id);
        // Group 1 matches the key the bean is added under below; repeated calls append to the same
        // list, duplicates included.
        music.setGroupId(1);
        music.setTitle(title);
        music.setSubtitle(title + " sub");
        music.setNeedvip(needVip);
        // Known to the catalogue cache, so the player builds its playlist without the server.
        KoinJavaComponent.get(MusicCache.class).getGroupMusics()
                .computeIfAbsent(1L, group -> new java.util.ArrayList<>()).add(music);
        return music;
    }

    /** Downloads the track: a short WAV where MusicCache keeps its file, known to MediaPlayer. */
    public static MusicBean ready(MusicBean music) throws IOException {
        File file = KoinJavaComponent.get(MusicCache.class).getMusicFile(music).getFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("RIFF\0\0\0\0WAVEfmt ".getBytes());
            // ShadowMediaPlayer doesn't decode these bytes; playback info comes from addMediaInfo
            // below.
            out.write(new byte[64]);
        }
        // A 3000 ms duration with no preparation delay, which MainActivityTest reads back as the
        // progress bar's max.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        return music;
    }
}
