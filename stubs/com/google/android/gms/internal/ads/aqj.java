// Stand-in for the ads SDK's client factory holder (not rebuilt here).
package com.google.android.gms.internal.ads;

public final class aqj {
    public static apz b() {
        return new apz();
    }
}
