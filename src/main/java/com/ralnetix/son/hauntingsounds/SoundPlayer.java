/*
 * Plays a sound resource through a static MediaPlayer and records a "Playing" flag in the "Music"
 * preferences. The flag is true from the start of playback until the newest player completes. Each
 * call sets the music stream volume to index 15 before starting, and each player resets and
 * releases itself when it finishes.
 */
package com.ralnetix.son.hauntingsounds;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;

final class SoundPlayer {
    /**
     * Points to the most recently started player. Earlier players keep playing until they finish
     * on their own.
     */
    static MediaPlayer mediaPlayer;

    static void play(Context context, int resId){
        SharedPreferences pref = context.getSharedPreferences("Music", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Playing", true);
        editor.apply();

        mediaPlayer = MediaPlayer.create(context, resId);
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public final void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
                // A later call's player may still be playing; only the latest one clears the flag.
                if (mp == mediaPlayer) {
                    editor.putBoolean("Playing", false);
                    editor.apply();
                }
            }
        });
        mediaPlayer.start();
    }

}
