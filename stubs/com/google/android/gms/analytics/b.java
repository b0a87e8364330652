// Stand-in for the analytics SDK's entry point (not rebuilt here): one instance per process, one
// tracker per tracking id.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private static b instance;
    private final Map<String, e> trackers = new HashMap<>();

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** The tracker for a tracking id. */
    public synchronized e a(String trackingId) {
        e tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new e(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
