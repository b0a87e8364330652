// Stand-in for the ads SDK's ad listener (not rebuilt here): a() is "loaded", c() is "closed".
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void c() {
    }
}
