// Stand-in for the consent SDK's consent form (not rebuilt here): a plain dialog that offers the
// enabled ad options instead of the SDK's web page. Picking one stores it as the consent status.
// No anonymous classes here: javac would name them ConsentForm$1.., and ConsentForm$3 is taken.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    public enum LoadState {
        NOT_READY, LOADING, LOADED
    }

    public LoadState loadState = LoadState.NOT_READY;
    public final Context context;
    public final ConsentFormListener listener;
    public Dialog dialog;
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

    /** Loads the form, then reports it through the listener: a() when loaded, b() on error. */
    public void a() {
        if (privacyUrl == null) {
            listener.b();
            return;
        }
        loadState = LoadState.LOADING;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Ad consent")
                .setMessage("Choose how ads are picked for you. Privacy policy: " + privacyUrl)
                .setOnCancelListener(d -> listener.a(ConsentInformation.getInstance(context).getConsentStatus()));
        if (personalizedAdsOption) {
            builder.setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalizedAdsOption) {
            builder.setNegativeButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = builder.create();
        loadState = LoadState.LOADED;
        listener.a();
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        dialog.dismiss();
        listener.a(status);
    }

    public static class Builder {
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;
        private final Context context;
        private final URL privacyUrl;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
