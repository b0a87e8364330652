// Stand-in for the ads SDK's measurement set-up (not rebuilt here): does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public final class bdy {
    public static void a(Context context, String appId, Bundle settings) {
    }
}
