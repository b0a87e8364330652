// Stand-in for the ads SDK's client factory (not rebuilt here): carries nothing.
package com.google.android.gms.internal.ads;

public class apz {
}
