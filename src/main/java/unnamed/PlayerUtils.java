package unnamed;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.mingxiang.event.ChangePlayerEvent;

import org.greenrobot.eventbus.EventBus;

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
     * Stops both players; the active type stays.
     */
    public void stopAll() {
        audioPlayer.stop();
        multiAudioPlayer.pause();
    }

    private void switchPlayer(int player) {
        sharePref.setPlayer(player);
        EventBus.getDefault().post(new ChangePlayerEvent(player));
    }
}
