// Stand-in for the consent SDK's consent form (not rebuilt here): a plain dialog that offers the
// enabled ad options instead of the SDK's web page. Picking one stores it as the consent status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import java.net.URL;

public class ConsentForm {
    private boolean loaded;
    private final Context context;
    private final ConsentFormListener listener;
    private Dialog dialog;
    private final URL privacyUrl;
    private final boolean personalizedAdsOption;
    private final boolean nonPersonalizedAdsOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        privacyUrl = builder.privacyUrl;
        personalizedAdsOption = builder.personalizedAdsOption;
        nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
    }

    /** Loads the form, then reports it through the listener: loaded, or an error. */
    public void load() {
        if (privacyUrl == null) {
            listener.onConsentFormError("No privacy policy URL.");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Ad consent")
                .setMessage("Choose how ads are picked for you. Privacy policy: " + privacyUrl)
                .setOnCancelListener(d -> listener.onConsentFormClosed(ConsentInformation.getInstance(context).getConsentStatus(), false));
        if (personalizedAdsOption) {
            builder.setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalizedAdsOption) {
            builder.setNegativeButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = builder.create();
        loaded = true;
        listener.onConsentFormLoaded();
    }

    /**
     * Shows the loaded form over the whole screen on a transparent background. The listener gets
     * an error when the form is not loaded, the user is under the age of consent, or the dialog
     * did not show.
     */
    public void show() {
        if (!loaded || ConsentInformation.getInstance(context).isTaggedForUnderAgeOfConsent()) {
            listener.onConsentFormError("The consent form is not ready.");
            return;
        }
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        if (!dialog.isShowing()) {
            listener.onConsentFormError("The consent form could not be shown.");
        }
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        dialog.dismiss();
        listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;
        private final Context context;
        private final URL privacyUrl;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAdsOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
