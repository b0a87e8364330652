// Stand-in for the SDK's object wrapper (not rebuilt here): wraps an object for a remote call;
// the stand-in's calls do nothing with it.
package com.google.android.gms.b;

public final class b {
    private b() {
    }

    public static b a(Object object) {
        return new b();
    }
}
