// Stand-in for the ads SDK's interstitial ad (not rebuilt here): loadAd marks it loaded at once,
// and showing it displays nothing and reports the ad closed straight away.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    /** The ad's state, read by the app as a.a() (loaded?) and a.c() (show). */
    public final State a = new State();
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        a.loaded = true;
        listener.a();
    }

    public final class State {
        boolean loaded;

        public boolean a() {
            return loaded;
        }

        public void c() {
            loaded = false;
            listener.c();
        }
    }
}
