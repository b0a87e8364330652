/*
 * Main menu activity. onCreate sets up the full-screen layout, buttons and title font, hands the
 * offer-wall button to AppBrain, and asks the consent SDK for the user's status through
 * ConsentListener, which loads the banner. Clicks start the game, open the privacy policy link, or
 * reopen the consent form while eeaRegion is still true. showConsentForm builds and loads a form
 * whose listener rebuilds adRequest from the user's choice and reloads the banner. adView,
 * adRequest, consentInfo and eeaRegion are package-private because ConsentListener reads and
 * writes them.
 */
package com.ralnetix.son.hauntingsounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.MalformedURLException;
import java.net.URL;

public class MainMenu extends Activity implements View.OnClickListener {
    /**
     * onCreate does not load the banner itself. Only ConsentListener or the consent form's
     * listener does.
     */
    AdView adView;
    /**
     * Holds the last request built. Each consent outcome replaces it before passing it to loadAd.
     */
    AdRequest adRequest;
    ConsentInformation consentInfo;
    /**
     * Kept in a field because onConsentFormLoaded must call show() on the form built in
     * showConsentForm.
     */
    private ConsentForm consentForm;
    private Button freeGamesButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_menu);
        AppBrain.init(this);
        Button startButton = (Button) findViewById(R.id.startButton);
        freeGamesButton = (Button) findViewById(R.id.freeGames);
        Button gdprSettings = (Button) findViewById(R.id.gdprSettings);
        TextView tvPrivacy = (TextView) findViewById(R.id.privacy_policy);
        TextView tvMainMenuTitle = (TextView) findViewById(R.id.mm_title_tv);
        tvPrivacy.setOnClickListener(this);
        gdprSettings.setOnClickListener(this);
        startButton.setOnClickListener(this);
        Typeface myFontTypeFace = Typeface.createFromAsset(getAssets(), "font/b.ttf");
        tvMainMenuTitle.setTypeface(myFontTypeFace);
        adView = (AdView) findViewById(R.id.MMadView);
        // Nothing loads this request. Every load path builds its own request first.
        adRequest = new AdRequest.Builder().build();
        // AppBrain takes over freeGamesButton's clicks, so onClick has no case for that button.
        AppBrain.getAds().setOfferWallClickListener(MainMenu.this, freeGamesButton);
        consentInfo = ConsentInformation.getInstance(this);
        String[] ConsentPubID = {"pub-0000000000000000"};

        // The update answers asynchronously and writes back into this activity's fields, so the
        // banner appears only after the answer.
        consentInfo.requestConsentInfoUpdate(ConsentPubID, new ConsentListener(this));
    }

    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startButton:
                // finish() removes the menu, so Back from the game does not return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

            case R.id.privacy_policy:
                // The same privacyPolicyLink string is also the privacy URL given to the consent
                // form in showConsentForm.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacyPolicyLink)));
                startActivity(browserIntent);
                break;
            case R.id.gdprSettings:
                // eeaRegion starts true and only ConsentListener sets it to false. Until the
                // consent update answers, the form is offered whatever the region.
                if(eeaRegion){
                    showConsentForm(this);
                }else{
                    Toast.makeText(this, getResources().getString(R.string.not_in_eea), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Stays true until ConsentListener finds the user outside the EEA or gets a status other than
     * the three it checks.
     */
    boolean eeaRegion = true;

    final void showConsentForm(Context context){
        // If the link string is not a valid URL, privacyUrl stays null and the builder receives
        // null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getResources().getString(R.string.privacyPolicyLink));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        ConsentFormListener listener = new ConsentFormListener() {

            @Override
            public final void onConsentFormLoaded() {
                // show the loaded form full screen, or report an error
                consentForm.show();
            }

            @Override
            public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    // Every branch rebuilds adRequest, and the single loadAd below applies it. A
                    // form closed with UNKNOWN loads a request without the npa extra, the same as
                    // PERSONALIZED.
                    if (consentStatus == ConsentStatus.PERSONALIZED) {
                        adRequest = new AdRequest.Builder().build();
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    } else if (consentStatus == ConsentStatus.UNKNOWN) {
                        adRequest = new AdRequest.Builder().build();
                    } else {
                        System.out.println("DEBUG Error!!! Got inside the onConsentClosed Unreachable");
                        adRequest = new AdRequest.Builder().build();
                    }
                    adView.loadAd(adRequest);
            }

            @Override
            public final void onConsentFormError(String reason) {
                // After a form error, the banner still loads, with a request lacking the npa
                // extra.
                adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        };

        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        builder.withListener(listener);

        // Only the personalized and non-personalized choices are offered. No ad-free option is
        // added, which fits onConsentFormClosed ignoring userPrefersAdFree.
        builder.withPersonalizedAdsOption();

        builder.withNonPersonalizedAdsOption();

        // consentForm is assigned before load() runs because the listener reads this field.
        consentForm = builder.build();
        consentForm.load();
    }


}
