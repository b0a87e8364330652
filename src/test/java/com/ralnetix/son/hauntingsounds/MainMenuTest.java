/*
 * Launches MainMenu with a chosen stored consent status and an "in_eea" flag written into the
 * consent SDK's preferences, then checks which banner request and consent form follow. The stored
 * status and flag must be set before the activity is built because the consent check runs at
 * creation. Banner requests are told apart by the "npa" extra under AdMobAdapter, "1" marking a
 * non-personalized request. Further tests cover the consent-settings button, the privacy link,
 * Start and the way back, and both offer-wall buttons.
 */
package com.ralnetix.son.hauntingsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The banner's consent, the consent settings, the privacy link, Start and the offer wall. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Stores the status and the flag before the build, then idles so the consent update's
     * callbacks and the banner load have run when the menu is returned.
     */
    private static MainMenu launch(ConsentStatus stored, boolean inEea) {
        Context app = RuntimeEnvironment.getApplication();
        ConsentInformation.getInstance(app).setConsentStatus(stored);
        app.getSharedPreferences(ConsentInformation.PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("in_eea", inEea).commit();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** The banner's request: null when none was loaded, else its npa extra (null for a default request). */
    private static String bannerNpa(MainMenu menu) {
        AdRequest request = menu.adView.request;
        // Extras are keyed by adapter class; a request without an AdMobAdapter bundle counts as a
        // default, personalized request.
        Bundle extras = request.networkExtras.get(AdMobAdapter.class);
        return extras == null ? null : extras.getString("npa");
    }

    @Test
    public void storedConsentPicksTheBannerRequest() {
        // A stored choice is used without asking: PERSONALIZED loads a default request and
        // NON_PERSONALIZED one with npa "1".
        assertNull(bannerNpa(launch(ConsentStatus.PERSONALIZED, true)));
        assertEquals("1", bannerNpa(launch(ConsentStatus.NON_PERSONALIZED, true)));
    }

    @Test
    public void unknownConsentInTheEeaAsksAndTheChoicePicksTheRequest() {
        MainMenu menu = launch(ConsentStatus.UNKNOWN, true);
        // While consent is unknown in the EEA no banner is loaded until the form is answered.
        assertNull(menu.adView.request);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // The negative button is the non-personalized option, which the form also stores as the
        // new consent status.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", bannerNpa(menu));
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(menu).getConsentStatus());
    }

    @Test
    public void outsideTheEeaDefaultBannerAndSettingsToastNotInEea() {
        MainMenu menu = launch(ConsentStatus.UNKNOWN, false);
        // Outside the EEA no form is shown and the banner loads with the default request even
        // though consent is unknown.
        assertNull(bannerNpa(menu));
        assertNull(ShadowDialog.getLatestDialog());
        menu.findViewById(R.id.gdprSettings).performClick();
        // Outside the EEA the settings button only shows a toast and opens no form.
        assertEquals(menu.getString(R.string.not_in_eea), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedConsentUpdateLoadsNonPersonalizedBanner() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the consent update fails, and the menu loads a non-personalized
        // banner even though PERSONALIZED is stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("1", bannerNpa(launch(ConsentStatus.PERSONALIZED, true)));
    }

    @Test
    public void consentSettingsInTheEeaOpenTheForm() {
        MainMenu menu = launch(ConsentStatus.PERSONALIZED, true);
        // With a stored choice no form appears at launch; only the settings button opens it.
        assertNull(ShadowDialog.getLatestDialog());
        menu.findViewById(R.id.gdprSettings).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Choosing personalized reloads the banner with the default request and keeps PERSONALIZED
        // stored.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(bannerNpa(menu));
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(menu).getConsentStatus());
    }

    @Test
    public void privacyPolicyOpensItsLink() {
        MainMenu menu = launch(ConsentStatus.PERSONALIZED, true);
        menu.findViewById(R.id.privacy_policy).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link comes from the privacyPolicyLink string resource and is opened with
        // ACTION_VIEW.
        assertEquals(Uri.parse(menu.getString(R.string.privacyPolicyLink)), view.getData());
    }

    @Test
    public void startOpensTheSoundsAndBackReturnsToTheMenu() {
        MainMenu menu = launch(ConsentStatus.PERSONALIZED, true);
        menu.findViewById(R.id.startButton).performClick();
        Intent start = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // Start finishes the menu, so back from the sounds has to start MainMenu again rather than
        // return to it.
        assertTrue(menu.isFinishing());

        MainActivity sounds = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        sounds.onBackPressed();
        assertEquals(MainMenu.class.getName(), shadowOf(sounds).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sounds.isFinishing());
    }

    @Test
    public void freeAndMoreGamesOpenTheOfferWall() {
        MainMenu menu = launch(ConsentStatus.PERSONALIZED, true);
        menu.findViewById(R.id.freeGames).performClick();
        assertEquals("Free games", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Clears the recorded dialogs, so the next check sees only the dialog opened from
        // MainActivity's button.
        ShadowDialog.reset();
        MainActivity sounds = Robolectric.buildActivity(MainActivity.class).setup().get();
        sounds.findViewById(R.id.moreGamesButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
