// Stand-in for the analytics SDK's tracker (not rebuilt here): nothing is sent over the network. A
// hit is logged and kept, merged with the fields set on the tracker, as the last hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Tracker {
    final String trackingId;
    private final Map<String, String> fields = new HashMap<>();
    /** The last hit sent, with the tracker's fields; null before the first. */
    public Map<String, String> lastHit;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets a field that is sent with every hit. */
    public void set(String name, String value) {
        fields.put(name, value);
    }

    /** Sends a hit. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        lastHit = sent;
        Log.i("Analytics", trackingId + " hit " + sent);
    }
}
