/*
 * Shows 35 sound rows, plays one sound at a time with row animations, and lets the user make a
 * chosen sound a device ringtone, notification or alarm tone, a timed playback through the alarm
 * service, or the sound for a home-screen widget. Almost every click goes through the single
 * onClick handler: while idle, a row's icon records the sound and opens a full-screen popup of
 * actions, and a row's play button records that row's views and starts playback. The fields
 * selectedSong, songTitle and the three active row views carry a choice from one click to the
 * next, so the popup and its dialogs act on whatever was picked last. Playback state lives in
 * mediaPlayer and playing, and stopPlayback is the teardown used on completion, on a second tap
 * and in onPause. Assigning a tone copies the raw sound to external storage, registers it with the
 * media store and sets it as a system default.
 */
package com.ralnetix.son.hauntingsounds;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity is the click listener for every row, popup and dialog button, the checked listener
 * for the timer's repeat box and the value listener for the four timer pickers, so each handler
 * tells its sources apart only by view id.
 */
public class MainActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, NumberPicker.OnValueChangeListener {
    /**
     * These six buttons are looked up again each time the tombstone popup opens, so they always
     * refer to the most recent popup.
     */
    ImageButton timerButton;
    ImageButton alarmButton;
    ImageButton ringtoneButton;
    ImageButton smsButton;
    ImageButton backButton;
    /**
     * The four pickers are rebuilt with each timer dialog, and the setTimer case reads their
     * values straight from these fields when its button is tapped.
     */
    NumberPicker timerMinutePicker;
    NumberPicker timerSecondPicker, repeatMinutePicker, repeatSecondPicker;
    /**
     * The root view of the main layout; the tombstone popup is shown over its window.
     */
    RelativeLayout rootLayout;
    /**
     * Offers the integers 0 to 6 in the timer dialog; the chosen one is saved under "Frequency"
     * when a timer is set.
     */
    Spinner frequencySpinner;
    RadioGroup widgetRadioGroup;
    /**
     * moreGamesButton opens the AppBrain offer wall; the three widget images come from the widget
     * dialog and mark which picture the user chose.
     */
    ImageView  moreGamesButton,widgetImage1,widgetImage2,widgetImage3;

    /**
     * repeatLayout and spinnerLayout come from the timer dialog and are shown or hidden together
     * by the repeat check box.
     */
    LinearLayout repeatLayout, gravestoneLayout, spinnerLayout;
    CheckBox repeatCheckBox;
    TextView tombstoneText;
    Button setTimerButton;

    /**
     * The synth icons, icon buttons and play buttons form 35 rows by shared number: the n-th of
     * each belongs together, and a play click copies one row's three views into the active fields.
     */
    ImageView synthIcon1, synthIcon2, synthIcon3, synthIcon4, synthIcon5;
    ImageView synthIcon6, synthIcon7, synthIcon8, synthIcon9, synthIcon10;
    ImageView synthIcon11, synthIcon12, synthIcon13, synthIcon14, synthIcon15;
    ImageView synthIcon16, synthIcon17, synthIcon18, synthIcon19, synthIcon20;
    ImageView synthIcon21, synthIcon22, synthIcon23, synthIcon24, synthIcon25;
    ImageView synthIcon26, synthIcon27, synthIcon28, synthIcon29, synthIcon30;
    ImageView synthIcon31, synthIcon32, synthIcon33, synthIcon34, synthIcon35;
    /**
     * Tapping an icon button while idle opens the action popup for that row's sound; during
     * playback the active row's icon carries the icon animation.
     */
    ImageView iconButton1, iconButton2, iconButton3, iconButton4, iconButton5;
    ImageView iconButton6, iconButton7, iconButton8, iconButton9, iconButton10;
    ImageView iconButton11, iconButton12, iconButton13, iconButton14, iconButton15;
    ImageView iconButton16, iconButton17, iconButton18, iconButton19, iconButton20;
    ImageView iconButton21, iconButton22, iconButton23, iconButton24, iconButton25;
    ImageView iconButton26, iconButton27, iconButton28, iconButton29, iconButton30;
    ImageView iconButton31, iconButton32, iconButton33, iconButton34, iconButton35;
    /**
     * A play button starts its row's sound while idle; its background switches to the stop
     * drawable while playing and back to the play drawable in stopPlayback.
     */
    ImageView playButton1, playButton2, playButton3, playButton4, playButton5;
    ImageView playButton6, playButton7, playButton8, playButton9, playButton10;
    ImageView playButton11, playButton12, playButton13, playButton14, playButton15;
    ImageView playButton16, playButton17, playButton18, playButton19, playButton20;
    ImageView playButton21, playButton22, playButton23, playButton24, playButton25;
    ImageView playButton26, playButton27, playButton28, playButton29, playButton30;
    ImageView playButton31, playButton32, playButton33, playButton34, playButton35;

    /**
     * The cancel and confirm listeners of the widget dialog dismiss through this field, so they
     * close whichever dialog it holds at the moment of the tap.
     */
    Dialog popupDialog;
    /**
     * Set by a play click to the row that will play; the start branch of onClick and stopPlayback
     * both work on these three views.
     */
    ImageView activeSynthView, activeIconView, activePlayButton;
    /**
     * Taken from the active views' backgrounds on each toggle, so they always belong to the row
     * that started or is stopping.
     */
    AnimationDrawable synthAnimation, iconAnimation;
    /**
     * Released and recreated after every click handled while idle, and released again by
     * stopPlayback; it is null only before the first such click.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set only by icon clicks, never by play clicks; it feeds the popup heading, the assign dialog
     * text, the copied file's name and the timer's extras.
     */
    String songTitle;
    String ringtoneFileName;
    /**
     * Delay before the first timed playback, in milliseconds.
     */
    int timerMillis;
    /**
     * Interval between timed repeats in milliseconds, or 0 when the repeat box is unchecked.
     */
    long repeatInterval;
    /**
     * A raw resource id, 0 until the first row is picked; it is passed to MediaPlayer.create, to
     * openRawResource, into the timer extras and into the widget preferences.
     */
    int selectedSong = 0;
    /**
     * True from the moment a sound starts until stopPlayback runs; it decides whether onClick
     * handles a click or only stops the sound.
     */
    boolean playing;
    /**
     * Set true when the tombstone popup is shown and false in onCreate.
     */
    boolean popupShowing;
    /**
     * The ogg file that installRingtone last wrote or found under the ringtone folder.
     */
    File ringtoneFile;
    /**
     * Opened in onCreate under the name "SolverOfProblems"; the widget dialog's confirm button
     * writes "WidgeSong" and "View" into it.
     */
    SharedPreferences prefs;
    /**
     * 0 means no picture chosen, 1 to 3 the chosen widget image; it is reset to 0 each time the
     * widget dialog opens, so confirm needs a fresh pick.
     */
    int selectedWidgetView = 0;

