// Stand-in for the ads SDK's settings manager (not rebuilt here): one instance per process, its
// lock, and the settings client that Splash fills once.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class asr {
    /** The lock Splash holds while it sets up the SDK. */
    public static final Object a = new Object();
    private static final asr instance = new asr();
    /** The settings client; null until the SDK has been set up. */
    public ars b;

    public static asr a() {
        return instance;
    }

    /** Runs when the SDK reports its start-up done; the stand-in has nothing to finish. */
    public void a(Context context) {
    }
}
