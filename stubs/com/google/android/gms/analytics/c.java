// Stand-in for the analytics SDK's hit builders (not rebuilt here).
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c {
    /** A hit builder: its fields, product action, product lists, promotions and products. */
    public static class b {
        public final Map<String, String> a = new HashMap<>();
        public com.google.android.gms.analytics.a.b b;
        public final Map<String, List<com.google.android.gms.analytics.a.a>> c = new HashMap<>();
        public final List<com.google.android.gms.analytics.a.c> d = new ArrayList<>();
        public final List<com.google.android.gms.analytics.a.a> e = new ArrayList<>();

        /** Sets the custom dimension with this index. */
        public b a(int index, String dimension) {
            a.put(i.a("&cd", index), dimension);
            return this;
        }
    }

    /** A screen view hit builder. */
    public static class a extends b {
        public a() {
            this.a.put("&t", "screenview");
        }
    }
}
