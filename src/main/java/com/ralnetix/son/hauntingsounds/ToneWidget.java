/*
 * Draws each home-screen widget instance as one image whose tap broadcasts ACTION_PLAY back to
 * this provider, and handles that broadcast by playing the stored tone. onUpdate only reads "View"
 * to pick the image, and onReceive only reads "WidgeSong"; both values are written elsewhere, so a
 * widget shows the new image only after its next update. With no tone stored, the tap opens
 * TonePicker instead of playing anything.
 */
package com.ralnetix.son.hauntingsounds;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

/**
 * Home-screen widget that plays the tone picked with MainActivity's Set Widget dialog, stored as
 * "WidgeSong" and "View" in the "SolverOfProblems" preferences. Before a tone is picked, a tap
 * opens TonePicker, which tells the user how to pick one.
 */
public class ToneWidget extends AppWidgetProvider {
    /**
     * Set on the tap intent in onUpdate and compared in onReceive, so both must use this exact
     * string or taps do nothing.
     */
    static final String ACTION_PLAY = "com.ralnetix.son.hauntingsounds.PLAY_WIDGET_TONE";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SharedPreferences prefs = context.getSharedPreferences("SolverOfProblems", Context.MODE_PRIVATE);
        // Any value other than 2 or 3 falls through to widget_image1, including the default of 1
        // when nothing is stored.
        int view = prefs.getInt("View", 1);
        int image = view == 3 ? R.drawable.widget_image3 : view == 2 ? R.drawable.widget_image2 : R.drawable.widget_image1;
        Intent playIntent = new Intent(context, ToneWidget.class).setAction(ACTION_PLAY);
        // Request code 0 and the same action give one shared PendingIntent for every instance, so
        // each widget's tap sends the same broadcast.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tone_widget);
            views.setImageViewResource(R.id.widgetImage, image);
            views.setOnClickPendingIntent(R.id.widgetImage, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget broadcasts into calls such as onUpdate;
        // ACTION_PLAY is not among them, so it is handled below.
        super.onReceive(context, intent);
        if (ACTION_PLAY.equals(intent.getAction())) {
            int song = context.getSharedPreferences("SolverOfProblems", Context.MODE_PRIVATE).getInt("WidgeSong", 0);
            if (song != 0) {
                SoundPlayer.play(context, song);
            } else {
                // The receiver's context is not an activity, so starting one needs
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent(context, TonePicker.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
