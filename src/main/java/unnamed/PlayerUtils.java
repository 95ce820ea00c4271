/*
 * Coordinates the single-track MusicPlayer and the MultiAudioPlayer mixer so only one plays: each
 * switch or prepare method stops the other side, then switchPlayer stores the active type, 1 music
 * or 2 mixer, in MusicSharePref and posts ChangePlayerEvent on the default EventBus. Callers run a
 * prepare method before the matching play method.
 */
package unnamed;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.event.ChangePlayerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Switches between the music player (type 1) and the white-noise mixer (type 2): the switch
 * stops the other player, writes the active type and posts ChangePlayerEvent.
 */
public final class PlayerUtils {
    private final MusicPlayer audioPlayer;
    private final MultiAudioPlayer multiAudioPlayer;
    private final MusicSharePref sharePref;

    public PlayerUtils(MusicPlayer audioPlayer, MultiAudioPlayer multiAudioPlayer, MusicSharePref sharePref) {
        this.audioPlayer = audioPlayer;
        this.multiAudioPlayer = multiAudioPlayer;
        this.sharePref = sharePref;
    }

    public void switchToWhiteNoise() {
        audioPlayer.stop();
        // The mixer is not stopped here; prepareMultiMusic pauses it first.
        switchPlayer(2);
    }

    /**
     * Before a track from elsewhere (a favourite) plays: the mixer stops and the music player
     * becomes the active one.
     */
    public void prepareMusic() {
        multiAudioPlayer.pause();
        switchPlayer(1);
    }

    public void playMusic(MusicBean music) {
        audioPlayer.play(music);
    }

    /**
     * Stops both players and makes the music player the active one again (the mixer screen calls
     * it on its way back to the single-track screen).
     */
    public void stopAll() {
        stopPlaying();
        switchPlayer(1);
    }

    /** Stops both players and leaves the active one as it is (the sleep timer's end). */
    public void stopPlaying() {
        audioPlayer.stop();
        multiAudioPlayer.pause();
    }

    /** Before a saved mix plays: both players stop and the mixer becomes the active player. */
    public void prepareMultiMusic() {
        multiAudioPlayer.pause();
        // The mixer is paused so the new mix starts from stopped slots; switchToWhiteNoise then
        // stops the music player and stores type 2.
        switchToWhiteNoise();
    }

    /** The mix's tracks take the mixer's slots, with their volumes, and play. */
    public void playMultiMusic(List<MultiMusicItem> musics) {
        multiAudioPlayer.playMix(musics);
    }

    private void switchPlayer(int player) {
        // Stored before posting, so subscribers that read MusicSharePref see the new value.
        sharePref.setPlayer(player);
        EventBus.getDefault().post(new ChangePlayerEvent(player));
    }
}
