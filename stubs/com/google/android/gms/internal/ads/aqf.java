// Stand-in for the ads SDK's settings client builder (not rebuilt here): builds a do-nothing
// settings client.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class aqf {
    public aqf(apz factory, Context context) {
    }

    public Object a(Context context, boolean remote) {
        return new ars();
    }
}
