package com.solneto.mingxiang;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.solneto.mingxiang.domain.bean.MusicBean;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import unnamed.MusicCache;

/**
 * Test application: the app's own Koin module (the manifest's Application also needs the base
 * module's view models), plus helpers that make tracks.
 */
public class PlayerTestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ContextFunctionsKt.startKoin(new GlobalContext(), app -> {
            KoinExtKt.androidContext(app, this);
            app.modules(AppModuleKt.getAppModule());
            return Unit.INSTANCE;
        });
    }

    public static MusicBean track(long id, String title, boolean needVip) {
        MusicBean music = new MusicBean();
        music.setId(id);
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
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        return music;
    }
}
