// Stand-in for the analytics SDK's hit builders (not rebuilt here).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /** A hit builder: the fields of the hit that it builds. */
    public static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> fields = new HashMap<>();

        /** Sets the custom dimension with this index. */
        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            fields.put("&cd" + index, dimension);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    /** A screen view hit builder. */
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            fields.put("&t", "screenview");
        }
    }
}
