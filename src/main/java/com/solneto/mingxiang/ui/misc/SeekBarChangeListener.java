/*
 * Seek bar listener for MultiAudioItemView that forwards only progress changes made by the user,
 * together with the row's current item, to the row's Listener.
 */
package com.solneto.mingxiang.ui.misc;

import android.widget.SeekBar;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MultiAudioItemView view;

    SeekBarChangeListener(MultiAudioItemView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, as in setMusic, arrive with fromUser false and are not
        // echoed back; nothing is sent before an item and a listener are set.
        if (fromUser) {
            MultiMusicItem item = this.view.getMusicItem();
            if (item != null) {
                MultiAudioItemView.Listener listener = this.view.getListener();
                if (listener != null) {
                    listener.onProgressChange(item, progress);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
