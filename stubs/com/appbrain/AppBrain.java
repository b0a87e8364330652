// Stand-in for the AppBrain SDK (not rebuilt here): init starts it, getAds gives its ad service.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private static final AdService ads = new AdService();
    static boolean started;

    private AppBrain() {
    }

    public static void init(Context context) {
        started = true;
    }

    public static AdService getAds() {
        return ads;
    }
}
