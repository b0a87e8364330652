// Stand-in for the SDK's object wrapper (not rebuilt here): wraps one object for a remote call.
package com.google.android.gms.b;

public final class b {
    final Object wrapped;

    private b(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static b a(Object object) {
        return new b(object);
    }
}
