/*
 * Starts playback of the music held by a FileCheckTask through MusicPlayer.invokePlay, so the VIP
 * check still runs; FileCheckTask posts it to the UI thread as a Kotlin no-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyMusicTask extends Lambda implements Function0 {
    final FileCheckTask fileCheckTask;

    ApplyMusicTask(FileCheckTask fileCheckTask) {
        super(0);
        this.fileCheckTask = fileCheckTask;
    }

    public final void applyMusic() {
        MusicPlayer.invokePlay(fileCheckTask.musicPlayer, fileCheckTask.music);
    }

    @Override
    public Object invoke() {
        this.applyMusic();
        return Unit.INSTANCE;
    }
}