    /**
     * Holds only the most recent tombstone popup, since each call to showTombstonePopup creates a
     * new one and overwrites this field; onDestroy dismisses it.
     */
    PopupWindow popupWindow;
    Button setWidgetButton;


    /**
     * Inflates the popup_tombstone layout into a full-screen PopupWindow over rootLayout, sets its
     * heading from the given title and routes its six buttons back into onClick. For the title
     * "Evil Laugh" the heading reads " Assign Evil Laugh as:", with the leading space kept.
     */
    private void showTombstonePopup(String songTitle) {

        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = null;
        if (layoutInflater != null) {
            popupView = layoutInflater.inflate(R.layout.popup_tombstone, null);
        }
        popupWindow = new PopupWindow(
                popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // Both offsets are 0 and the popup is MATCH_PARENT in each direction, so it covers the
        // whole window of rootLayout.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER_HORIZONTAL, 0, 0);
        popupShowing = true;

        if (popupView != null) {
            tombstoneText = (TextView) popupView.findViewById(R.id.tvtomb);
        }
        // Each of these ids has its own case in the idle branch of onClick, so the popup's buttons
        // act only while nothing is playing; during playback a tap on them just stops the sound.
        timerButton = (ImageButton) popupView.findViewById(R.id.timer);
        alarmButton = (ImageButton) popupView.findViewById(R.id.alarm);
        ringtoneButton = (ImageButton) popupView.findViewById(R.id.ringtone);
        smsButton = (ImageButton) popupView.findViewById(R.id.sms);
        setWidgetButton = (Button) popupView.findViewById(R.id.setWidget);
        backButton = (ImageButton) popupView.findViewById(R.id.backButton);
        gravestoneLayout = (LinearLayout) popupView.findViewById(R.id.popupGravestone);
        tombstoneText.setText(" Assign " + songTitle + " as:");

        timerButton.setOnClickListener(this);
        alarmButton.setOnClickListener(this);
        ringtoneButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        setWidgetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Maps the type code to a label, 1 ringtone, 2 sms or notification tone, 3 contact ringtone
     * and 4 default alarm tone, while any other code keeps "Error 1". The dialog's text uses the
     * songTitle field, while the sound copied on Yes comes from songId, so both reflect the last
     * icon click only when selectedSong has not changed since.
     */
    private void showAssignDialog(int RingtoneType, final int songId) {
        String type = "Error 1";
        if (RingtoneType == 1) {
            type = "ringtone";
        } else if (RingtoneType == 2) {
            type = "sms / notification tone";
        } else if (RingtoneType == 3) {
            //Contact
            type = "contact ringtone";
        } else if (RingtoneType == 4) {
            //alarm
            type = "default alarm tone";
        }


        // show returns at once; nothing is installed until the user taps Yes, and RingtoneType is
        // captured by the anonymous listener, so it must stay effectively final.
        new AlertDialog.Builder(this)
                .setTitle("Assign as " + type)
                .setMessage("Assign " + songTitle + " as " + type + "?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // installRingtone tells the user the outcome through toasts; if reading or
                        // writing the sound throws an IOException it returns false before any
                        // toast is shown.
                        installRingtone(songId, RingtoneType);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setIcon(R.drawable.ringtoneicon)
                .show();
    }

    /**
     * Handles every click from the rows, the popup, the timer dialog and the widget images. While
     * idle the switch records the choice or opens a dialog, then a fresh player is built for
     * selectedSong; afterwards, if togglePlayback is set, the active row's sound is started when
     * idle or stopped when playing. Icon clicks therefore leave a ready but unstarted player, and
     * a later play click replaces it.
     */
    @Override
    public void onClick(View controlView) {
        // only the play buttons (and unhandled views) start or stop playback
        boolean togglePlayback = true;
        // While a sound plays the switch and the player rebuild are skipped and togglePlayback
        // stays true, so any click that reaches this method goes straight to the stop branch
        // below.
        if (!playing) {
            togglePlayback = false;
            switch (controlView.getId()) {
                // Every icon case records the sound's resource id and its display title and opens
                // the action popup; the title, not the resource name, later names the copied file,
                // so iconbutton34 yields "Breath.ogg" although its resource is newwindy.
                case R.id.iconbutton1:
                    selectedSong = R.raw.ambience;
                    songTitle = "Ambience";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton2:
                    selectedSong = R.raw.ambient;
                    songTitle = "Ambient";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton3:
                    selectedSong = R.raw.zombies;
                    songTitle = "Zombies";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton4:
                    selectedSong = R.raw.demon;
                    songTitle = "Demon";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton5:
                    selectedSong = R.raw.evillaugh;
                    songTitle = "Evil Laugh";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton6:
                    selectedSong = R.raw.ghostly;
                    songTitle = "Ghostly";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton7:
                    selectedSong = R.raw.scream;
                    songTitle = "Scream";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton8:
                    selectedSong = R.raw.lullaby;
                    songTitle = "Lullaby";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton9:
                    selectedSong = R.raw.laugh;
                    songTitle = "Laugh";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton10:
                    selectedSong = R.raw.bells;
                    songTitle = "Bells";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton11:
                    selectedSong = R.raw.roar;
                    songTitle = "Roar";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton12:
                    selectedSong = R.raw.eerie;
                    songTitle = "Eerie";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton13:
                    selectedSong = R.raw.nightmare;
                    songTitle = "Nightmare";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton14:
                    selectedSong = R.raw.alien;
                    songTitle = "Alien";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton15:
                    selectedSong = R.raw.evil;
                    songTitle = "Evil";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton16:
                    selectedSong = R.raw.cursed;
                    songTitle = "Cursed";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton17:
                    selectedSong = R.raw.creaky;
                    songTitle = "Creaky";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton18:
                    selectedSong = R.raw.ghostly2;
                    songTitle = "Ghostly 2";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton19:
                    selectedSong = R.raw.abyss;
                    songTitle = "Abyss";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton20:
                    selectedSong = R.raw.creepy2;
                    songTitle = "Creepy 2";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton21:
                    selectedSong = R.raw.drone;
                    songTitle = "Drone";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton22:
                    selectedSong = R.raw.feeding;
                    songTitle = "Feeding";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton23:
                    selectedSong = R.raw.monster;
                    songTitle = "Monster";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton24:
                    selectedSong = R.raw.howling;
                    songTitle = "Howling";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton25:
                    selectedSong = R.raw.zombie2;
                    songTitle = "Zombie";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton26:
                    selectedSong = R.raw.souls;
                    songTitle = "Souls";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton27:
                    selectedSong = R.raw.werewolf;
                    songTitle = "Werewolf";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton28:
                    selectedSong = R.raw.laugh2;
                    songTitle = "Laugh 2";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton29:
                    selectedSong = R.raw.voices;
                    songTitle = "Voices";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton30:
                    selectedSong = R.raw.creepy3;
                    songTitle = "Creepy 3";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton31:
                    selectedSong = R.raw.frightened;
                    songTitle = "Frightened";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton32:
                    selectedSong = R.raw.hallow;
                    songTitle = "Hallow";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton33:
                    selectedSong = R.raw.scream3;
                    songTitle = "Scream 3";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton34:
                    selectedSong = R.raw.newwindy;
                    songTitle = "Breath";
                    showTombstonePopup(songTitle);
                    break;
                case R.id.iconbutton35:
                    selectedSong = R.raw.manscreamer;
                    songTitle = "Pain";
                    showTombstonePopup(songTitle);
                    break;

                // Every play case records the row's sound and its three views and asks for a
                // toggle; none of them touch songTitle, so the title of the last icon click stays
                // in effect for the popup and timer.
                case R.id.playButton1:
                    selectedSong = R.raw.ambience;
                    activeSynthView = synthIcon1;
                    activeIconView = iconButton1;
                    activePlayButton = playButton1;
                    togglePlayback = true;
                    break;
                case R.id.playButton2:
                    selectedSong = R.raw.ambient;
                    activeSynthView = synthIcon2;
                    activeIconView = iconButton2;
                    activePlayButton = playButton2;
                    togglePlayback = true;
                    break;
                case R.id.playButton3:
                    selectedSong = R.raw.zombies;
                    activeSynthView = synthIcon3;
                    activeIconView = iconButton3;
                    activePlayButton = playButton3;
                    togglePlayback = true;
                    break;
                case R.id.playButton4:
                    selectedSong = R.raw.demon;
                    activeSynthView = synthIcon4;
                    activeIconView = iconButton4;
                    activePlayButton = playButton4;
                    togglePlayback = true;
                    break;
                case R.id.playButton5:
                    selectedSong = R.raw.evillaugh;
                    activeSynthView = synthIcon5;
                    activeIconView = iconButton5;
                    activePlayButton = playButton5;
                    togglePlayback = true;
                    break;

                case R.id.playButton6:
                    selectedSong = R.raw.ghostly;
                    activeSynthView = synthIcon6;
                    activeIconView = iconButton6;
                    activePlayButton = playButton6;
                    togglePlayback = true;
                    break;
                case R.id.playButton7:
                    selectedSong = R.raw.scream;
                    activeSynthView = synthIcon7;
                    activeIconView = iconButton7;
                    activePlayButton = playButton7;
                    togglePlayback = true;
                    break;
                case R.id.playButton8:
                    selectedSong = R.raw.lullaby;
                    activeSynthView = synthIcon8;
                    activeIconView = iconButton8;
                    activePlayButton = playButton8;
                    togglePlayback = true;
                    break;
                case R.id.playButton9:
                    selectedSong = R.raw.laugh;
                    activeSynthView = synthIcon9;
                    activeIconView = iconButton9;
                    activePlayButton = playButton9;
                    togglePlayback = true;
                    break;
                case R.id.playButton10:
                    selectedSong = R.raw.bells;
                    activeSynthView = synthIcon10;
                    activeIconView = iconButton10;
                    activePlayButton = playButton10;
                    togglePlayback = true;
                    break;
                case R.id.playButton11:
                    selectedSong = R.raw.roar;
                    activeSynthView = synthIcon11;
                    activeIconView = iconButton11;
                    activePlayButton = playButton11;
                    togglePlayback = true;
                    break;
                case R.id.playButton12:
                    selectedSong = R.raw.eerie;
                    activeSynthView = synthIcon12;
                    activeIconView = iconButton12;
                    activePlayButton = playButton12;
                    togglePlayback = true;
                    break;
                case R.id.playButton13:
                    selectedSong = R.raw.nightmare;
                    activeSynthView = synthIcon13;
                    activeIconView = iconButton13;
                    activePlayButton = playButton13;
                    togglePlayback = true;
                    break;
                case R.id.playButton14:
                    selectedSong = R.raw.alien;
                    activeSynthView = synthIcon14;
                    activeIconView = iconButton14;
                    activePlayButton = playButton14;
                    togglePlayback = true;
                    break;
                case R.id.playButton15:
                    selectedSong = R.raw.evil;
                    activeSynthView = synthIcon15;
                    activeIconView = iconButton15;
                    activePlayButton = playButton15;
                    togglePlayback = true;
                    break;
                case R.id.playButton16:
                    selectedSong = R.raw.cursed;
                    activeSynthView = synthIcon16;
                    activeIconView = iconButton16;
                    activePlayButton = playButton16;
                    togglePlayback = true;
                    break;
                case R.id.playButton17:
                    selectedSong = R.raw.creaky;
                    activeSynthView = synthIcon17;
                    activeIconView = iconButton17;
                    activePlayButton = playButton17;
                    togglePlayback = true;
                    break;
                case R.id.playButton18:
                    selectedSong = R.raw.ghostly2;
                    activeSynthView = synthIcon18;
                    activeIconView = iconButton18;
                    activePlayButton = playButton18;
                    togglePlayback = true;

                    break;
                case R.id.playButton19:
                    selectedSong = R.raw.abyss;
                    activeSynthView = synthIcon19;
                    activeIconView = iconButton19;
                    activePlayButton = playButton19;
                    togglePlayback = true;
                    break;
                case R.id.playButton20:
                    selectedSong = R.raw.creepy2;
                    activeSynthView = synthIcon20;
                    activeIconView = iconButton20;
                    activePlayButton = playButton20;
                    togglePlayback = true;
                    break;
                case R.id.playButton21:
                    selectedSong = R.raw.drone;
                    activeSynthView = synthIcon21;
                    activeIconView = iconButton21;
                    activePlayButton = playButton21;
                    togglePlayback = true;
                    break;
                case R.id.playButton22:
                    selectedSong = R.raw.feeding;
                    activeSynthView = synthIcon22;
                    activeIconView = iconButton22;
                    activePlayButton = playButton22;
                    togglePlayback = true;
                    break;
                case R.id.playButton23:
                    selectedSong = R.raw.monster;
                    activeSynthView = synthIcon23;
                    activeIconView = iconButton23;
                    activePlayButton = playButton23;
                    togglePlayback = true;
                    break;
                case R.id.playButton24:
                    selectedSong = R.raw.howling;
                    activeSynthView = synthIcon24;
                    activeIconView = iconButton24;
                    activePlayButton = playButton24;
                    togglePlayback = true;
                    break;
                case R.id.playButton25:
                    selectedSong = R.raw.zombie2;
                    activeSynthView = synthIcon25;
                    activeIconView = iconButton25;
                    activePlayButton = playButton25;
                    togglePlayback = true;
                    break;
                case R.id.playButton26:
                    selectedSong = R.raw.souls;
                    activeSynthView = synthIcon26;
                    activeIconView = iconButton26;
                    activePlayButton = playButton26;
                    togglePlayback = true;
                    break;
                case R.id.playButton27:
                    selectedSong = R.raw.werewolf;
                    activeSynthView = synthIcon27;
                    activeIconView = iconButton27;
                    activePlayButton = playButton27;
                    togglePlayback = true;
                    break;
                case R.id.playButton28:
                    selectedSong = R.raw.laugh2;
                    activeSynthView = synthIcon28;
                    activeIconView = iconButton28;
                    activePlayButton = playButton28;
                    togglePlayback = true;
                    break;
                case R.id.playButton29:
                    selectedSong = R.raw.voices;
                    activeSynthView = synthIcon29;
                    activeIconView = iconButton29;
                    activePlayButton = playButton29;
                    togglePlayback = true;
                    break;
                case R.id.playButton30:
                    selectedSong = R.raw.creepy3;
                    activeSynthView = synthIcon30;
                    activeIconView = iconButton30;
                    activePlayButton = playButton30;
                    togglePlayback = true;
                    break;
                case R.id.playButton31:
                    selectedSong = R.raw.frightened;
                    activeSynthView = synthIcon31;
                    activeIconView = iconButton31;
                    activePlayButton = playButton31;
                    togglePlayback = true;
                    break;
                case R.id.playButton32:
                    selectedSong = R.raw.hallow;
                    activeSynthView = synthIcon32;
                    activeIconView = iconButton32;
                    activePlayButton = playButton32;
                    togglePlayback = true;
                    break;

                case R.id.playButton33:
                    selectedSong = R.raw.scream3;
                    activeSynthView = synthIcon33;
                    activeIconView = iconButton33;
                    activePlayButton = playButton33;
                    togglePlayback = true;
                    break;
                case R.id.playButton34:
                    selectedSong = R.raw.newwindy;
                    activeSynthView = synthIcon34;
                    activeIconView = iconButton34;
                    activePlayButton = playButton34;
                    togglePlayback = true;
                    break;
                case R.id.playButton35:
                    selectedSong = R.raw.manscreamer;
                    activeSynthView = synthIcon35;
                    activeIconView = iconButton35;
                    activePlayButton = playButton35;
                    togglePlayback = true;
                    break;

                // The popup's alarm, ringtone and sms buttons pass the type codes 4, 1 and 2,
                // together with the current selectedSong, to the confirmation dialog.
                case R.id.alarm:
                    showAssignDialog(4, selectedSong);
                    break;
                case R.id.ringtone:
                    showAssignDialog(1, selectedSong);
                    break;
                case R.id.sms:
                    //Setting in SMS/Notification
                    showAssignDialog(2, selectedSong);
                    break;
                case R.id.timer:
                    // popupDialog is one field shared with the widget dialog, so opening either
                    // one replaces it.
                    popupDialog = new Dialog(this);
                    popupDialog.setTitle("Timer");
                    popupDialog.setContentView(R.layout.pop_timer);
                    spinnerLayout = (LinearLayout) popupDialog.findViewById(R.id.spinnerLayout);
                    frequencySpinner = (Spinner) popupDialog.findViewById(R.id.spinner);
                    // The values are boxed Integers so that getSelectedItem in the setTimer case
                    // can be cast straight back to Integer.
                    Integer[] items = new Integer[]{0, 1, 2, 3, 4, 5, 6};
                    ArrayAdapter<Integer> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    frequencySpinner.setAdapter(spinnerArrayAdapter);
                    repeatLayout = (LinearLayout) popupDialog.findViewById(R.id.RepeatPicker);
                    repeatCheckBox = (CheckBox) popupDialog.findViewById(R.id.checker);
                    timerMinutePicker = (NumberPicker) popupDialog.findViewById(R.id.numberPicker1);
                    timerSecondPicker = (NumberPicker) popupDialog.findViewById(R.id.numberPicker2);
                    repeatMinutePicker = (NumberPicker) popupDialog.findViewById(R.id.numberPicker3);
                    repeatSecondPicker = (NumberPicker) popupDialog.findViewById(R.id.numberPicker4);
                    setTimerButton = (Button) popupDialog.findViewById(R.id.setTimer);
                    // Minutes run from 0 to 100 and seconds from 0 to 59, so the longest delay,
                    // 100 min 59 s, is 6,059,000 ms and fits easily in an int.
                    timerMinutePicker.setMaxValue(100);
                    timerMinutePicker.setMinValue(0);
                    timerSecondPicker.setMaxValue(59);
                    timerSecondPicker.setMinValue(0);
                    repeatMinutePicker.setMaxValue(100);
                    repeatMinutePicker.setMinValue(0);
                    repeatSecondPicker.setMaxValue(59);
                    repeatSecondPicker.setMinValue(0);
                    // With wrapping on, scrolling a seconds picker past 59 continues at 0 and the
                    // other way round.
                    timerMinutePicker.setWrapSelectorWheel(true);
                    timerMinutePicker.setScrollbarFadingEnabled(true);
                    timerMinutePicker.setOnValueChangedListener(this);
                    timerSecondPicker.setWrapSelectorWheel(true);
                    timerSecondPicker.setScrollbarFadingEnabled(true);
                    timerSecondPicker.setOnValueChangedListener(this);
                    repeatMinutePicker.setWrapSelectorWheel(true);
                    repeatMinutePicker.setScrollbarFadingEnabled(true);
                    repeatMinutePicker.setOnValueChangedListener(this);
                    repeatSecondPicker.setWrapSelectorWheel(true);
                    repeatSecondPicker.setScrollbarFadingEnabled(true);
                    repeatSecondPicker.setOnValueChangedListener(this);
                    // The set button comes back into onClick under setTimer, and the repeat box
                    // into onCheckedChanged, which shows or hides the repeat pickers and the
                    // spinner.
                    setTimerButton.setOnClickListener(this);
                    repeatCheckBox.setOnCheckedChangeListener(this);

                    popupDialog.show();

                    break;
                case R.id.setTimer:
                    // Reads the pickers only now, when the button is tapped, so intermediate
                    // scroll values never matter.
                    int selectedFrequency = (Integer) frequencySpinner.getSelectedItem();
                    // For 2 minutes and 30 seconds this is 2*60*1000 + 30*1000 = 150000 ms.
                    timerMillis = (timerMinutePicker.getValue() * 60 * 1000) + (timerSecondPicker.getValue() * 1000);
                    // With the box checked and 1 min 15 s picked this is 60000 + 15000 = 75000 ms;
                    // with the box unchecked the pickers are ignored and the interval is 0.
                    repeatInterval = (repeatCheckBox.isChecked()) ? ((repeatMinutePicker.getValue() * 60 * 1000) + (repeatSecondPicker.getValue() * 1000)) : 0;

                    // Recovers minutes and seconds from the milliseconds: 150000/1000/60 = 2 and
                    // (150000/1000)%60 = 30 give "Timer set for 2 mins & 30 seconds".
                    Toast.makeText(this, "Timer set for " + timerMillis / 1000 / 60 + " mins & " + ((timerMillis / 1000) % 60) + " seconds", Toast.LENGTH_LONG).show();
                    popupDialog.dismiss();

                    // A local AlarmReceiver instance is used only as a holder for the preferences
                    // and the pending intent built here; the broadcast itself names the
                    // AlarmReceiver class.
                    AlarmReceiver alarmReceiver = new AlarmReceiver();
                    alarmReceiver.preferences = getSharedPreferences("TimerFreq", MODE_PRIVATE);
                    // The broadcast carries the repeat interval, the resource id and the title, so
                    // the receiver needs no access to this activity's fields.
                    Intent alarmIntent = new Intent(this, AlarmReceiver.class);
                    Bundle extras = new Bundle();
                    extras.putLong("Repeat", repeatInterval);
                    extras.putInt("Song", selectedSong);
                    extras.putString("Title", songTitle);
                    alarmIntent.putExtras(extras);
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent
                    // and replaces its extras, so a new timer carries the latest song, title and
                    // interval.
                    alarmReceiver.pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the frequency is readable by the time the alarm fires.
                    SharedPreferences.Editor frequencyEditor = alarmReceiver.preferences.edit();
                    frequencyEditor.putInt("Frequency", selectedFrequency);
                    frequencyEditor.apply();
                    if (alarmManager != null) {
                        // First fires at now plus timerMillis on the wall clock, waking the
                        // device; AlarmManager cancels any alarm already set with the same pending
                        // intent, so only the most recent timer stays scheduled.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timerMillis, repeatInterval, alarmReceiver.pendingIntent);
                    }

                    break;

                case R.id.setWidget:

                    // A copy made when the dialog opens; the confirm listener captures it, so the
                    // widget keeps the sound picked at that moment even if selectedSong changes
                    // while the dialog is up.
                    int selectedSongFinal2 = selectedSong;
                    selectedWidgetView = 0;
                    popupDialog = new Dialog(this);
                    popupDialog.setTitle("Set Widget Tone");
                    popupDialog.setContentView(R.layout.widget_pop_up);
                    widgetRadioGroup= (RadioGroup) findViewById(R.id.rgwidge);

                    // The three images belong to the widget dialog's layout and route their taps
                    // back into onClick under iv1 to iv3.
                    widgetImage1= (ImageView) popupDialog.findViewById(R.id.iv1);
                    widgetImage2= (ImageView) popupDialog.findViewById(R.id.iv2);
                    widgetImage3= (ImageView) popupDialog.findViewById(R.id.iv3);

                    widgetImage1.setOnClickListener(this);
                    widgetImage2.setOnClickListener(this);
                    widgetImage3.setOnClickListener(this);


                    Button btnCancel=(Button) popupDialog.findViewById(R.id.widgeCancel);
                    Button btnConfirm=(Button) popupDialog.findViewById(R.id.widgeConfirm);

                    // Cancel only closes the dialog; nothing is written to the preferences.
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupDialog.dismiss();

                        }
                    });
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // selectedWidgetView was reset to 0 when this dialog opened, so
                            // confirm succeeds only after one of the three images has been tapped.
                            if(selectedWidgetView==0)
                            {
                                Toast.makeText(MainActivity.this, "Please select an image", Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                // Stores the sound and the chosen picture number, 1 to 3, under
                                // "WidgeSong" and "View" in the "SolverOfProblems" preferences.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("WidgeSong",selectedSongFinal2);
                                editor.putInt("View",selectedWidgetView);
                                editor.apply();
                                popupDialog.dismiss();
                                Toast.makeText(MainActivity.this,"Widget has been set",Toast.LENGTH_LONG).show();
                                // An information dialog only; its button has no action beyond
                                // closing it.
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("Widget selection updated!")
                                        .setMessage("To add this widget to the home screen, please select it from the widgets menu on your device")
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                            }
                                        })

                                        .setIcon(R.drawable.ringtoneicon)
                                        .show();

                            }
                        }
                    });
                    popupDialog.show();
                    break;
                // The popup's back button goes through onBackPressed, which opens MainMenu and
                // finishes this activity.
                case R.id.backButton:
                    onBackPressed();
                    break;

                // Each image case highlights its own image, clears the other two and records its
                // number, which the confirm listener reads at the time of its tap.
                case R.id.iv1:
                    widgetImage1.setBackgroundResource(R.drawable.greenbg);
                    widgetImage2.setBackgroundResource(R.drawable.clearbg);
                    widgetImage3.setBackgroundResource(R.drawable.clearbg);
                    selectedWidgetView= 1;
                    break;
                case R.id.iv2:
                    widgetImage1.setBackgroundResource(R.drawable.clearbg);
                    widgetImage2.setBackgroundResource(R.drawable.greenbg);
                    widgetImage3.setBackgroundResource(R.drawable.clearbg);
                    selectedWidgetView= 2;
                    break;
                case R.id.iv3:
                    widgetImage1.setBackgroundResource(R.drawable.clearbg);
                    widgetImage2.setBackgroundResource(R.drawable.clearbg);
                    widgetImage3.setBackgroundResource(R.drawable.greenbg);
                    selectedWidgetView= 3;
                    break;

                // Any other view asks for a toggle and so falls through to the playback code with
                // whatever row views were set last.
                default:
                    togglePlayback = true;
                    break;
            }

            // Runs after every click handled while idle, not only play clicks, so a fresh player
            // for selectedSong is ready when the toggle below starts it. The previous player was
            // released in stopPlayback, or was never started; either way it is released here.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, selectedSong);
        }
        if (togglePlayback) {
            // The animation drawables are reassigned on every toggle so that the stored references
            // belong to the row now starting or stopping.
            activeSynthView.setBackgroundResource(R.drawable.synth_animation);
            synthAnimation = (AnimationDrawable) activeSynthView.getBackground();
            activeIconView.setBackgroundResource(R.drawable.icon_animation);
            iconAnimation = (AnimationDrawable) activeIconView.getBackground();

            if (!playing) {
                activeSynthView.setVisibility(View.VISIBLE);
                // The player was built for selectedSong in the idle branch above, so it plays the
                // sound the play case just recorded.
                mediaPlayer.start();

                // AnimationDrawable.start has no effect on a running animation, so stopping it
                // first makes the icon animation restart from its first frame.
                iconAnimation.stop();
                iconAnimation.start();

                activePlayButton.setBackgroundResource(R.drawable.stopsmall);

                playing = true;
                synthAnimation.start();
                // When the sound ends by itself, stopPlayback releases the player and resets the
                // row, just as a second tap would.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stopPlayback();
                    }
                });
            } else {
                // stop is only called on a player that is actually playing; stopPlayback then
                // releases it and resets the row.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                stopPlayback();
            }
        }
    }


    /**
     * Leaving this screen always opens MainMenu and finishes this activity, whether from the
     * system back key or from the popup's back button.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, MainMenu.class));
        finish();
    }

    /**
     * Only the timer dialog's repeat box is registered here; checking it shows the repeat pickers
     * and the frequency spinner, unchecking hides both.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            repeatLayout.setVisibility(View.VISIBLE);
            spinnerLayout.setVisibility(View.VISIBLE);

        } else {
            repeatLayout.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the window full screen before setting the layout, starts ads, AppBrain and analytics,
     * opens the preferences, binds all 35 rows and registers this activity as their click
     * listener. findViewById only works after setContentView, so the layout must be set first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is laid out full screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Loads a banner ad into the layout's AdView with a default request.
        AdView mAdView = (AdView) findViewById(R.id.AdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // AppBrain is initialised before its offer wall listener is attached to moreGamesButton
        // further down.
        AppBrain.init(this);

        GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");

        // The same preferences later receive the widget's song and picture from the widget dialog.
        prefs = getSharedPreferences("SolverOfProblems", MODE_PRIVATE);

        playing = false;
        popupShowing = false;
        moreGamesButton=(ImageView) findViewById(R.id.moreGamesButton);
        AppBrain.getAds().setOfferWallClickListener(this,moreGamesButton);
        // Loads a custom font from the app's assets for the title text.
        Typeface type = Typeface.createFromAsset(getAssets(),"font/b.ttf");
        TextView title = (TextView) findViewById(R.id.ma_title_tv);
        title.setTypeface(type);
        rootLayout = (RelativeLayout) findViewById(R.id.ap);
        // Field n is bound to layout id synth n, so the row numbers in the play cases of onClick
        // line up with these views.
        synthIcon1 = (ImageView) findViewById(R.id.synth1);
        synthIcon2 = (ImageView) findViewById(R.id.synth2);
        synthIcon3 = (ImageView) findViewById(R.id.synth3);
        synthIcon4 = (ImageView) findViewById(R.id.synth4);
        synthIcon5 = (ImageView) findViewById(R.id.synth5);
        synthIcon6 = (ImageView) findViewById(R.id.synth6);
        synthIcon7 = (ImageView) findViewById(R.id.synth7);
        synthIcon8 = (ImageView) findViewById(R.id.synth8);
        synthIcon9 = (ImageView) findViewById(R.id.synth9);
        synthIcon10 = (ImageView) findViewById(R.id.synth10);
        synthIcon11 = (ImageView) findViewById(R.id.synth11);
        synthIcon12 = (ImageView) findViewById(R.id.synth12);
        synthIcon13 = (ImageView) findViewById(R.id.synth13);
        synthIcon14 = (ImageView) findViewById(R.id.synth14);
        synthIcon15 = (ImageView) findViewById(R.id.synth15);
        synthIcon16 = (ImageView) findViewById(R.id.synth16);
        synthIcon17 = (ImageView) findViewById(R.id.synth17);
        synthIcon18 = (ImageView) findViewById(R.id.synth18);
        synthIcon19 = (ImageView) findViewById(R.id.synth19);
        synthIcon20 = (ImageView) findViewById(R.id.synth20);
        synthIcon21 = (ImageView) findViewById(R.id.synth21);
        synthIcon22 = (ImageView) findViewById(R.id.synth22);
        synthIcon23 = (ImageView) findViewById(R.id.synth23);
        synthIcon24 = (ImageView) findViewById(R.id.synth24);
        synthIcon25 = (ImageView) findViewById(R.id.synth25);
        synthIcon26 = (ImageView) findViewById(R.id.synth26);
        synthIcon27 = (ImageView) findViewById(R.id.synth27);
        synthIcon28 = (ImageView) findViewById(R.id.synth28);
        synthIcon29 = (ImageView) findViewById(R.id.synth29);
        synthIcon30 = (ImageView) findViewById(R.id.synth30);
        synthIcon31 = (ImageView) findViewById(R.id.synth31);
        synthIcon32 = (ImageView) findViewById(R.id.synth32);
        synthIcon33 = (ImageView) findViewById(R.id.synth33);
        synthIcon34 = (ImageView) findViewById(R.id.synth34);
        synthIcon35 = (ImageView) findViewById(R.id.synth35);

        iconButton1 = (ImageView) findViewById(R.id.iconbutton1);
        iconButton2 = (ImageView) findViewById(R.id.iconbutton2);
        iconButton3 = (ImageView) findViewById(R.id.iconbutton3);
        iconButton4 = (ImageView) findViewById(R.id.iconbutton4);
        iconButton5 = (ImageView) findViewById(R.id.iconbutton5);
        iconButton6 = (ImageView) findViewById(R.id.iconbutton6);
        iconButton7 = (ImageView) findViewById(R.id.iconbutton7);
        iconButton8 = (ImageView) findViewById(R.id.iconbutton8);
        iconButton9 = (ImageView) findViewById(R.id.iconbutton9);
        iconButton10 = (ImageView) findViewById(R.id.iconbutton10);
        iconButton11 = (ImageView) findViewById(R.id.iconbutton11);
        iconButton12 = (ImageView) findViewById(R.id.iconbutton12);
        iconButton13 = (ImageView) findViewById(R.id.iconbutton13);
        iconButton14 = (ImageView) findViewById(R.id.iconbutton14);
        iconButton15 = (ImageView) findViewById(R.id.iconbutton15);
        iconButton16 = (ImageView) findViewById(R.id.iconbutton16);
        iconButton17 = (ImageView) findViewById(R.id.iconbutton17);
        iconButton18 = (ImageView) findViewById(R.id.iconbutton18);
        iconButton19 = (ImageView) findViewById(R.id.iconbutton19);
        iconButton20 = (ImageView) findViewById(R.id.iconbutton20);
        iconButton21 = (ImageView) findViewById(R.id.iconbutton21);
        iconButton22 = (ImageView) findViewById(R.id.iconbutton22);
        iconButton23 = (ImageView) findViewById(R.id.iconbutton23);
        iconButton24 = (ImageView) findViewById(R.id.iconbutton24);
        iconButton25 = (ImageView) findViewById(R.id.iconbutton25);
        iconButton26 = (ImageView) findViewById(R.id.iconbutton26);
        iconButton27 = (ImageView) findViewById(R.id.iconbutton27);
        iconButton28 = (ImageView) findViewById(R.id.iconbutton28);
        iconButton29 = (ImageView) findViewById(R.id.iconbutton29);
        iconButton30 = (ImageView) findViewById(R.id.iconbutton30);
        iconButton31 = (ImageView) findViewById(R.id.iconbutton31);
        iconButton32 = (ImageView) findViewById(R.id.iconbutton32);
        iconButton33 = (ImageView) findViewById(R.id.iconbutton33);
        iconButton34 = (ImageView) findViewById(R.id.iconbutton34);
        iconButton35 = (ImageView) findViewById(R.id.iconbutton35);

        // Icon and play buttons both send clicks to onClick, which tells them apart by their
        // layout ids.
        iconButton1.setOnClickListener(this);
        iconButton2.setOnClickListener(this);
        iconButton3.setOnClickListener(this);
        iconButton4.setOnClickListener(this);
        iconButton5.setOnClickListener(this);
        iconButton6.setOnClickListener(this);
        iconButton7.setOnClickListener(this);
        iconButton8.setOnClickListener(this);
        iconButton9.setOnClickListener(this);
        iconButton10.setOnClickListener(this);
        iconButton11.setOnClickListener(this);
        iconButton12.setOnClickListener(this);
        iconButton13.setOnClickListener(this);
        iconButton14.setOnClickListener(this);
        iconButton15.setOnClickListener(this);
        iconButton16.setOnClickListener(this);
        iconButton17.setOnClickListener(this);
        iconButton18.setOnClickListener(this);
        iconButton19.setOnClickListener(this);
        iconButton20.setOnClickListener(this);
        iconButton21.setOnClickListener(this);
        iconButton22.setOnClickListener(this);
        iconButton23.setOnClickListener(this);
        iconButton24.setOnClickListener(this);
        iconButton25.setOnClickListener(this);
        iconButton26.setOnClickListener(this);
        iconButton27.setOnClickListener(this);
        iconButton28.setOnClickListener(this);
        iconButton29.setOnClickListener(this);
        iconButton30.setOnClickListener(this);
        iconButton31.setOnClickListener(this);
        iconButton32.setOnClickListener(this);
        iconButton33.setOnClickListener(this);
        iconButton34.setOnClickListener(this);
        iconButton35.setOnClickListener(this);

        playButton1 = (ImageView) findViewById(R.id.playButton1);
        playButton2 = (ImageView) findViewById(R.id.playButton2);
        playButton3 = (ImageView) findViewById(R.id.playButton3);
        playButton4 = (ImageView) findViewById(R.id.playButton4);
        playButton5 = (ImageView) findViewById(R.id.playButton5);
        playButton6 = (ImageView) findViewById(R.id.playButton6);
        playButton7 = (ImageView) findViewById(R.id.playButton7);
        playButton8 = (ImageView) findViewById(R.id.playButton8);
        playButton9 = (ImageView) findViewById(R.id.playButton9);
        playButton10 = (ImageView) findViewById(R.id.playButton10);
        playButton11 = (ImageView) findViewById(R.id.playButton11);
        playButton12 = (ImageView) findViewById(R.id.playButton12);
        playButton13 = (ImageView) findViewById(R.id.playButton13);
        playButton14 = (ImageView) findViewById(R.id.playButton14);
        playButton15 = (ImageView) findViewById(R.id.playButton15);
        playButton16 = (ImageView) findViewById(R.id.playButton16);
        playButton17 = (ImageView) findViewById(R.id.playButton17);
        playButton18 = (ImageView) findViewById(R.id.playButton18);
        playButton19 = (ImageView) findViewById(R.id.playButton19);
        playButton20 = (ImageView) findViewById(R.id.playButton20);
        playButton21 = (ImageView) findViewById(R.id.playButton21);
        playButton22 = (ImageView) findViewById(R.id.playButton22);
        playButton23 = (ImageView) findViewById(R.id.playButton23);
        playButton24 = (ImageView) findViewById(R.id.playButton24);
        playButton25 = (ImageView) findViewById(R.id.playButton25);
        playButton26 = (ImageView) findViewById(R.id.playButton26);
        playButton27 = (ImageView) findViewById(R.id.playButton27);
        playButton28 = (ImageView) findViewById(R.id.playButton28);
        playButton29 = (ImageView) findViewById(R.id.playButton29);
        playButton30 = (ImageView) findViewById(R.id.playButton30);
        playButton31 = (ImageView) findViewById(R.id.playButton31);
        playButton32 = (ImageView) findViewById(R.id.playButton32);
        playButton33 = (ImageView) findViewById(R.id.playButton33);
        playButton34 = (ImageView) findViewById(R.id.playButton34);
        playButton35 = (ImageView) findViewById(R.id.playButton35);

        playButton1.setOnClickListener(this);
        playButton2.setOnClickListener(this);
        playButton3.setOnClickListener(this);
        playButton4.setOnClickListener(this);
        playButton5.setOnClickListener(this);
        playButton6.setOnClickListener(this);
        playButton7.setOnClickListener(this);
        playButton8.setOnClickListener(this);
        playButton9.setOnClickListener(this);
        playButton10.setOnClickListener(this);
        playButton11.setOnClickListener(this);
        playButton12.setOnClickListener(this);
        playButton13.setOnClickListener(this);
        playButton14.setOnClickListener(this);
        playButton15.setOnClickListener(this);
        playButton16.setOnClickListener(this);
        playButton17.setOnClickListener(this);
        playButton18.setOnClickListener(this);
        playButton19.setOnClickListener(this);
        playButton20.setOnClickListener(this);
        playButton21.setOnClickListener(this);
        playButton22.setOnClickListener(this);
        playButton23.setOnClickListener(this);
        playButton24.setOnClickListener(this);
        playButton25.setOnClickListener(this);
        playButton26.setOnClickListener(this);
        playButton27.setOnClickListener(this);
        playButton28.setOnClickListener(this);
        playButton29.setOnClickListener(this);
        playButton30.setOnClickListener(this);
        playButton31.setOnClickListener(this);
        playButton32.setOnClickListener(this);
        playButton33.setOnClickListener(this);
        playButton34.setOnClickListener(this);
        playButton35.setOnClickListener(this);

        // Builds a tracker for a single screen view with a screen name and three custom
        // dimensions.
        Tracker analyticsTracker = GoogleAnalytics.getInstance(getApplicationContext()).newTracker("UA-00000000-0");
        analyticsTracker.set("&cd", "Haunting Main 1.8.4");

        // Three custom dimensions, numbered 1 to 3, go into one screen view hit, which is sent in a
        // single call.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setCustomDimension(1, "HS Main 1.8.4").setCustomDimension(2, "Bill Type: Free").setCustomDimension(3, "Rep Role");
        analyticsTracker.send(builder.build());

    }

    /**
     * The options menu comes from menu_main; returning true makes it shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Dismisses the last tombstone popup so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Exit finishes this activity; AboutUs opens the about screen and still returns the superclass
     * result rather than true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.exit:
                finish();
                return true;
            case R.id.AboutUs:
                Intent intent = new Intent(MainActivity.this, AboutUs.class);
                startActivity(intent);
                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs whenever the activity leaves the foreground, including when back opens MainMenu, so no
     * sound keeps playing behind another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only a player that is still playing is stopped here; stopPlayback releases it and resets
        // the row. stop() throws IllegalStateException in some player states, hence the catch.
        if (mediaPlayer != null && playing) {

            try {
                mediaPlayer.stop();
                stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs the new value of the two timer pickers; the timer reads all four pickers directly
     * when set, so this listener does not affect it.
     */
    @Override
    public void onValueChange(NumberPicker view, int oldVal, int newVal) {
        if (view.getId() == R.id.numberPicker1) {
            Log.i("value is", String.valueOf(newVal));
        } else if (view.getId() == R.id.numberPicker2) {
            Log.i("value is", String.valueOf(newVal));
        }
    }

    /**
     * Releases the player, stops the synth animation, hides the synth view, puts the play drawable
     * back on the row's button and clears playing. It needs a started player and the active row
     * views, so it is only called after a play click has set them.
     */
    public void stopPlayback() {
        // After release the player cannot be reused; the next click handled while idle creates a
        // new one.
        mediaPlayer.release();
        synthAnimation.stop();
        activeSynthView.setVisibility(View.GONE);
        activePlayButton.setBackgroundResource(R.drawable.playgreen);

        playing = false;
    }

    /**
     * Copies raw resource soundID to an ogg file named after songTitle on external storage,
     * registers that file in the media store and, for type 1, 2 or 4, sets it as the default
     * ringtone, notification or alarm tone. It returns false only when reading the resource or
     * writing the file throws an IOException; a failed system setting shows a toast and still
     * returns true.
     */
    public boolean installRingtone(int soundID, int type) {
        InputStream inputStream = getBaseContext().getResources().openRawResource(soundID);
        byte[] buffer;
        int size;
        try {
            // The whole sound is loaded into one buffer whose size comes from available().
            size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
        } catch (IOException e) {
            return false;
        }

        // The folder is "/media/ringtone" under the external storage root.
        String RingOutputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/ringtone";
        // The file name comes from the display title, so "Evil Laugh" becomes "Evil Laugh.ogg".
        ringtoneFileName = songTitle + ".ogg";
        File checkPath = new File(RingOutputPath);
        // mkdirs also creates any missing parent folders of the ringtone folder.
        if (!checkPath.exists()) {
            new File(RingOutputPath).mkdirs();
        }

        Uri uri, newUri;

        ContentValues values;
        // A file that already exists under that name is kept as is; both branches still ask for a
        // media scan and insert a media store entry.
        if (!new File(RingOutputPath, ringtoneFileName).exists()) {
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(RingOutputPath + "/" + ringtoneFileName);
                fileOutputStream.write(buffer);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                return false;
            }

            // Asks the media scanner to index the new file by its file URI.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + RingOutputPath + "/" + ringtoneFileName)));

            ringtoneFile = new File(RingOutputPath, ringtoneFileName);
            // The flags mark the entry as usable for ringtone, notification and alarm, and not as
            // music; title and MIME type come from songTitle and "audio/ogg".
            values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, songTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
            values.put(MediaStore.Audio.Media.ARTIST, "unknown");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            // getContentUriForPath picks the internal or external audio table from the file's
            // path, here the external one since the file lies under external storage.
            uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
            newUri = getContentResolver().insert(uri, values);
        } else {
            // Same registration as above for a file that was already there; only the write step is
            // skipped.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + RingOutputPath + "/" + ringtoneFileName)));

            ringtoneFile = new File(RingOutputPath, ringtoneFileName);
            values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, songTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
            values.put(MediaStore.Audio.Media.ARTIST, "unknown");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
            newUri = getContentResolver().insert(uri, values);
        }

        try {

            // Type 1 sets the default ringtone, 2 the notification tone and 4 the alarm tone, each
            // followed by a toast; type 3 does nothing.
            if (type == 1) {
                RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this, RingtoneManager.TYPE_RINGTONE, newUri);
                Toast.makeText(MainActivity.this, songTitle + " has been set as default ringtone", Toast.LENGTH_LONG).show();
            } else if (type == 2) {
                RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                Toast.makeText(MainActivity.this, songTitle + " has been set as \ndefault SMS / notification tone", Toast.LENGTH_LONG).show();
            } else if (type == 3) {
                //contacts
            } else if (type == 4) {
                //Alarm
                RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this, RingtoneManager.TYPE_ALARM, newUri);
                Toast.makeText(MainActivity.this, songTitle + " has been set as default alarm tone", Toast.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
            Toast.makeText(MainActivity.this, "Sound could not be set automatically \n Please assign manually through settings menu", Toast.LENGTH_LONG).show();

        }

        return true;
    }

    /**
     * Shows a dialog with a seek bar for the media stream volume and hands the seek bar's changes
     * to a VolumeSeekListener built from a new VolumeState, the dialog and the audio manager.
     */
    public void volumeSettings(View view)
    {
        VolumeState volume = new VolumeState();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        AlertDialog d=adb.create();
        d.setTitle("Media Volume");
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv=new TextView(this);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setPadding(10, 10, 10, 10);
        final SeekBar sb=new SeekBar(this);
        sb.setPadding(20, 10, 40, 10);
        // The current music volume is read before the maximum is set; setMax clamps the progress,
        // so a volume of 7 stays 7 while anything above 15 shows as 15, and with no audio manager
        // the bar starts at 0.
        sb.setProgress(audioManager!=null?audioManager.getStreamVolume(AudioManager.STREAM_MUSIC):0);
        sb.setMax(15);
        ll.addView(sb);
        ll.addView(tv);
        d.setView(ll);
        d.show();
        // The listener is attached after the dialog is shown and after the initial progress was
        // set, so the initial value does not reach it.
        VolumeSeekListener volumeListener = new VolumeSeekListener(volume, d, audioManager);
        sb.setOnSeekBarChangeListener(volumeListener);

    }
}
