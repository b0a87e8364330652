// Stand-in for the analytics SDK's parameter names (not rebuilt here).
package com.google.android.gms.analytics;

public final class i {
    /** An indexed parameter name: the prefix followed by the index. */
    public static String a(String prefix, int index) {
        return prefix + index;
    }
}
