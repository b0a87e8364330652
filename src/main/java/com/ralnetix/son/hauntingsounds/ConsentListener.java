/*
 * Turns the consent SDK's answer for MainMenu into a banner load. It builds an AdRequest, stores
 * it in menu.adRequest and loads it into menu.adView, adding the "npa"="1" extra when ads must be
 * non-personalized. It also sets menu.eeaRegion to false outside the EEA, which makes the GDPR
 * settings button show a toast instead of the form. menu.consentInfo and menu.adView must be set
 * before the callback arrives, as MainMenu.onCreate does.
 */
package com.ralnetix.son.hauntingsounds;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Handles MainMenu's consent update. Every path except UNKNOWN in the EEA loads the banner at once.
 */
final class ConsentListener implements ConsentInfoUpdateListener {
    final MainMenu menu;

    ConsentListener(MainMenu menu) {
        this.menu = menu;
    }

    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Inside the EEA, or when the location is undetermined, the stored status picks the
        // request. Anywhere else, the banner gets a request without the npa extra and the settings
        // form is turned off.
        if (menu.consentInfo.isRequestLocationInEeaOrUnknown()) {
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                menu.adRequest = new AdRequest.Builder().build();
                menu.adView.loadAd(menu.adRequest);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                menu.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                menu.adView.loadAd(menu.adRequest);
            } else if (consentStatus == ConsentStatus.UNKNOWN) {
                // Nothing loads here. The form's own listener in MainMenu loads the banner when
                // the form closes or fails.
                menu.showConsentForm(menu);
            } else {
                menu.adRequest = new AdRequest.Builder().build();
                menu.adView.loadAd(menu.adRequest);
                menu.eeaRegion = false;
            }

        } else {
            menu.eeaRegion = false;
            menu.adRequest = new AdRequest.Builder().build();
            menu.adView.loadAd(menu.adRequest);
        }
    }

    public final void onFailedToUpdateConsentInfo(String reason) {
        // update failed: fall back to non-personalized ads
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        menu.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        menu.adView.loadAd(menu.adRequest);

        System.out.println("DEBUG 119 FAILED TO UPDATE CONSENT");
    }

    }
