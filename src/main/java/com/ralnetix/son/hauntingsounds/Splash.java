/*
 * Splash screen that tries to show an interstitial before opening MainMenu. With a connected
 * network, it requests consent info and then loads the interstitial with a request matching the
 * answer. After 5 s it polls every 500 ms, trying up to six times to show the ad, and opens
 * MainMenu when the ad closes or the tries run out. Without a network, a background thread waits 4
 * s and opens MainMenu. backPressed stops navigation once the user has left, and adClosed keeps a
 * second close event from navigating again.
 */
package com.ralnetix.son.hauntingsounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Set on the first onAdClosed so a repeated close does not start MainMenu twice. It also ends
     * the polling loop.
     */
    boolean adClosed = false;
    boolean adShown = false;

    /**
     * Every navigation path checks this, so MainMenu is not opened after the user has backed out
     * of the splash.
     */
    private boolean backPressed = false;

    /**
     * Shows the interstitial only when it is loaded and Back has not been pressed. Returns whether
     * it was shown; a true result stops the polling loop from reposting.
     */
    public final boolean tryShowAd() {
        if (interstitialAd.isLoaded() && !this.backPressed) {
            interstitialAd.show();
            adShown = true;
        } else {
            adShown = false;
        }
        return adShown;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // initialize the Mobile Ads SDK; it sets itself up once per process
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        final ConsentInformation consentInfo = ConsentInformation.getInstance(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo is called twice: once for the null check and again for isConnected.
        if (((connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null) != null) && connectivityManager.getActiveNetworkInfo().isConnected()) {
            consentInfo.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
                public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // In or possibly in the EEA, only PERSONALIZED gets a plain request;
                    // NON_PERSONALIZED and UNKNOWN both get npa=1. Outside the EEA, the request is
                    // plain.
                    if(consentInfo.isRequestLocationInEeaOrUnknown()) {
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            adRequest = new AdRequest.Builder().build();
                        } else {
                            Bundle extras;
                            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                extras = new Bundle();
                                extras.putString("npa", "1");
                                adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                            } else {
                                extras = new Bundle();
                                extras.putString("npa", "1");
                                adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                            }
                        }
                    }else{

                        adRequest = new AdRequest.Builder().build();
                    }
                    // Loading starts only after the consent answer, so the polling below may find
                    // isLoaded() false for several tries.
                    interstitialAd.loadAd(adRequest);
                }

                // A failed update still loads the ad, but non-personalized.
                public final void onFailedToUpdateConsentInfo(String reason) {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    interstitialAd.loadAd(adRequest);
                    System.out.println("DEBUG 119 FAILED TO UPDATE CONSENT");
                }

            });
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                }

                @Override
                public final void onAdClosed() {
                    if (!adClosed) {
                        adClosed = true;
                        if (!backPressed) {
                            startActivity(new Intent(Splash.this, MainMenu.class));
                            finish();
                        }
                    }
                }

            });

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                // Counts runs. Runs with counter 0 to 5 each try to show the ad. If every try
                // fails, the run with counter 6 gives up and opens MainMenu, about 8000 ms after
                // onCreate (5000 + 6 × 500).
                int counter = 0;

                @Override
                public void run() {

                    if (counter < 6) {
                        if (tryShowAd()) {
                            // Nothing is reposted after a show; the listener's onAdClosed() handles
                            // navigation from here.
                            adShown = true;
                        } else if (!adClosed) {
                            // The ad is not loaded yet and has not been closed, so try again in
                            // 500 ms.
                            handler.postDelayed(this, 500);
                        } else {
                            // The ad has already closed and onAdClosed has done the navigation, so
                            // polling stops.
                            handler.removeCallbacks(this);
                        }
                    } else {
                        handler.removeCallbacks(this);
                        if (!backPressed) {
                            startActivity(new Intent(Splash.this, MainMenu.class));
                            finish();
                        }
                    }
                    // Incremented after every run, including the final one, so each repost sees a
                    // higher count.
                    counter++;
                }
            }, 5000);
        } else {
            // Offline path: no consent request and no ad, just a fixed wait.
            new Thread() {

                public void run() {

                    try {

                        sleep(4000);

                    } catch (InterruptedException e) {

                        e.printStackTrace();

                    } finally {

                        // Sits in finally, so navigation happens even if the sleep is interrupted.
                        if (!backPressed) {

                            startActivity(new Intent(Splash.this, MainMenu.class));


                            finish();

                        }

                        // The splash is finished whether or not MainMenu was started.
                        finish();

                    }


                }

            }.start();


        }
    }
}
