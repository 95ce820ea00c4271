/*
 * Checks whether a music file exists, on whatever thread runs it (an IO thread when posted by
 * playWithList). If the file exists, it posts an ApplyMusicTask to the UI thread to play the
 * music; otherwise it sends a fixed error message to the player's listeners.
 */
package unnamed;

import com.solneto.mingxiang.domain.bean.MusicBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileCheckTask extends Lambda implements Function0 {
    final MusicPlayer musicPlayer;
    final MusicFile file;
    final MusicBean music;

    FileCheckTask(MusicPlayer musicPlayer, MusicFile file, MusicBean music) {
        super(0);
        this.musicPlayer = musicPlayer;
        this.file = file;
        this.music = music;
    }

    public final void checkFile() {
        if (file.getFile().exists()) {
            ThreadUtils.runOnUiThread(new ApplyMusicTask(this));
        } else {
            musicPlayer.notifyError(music, "文件加载失败");
        }
    }

    @Override
    public Object invoke() {
        this.checkFile();
        return Unit.INSTANCE;
    }
}
