// Stand-in for the analytics SDK's product action (not rebuilt here).
package com.google.android.gms.analytics.a;

import java.util.HashMap;
import java.util.Map;

public final class b {
    final Map<String, String> fields = new HashMap<>();

    /** The action's fields. */
    public Map<String, String> a() {
        return new HashMap<>(fields);
    }
}
