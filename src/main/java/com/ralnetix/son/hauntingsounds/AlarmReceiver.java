package com.ralnetix.son.hauntingsounds;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Plays the timer's sound when its alarm fires. "Frequency" in the "TimerFreq" preferences is how
 * many more times a repeating timer plays; once it has run out, or when no repeat was asked, the
 * alarm is cancelled.
 */
public class AlarmReceiver extends BroadcastReceiver {
    SharedPreferences preferences;
    PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        SoundPlayer.play(context, intent.getIntExtra("Song", 0));
        preferences = context.getSharedPreferences("TimerFreq", Context.MODE_PRIVATE);
        int frequency = preferences.getInt("Frequency", 0);
        if (intent.getLongExtra("Repeat", 0) > 0 && frequency > 0) {
            preferences.edit().putInt("Frequency", frequency - 1).apply();
        } else {
            // Same request code and target as MainActivity's setTimer, so this matches its alarm.
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }
}
