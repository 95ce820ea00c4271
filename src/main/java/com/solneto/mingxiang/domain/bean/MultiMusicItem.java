/*
 * Holds the playback state of one slot in a multi-music mix: a fixed order number, a volumn level
 * that starts at 0.5f, a playing flag and the MusicBean assigned to the slot. The MusicBean stays
 * null until setMusic is called.
 */
package com.solneto.mingxiang.domain.bean;

public final class MultiMusicItem {
    private float volumn;
    private final int orderNo;
    private boolean isPlaying;
    private MusicBean music;

    public MultiMusicItem(int orderNo) {
        this.orderNo = orderNo;
        volumn = 0.5f;
    }

    public final MusicBean getMusic() {
        return music;
    }

    public final void setMusic(MusicBean musicBean) {
        this.music = musicBean;
    }

    public final int getOrderNo() {
        return orderNo;
    }

    public final boolean isPlaying() {
        return isPlaying;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final float getVolumn() {
        return volumn;
    }

    public final void setVolumn(float volumn) {
        this.volumn = volumn;
    }
}
