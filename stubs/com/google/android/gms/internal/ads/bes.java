// Stand-in for the ads SDK's mediation adapter settings (not rebuilt here): carries nothing.
package com.google.android.gms.internal.ads;

public final class bes {
}
