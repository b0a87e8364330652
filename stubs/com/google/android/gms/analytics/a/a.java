// Stand-in for the analytics SDK's product (not rebuilt here).
package com.google.android.gms.analytics.a;

import java.util.HashMap;
import java.util.Map;

public class a {
    final Map<String, String> fields = new HashMap<>();

    /** The product's fields, each name after the given prefix. */
    public Map<String, String> a(String prefix) {
        Map<String, String> prefixed = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            prefixed.put(prefix + field.getKey(), field.getValue());
        }
        return prefixed;
    }
}
