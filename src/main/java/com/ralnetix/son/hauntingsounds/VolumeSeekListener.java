/*
 * Seek bar listener for a volume dialog. Each progress change sets the music stream volume
 * straight to the bar's value, and lifting the finger from the thumb cancels the dialog.
 */
package com.ralnetix.son.hauntingsounds;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VolumeState state;
    final AlertDialog dialog;
    final AudioManager manager;

    VolumeSeekListener(VolumeState state, AlertDialog dialog, AudioManager manager) {
        this.state = state;
        this.dialog = dialog;
        this.manager = manager;
    }


    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null AudioManager turns changes into no-ops, but the dialog still closes when the
        // thumb is released.
        if (manager != null) {
            // progress is used unchanged as the stream's volume index. For example, progress 7
            // sets index 7.
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        dialog.cancel();
    }
}
