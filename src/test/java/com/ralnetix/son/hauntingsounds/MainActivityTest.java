/*
 * Drives MainActivity under Robolectric, building a fresh activity before every test and reaching
 * its numbered rows by resource name. The tests follow each feature past the activity into the
 * classes it hands work to: the preview player, the assign popup that copies a sound and writes
 * Settings, the timer whose alarm AlarmReceiver counts down, and the widget tone that ToneWidget
 * plays. Sounds started outside the activity are detected through the "Playing" flag in the
 * "Music" preferences and SoundPlayer's player. Scheduled alarms, toasts, dialogs and
 * content-resolver inserts are read back from the host's shadows.
 */
package com.ralnetix.son.hauntingsounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The sound list, its assign popup, the timer, the widget tone, volume, menu, analytics and the relauncher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Row n plays SOUNDS[n - 1], so the list order must match the layout's rows: for example row 5
     * is evillaugh, row 10 bells and row 11 roar, the rows the later tests use.
     */
    private static final int[] SOUNDS = {R.raw.ambience, R.raw.ambient, R.raw.zombies, R.raw.demon,
            R.raw.evillaugh, R.raw.ghostly, R.raw.scream, R.raw.lullaby, R.raw.laugh, R.raw.bells, R.raw.roar,
            R.raw.eerie, R.raw.nightmare, R.raw.alien, R.raw.evil, R.raw.cursed, R.raw.creaky, R.raw.ghostly2,
            R.raw.abyss, R.raw.creepy2, R.raw.drone, R.raw.feeding, R.raw.monster, R.raw.howling, R.raw.zombie2,
            R.raw.souls, R.raw.werewolf, R.raw.laugh2, R.raw.voices, R.raw.creepy3, R.raw.frightened, R.raw.hallow,
            R.raw.scream3, R.raw.newwindy, R.raw.manscreamer};

    /**
     * Kept so tests can drive the lifecycle afterwards, as in pause, resume and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Context app;

    @Before
    public void launch() {
        // The host's media player needs to be told how long a sound lasts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        app = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so the layout and the ad and analytics work done
        // at creation are already in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private <T extends View> T row(String name, int number) {
        // Builds the id from a name and a row number, so "playButton" with 4 looks up the view
        // with id playButton4.
        return activity.findViewById(activity.getResources().getIdentifier(name + number, "id", activity.getPackageName()));
    }

    private int background(View view) {
        // Compares the resource id the background was inflated from, since two drawables from one
        // resource are not equal objects.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Opens the assign popup of a row and returns one of its views. */
    private <T extends View> T popup(int number, int id) {
        // The icon click is what creates activity.popupWindow; reading the popup before it would
        // fail.
        row("iconbutton", number).performClick();
        return activity.popupWindow.getContentView().findViewById(id);
    }

    private static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private boolean musicPlaying() {
        // False when the flag was never written, so it also covers a sound that never started.
        return app.getSharedPreferences("Music", Context.MODE_PRIVATE).getBoolean("Playing", false);
    }

    @Test
    public void eachPlayButtonPreviewsItsSoundUntilAnyClickStopsIt() {
        // Each round starts a row's preview and then clicks the same row's icon, which must stop
        // the preview and reset the row.
        for (int n = 1; n <= SOUNDS.length; n++) {
            ImageView play = row("playButton", n);
            play.performClick();
            MediaPlayer player = activity.mediaPlayer;
            assertTrue(player.isPlaying());
            // The player's source must be that row's own sound.
            assertEquals(SOUNDS[n - 1], shadowOf(player).getSourceResId());
            assertEquals(View.VISIBLE, row("synth", n).getVisibility());
            assertTrue(activity.synthAnimation.isRunning());
            assertTrue(activity.iconAnimation.isRunning());
            assertEquals(R.drawable.stopsmall, background(play));

            row("iconbutton", n).performClick();
            assertFalse(activity.playing);
            // END means the player was released, not merely paused.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertEquals(View.GONE, row("synth", n).getVisibility());
            assertEquals(R.drawable.playgreen, background(play));
        }
        // The icon click only stopped the preview and never opened the assign popup.
        assertNull(activity.popupWindow);
    }

    @Test
    public void completionResetsTheRowAndLeavingStopsTheSound() {
        ImageView play = row("playButton", 4);
        play.performClick();
        // Simulates the sound reaching its end without waiting for its 600 ms.
        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertFalse(activity.playing);
        assertEquals(View.GONE, row("synth", 4).getVisibility());
        assertEquals(R.drawable.playgreen, background(play));

        play.performClick();
        MediaPlayer player = activity.mediaPlayer;
        // Pausing must release the player and reset the button; after resuming, the same button
        // must start a new player.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.playgreen, background(play));
        controller.resume();
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void assignCopiesTheSoundAndSetsItAsDefaultAfterYes() throws Exception {
        // Row 5 is evillaugh, whose display name Evil Laugh is used both in the title and in the
        // copied file's name.
        TextView title = popup(5, R.id.tvtomb);
        assertEquals(" Assign Evil Laugh as:", title.getText().toString());
        File copy = new File(Environment.getExternalStorageDirectory(), "media/ringtone/Evil Laugh.ogg");

        title.getRootView().findViewById(R.id.ringtone).performClick();
        // Answering No must neither copy the file nor show a toast.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work the dialog's buttons posted to the main thread before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(copy.exists());
        assertNull(ShadowToast.getLatestToast());

        // Parallel arrays: button i must write setting i and end its toast with toasts[i].
        int[] buttons = {R.id.ringtone, R.id.sms, R.id.alarm};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        String[] toasts = {"default ringtone", "default SMS / notification tone", "default alarm tone"};
        for (int i = 0; i < buttons.length; i++) {
            title.getRootView().findViewById(buttons[i]).performClick();
            latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Evil Laugh has been set as"));
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(toasts[i]));
            // Each Yes adds exactly one media insert, so after the third button there are three.
            assertEquals(i + 1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
            Uri inserted = shadowOf(activity.getContentResolver()).getInsertStatements().get(i).getUri();
            // The setting must point at the entry just inserted for that button, not at an earlier
            // one.
            assertTrue(Settings.System.getString(activity.getContentResolver(), settings[i]).startsWith(inserted.toString()));
        }
        // The copy on external storage must hold exactly the bytes of the raw resource.
        try (InputStream raw = activity.getResources().openRawResource(R.raw.evillaugh)) {
            byte[] sound = new byte[raw.available()];
            raw.read(sound);
            assertArrayEquals(sound, Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void popupBackButtonReturnsToTheMenu() {
        popup(1, R.id.backButton).performClick();
        // Back starts MainMenu and finishes this activity instead of only closing the popup.
        assertEquals(MainMenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity must dismiss the popup; the field still holds the window, so
        // only isShowing is checked.
        assertFalse(activity.popupWindow.isShowing());
    }

    @Test
    public void relauncherStartsMainActivityAfresh() {
        app.sendBroadcast(new Intent(app, Relauncher.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Compares the whole flag set, so MainActivity starts in a new task that clears the old
        // one and carries no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    private static void fire(ShadowAlarmManager alarms) {
        // Fires the earliest alarm and then idles, so AlarmReceiver's work and any sound it posts
        // have run before the caller checks.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timerSchedulesTheSoundAndItsFiringsCountDownThenCancel() {
        // Row 10 is bells, the sound the alarm intent must carry.
        popup(10, R.id.timer).performClick();
        LinearLayout repeat = activity.popupDialog.findViewById(R.id.RepeatPicker);
        // The repeat section stays hidden until the checkbox is ticked.
        assertEquals(View.GONE, repeat.getVisibility());
        ((CheckBox) activity.popupDialog.findViewById(R.id.checker)).setChecked(true);
        assertEquals(View.VISIBLE, repeat.getVisibility());
        assertEquals(View.VISIBLE, activity.popupDialog.findViewById(R.id.spinnerLayout).getVisibility());
        int[] pickers = {R.id.numberPicker1, R.id.numberPicker2, R.id.numberPicker3, R.id.numberPicker4};
        // 2 and 30 in the first two pickers give 2 × 60000 + 30 × 1000 = 150000 ms, the trigger
        // delay checked below; with the other two pickers and spinner position 1 the test expects
        // Frequency 1 and a 60000 ms interval.
        int[] values = {2, 30, 1, 0};
        for (int i = 0; i < pickers.length; i++) {
            ((NumberPicker) activity.popupDialog.findViewById(pickers[i])).setValue(values[i]);
        }
        ((Spinner) activity.popupDialog.findViewById(R.id.spinner)).setSelection(1);
        long now = System.currentTimeMillis();
        activity.popupDialog.findViewById(R.id.setTimer).performClick();

        assertEquals("Timer set for 2 mins & 30 seconds", ShadowToast.getTextOfLatestToast());
        SharedPreferences timer = app.getSharedPreferences("TimerFreq", Context.MODE_PRIVATE);
        assertEquals(1, timer.getInt("Frequency", -1));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Allows up to one second between reading the clock here and the click scheduling the
        // alarm.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 150000) < 1000);
        assertEquals(60000, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(R.raw.bells, fired.getIntExtra("Song", 0));
        assertEquals(60000, fired.getLongExtra("Repeat", 0));

        // First firing: Repeat is 60000 and Frequency is 1, so AlarmReceiver plays bells and
        // lowers Frequency to 0 while the alarm stays scheduled; the second firing finds 0 and
        // cancels it.
        fire(alarms);
        assertTrue(musicPlaying());
        assertEquals(R.raw.bells, shadowOf(SoundPlayer.mediaPlayer).getSourceResId());
        assertEquals(0, timer.getInt("Frequency", -1));
        assertEquals(1, alarms.getScheduledAlarms().size());
        fire(alarms);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void timerWithoutRepeatPlaysOnce() {
        // Only the seconds picker is set and the repeat box stays unticked, so the alarm intent
        // carries no repeat.
        popup(2, R.id.timer).performClick();
        ((NumberPicker) activity.popupDialog.findViewById(R.id.numberPicker2)).setValue(5);
        activity.popupDialog.findViewById(R.id.setTimer).performClick();
        assertEquals("Timer set for 0 mins & 5 seconds", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        fire(alarms);
        assertTrue(musicPlaying());
        // Without a repeat, the first firing plays and also cancels the alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void widgetPlaysTheToneSetInItsDialog() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // With no WidgeSong stored, the tap opens TonePicker and plays nothing.
        widgets.getViewFor(widgets.createWidget(ToneWidget.class, R.layout.tone_widget)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TonePicker.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(musicPlaying());

        // Row 11 is roar, the tone the dialog must store.
        popup(11, R.id.setWidget).performClick();
        View confirm = activity.popupDialog.findViewById(R.id.widgeConfirm);
        confirm.performClick();
        // Confirming before an image is picked only shows a toast and keeps the dialog open.
        assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.popupDialog.isShowing());
        ImageView image2 = activity.popupDialog.findViewById(R.id.iv2);
        // Picking image 2 must highlight it and clear the highlight of image 1.
        image2.performClick();
        assertEquals(R.drawable.greenbg, background(image2));
        assertEquals(R.drawable.clearbg, background(activity.popupDialog.findViewById(R.id.iv1)));
        confirm.performClick();
        SharedPreferences prefs = app.getSharedPreferences("SolverOfProblems", Context.MODE_PRIVATE);
        // The dialog stores the tone and the picked image number under the keys ToneWidget reads.
        assertEquals(R.raw.roar, prefs.getInt("WidgeSong", 0));
        assertEquals(2, prefs.getInt("View", 0));
        assertEquals("Widget has been set", ShadowToast.getTextOfLatestToast());
        assertEquals("Widget selection updated!", shadowOf(latestAlert()).getTitle().toString());

        // A widget created after saving gets its image from onUpdate, which now reads View 2.
        View widget = widgets.getViewFor(widgets.createWidget(ToneWidget.class, R.layout.tone_widget));
        assertEquals(R.drawable.widget_image2, shadowOf(((ImageView) widget).getDrawable()).getCreatedFromResId());
        widget.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(musicPlaying());
        assertEquals(R.raw.roar, shadowOf(SoundPlayer.mediaPlayer).getSourceResId());
    }

    @Test
    public void volumeSliderSetsMediaVolumeAndLiftingClosesIt() {
        ArrayList<View> found = new ArrayList<>();
        // Finds the control by its visible text inside R.id.ap.
        activity.findViewById(R.id.ap).findViewsWithText(found, "Volume", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AlertDialog dialog = latestAlert();
        assertEquals("Media Volume", shadowOf(dialog).getTitle().toString());
        SeekBar slider = (SeekBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        // The slider runs 0–15, and its progress is written directly as the media stream volume,
        // so 7 gives volume 7.
        assertEquals(15, slider.getMax());
        slider.setProgress(7);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Lifting the finger must close the dialog.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionsMenuOpensAboutUsAndExits() {
        // RoboMenu lets the activity fill a menu without a real action bar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.AboutUs));
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        // AboutUs' layout is expected to have the text as the first child of the content view.
        TextView text = (TextView) ((ViewGroup) aboutUs.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(aboutUs.getString(R.string.about_text), text.getText().toString());
        assertFalse(activity.isFinishing());
        // Exit finishes the activity; About Us, checked before it, must not.
        activity.onOptionsItemSelected(menu.findItem(R.id.exit));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsAndOneScreenHitCarriesTheDimensions() {
        // A request must have been sent to the banner at creation.
        assertNotNull(((AdView) activity.findViewById(R.id.AdView)).request);
        // Checks the latest hit on the tracker: a screenview whose screen name and custom
        // dimensions 1 to 3 carry the app's labels.
        Map<String, String> hit = GoogleAnalytics.getInstance(app).newTracker("UA-00000000-0").lastHit;
        assertEquals("screenview", hit.get("&t"));
        assertEquals("HS Main 1.8.4", hit.get("&cd1"));
        assertEquals("Bill Type: Free", hit.get("&cd2"));
        assertEquals("Rep Role", hit.get("&cd3"));
        assertEquals("Haunting Main 1.8.4", hit.get("&cd"));
    }
}
