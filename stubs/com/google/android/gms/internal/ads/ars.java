// Stand-in for the ads SDK's settings client (not rebuilt here): its calls do nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.b.b;

public class ars {
    /** Starts the SDK. */
    public void a() throws RemoteException {
    }

    /** Hands over the mediation adapter's settings. */
    public void a(bes settings) throws RemoteException {
    }

    /** Registers the app id and the callback to run once start-up is done. */
    public void a(String appId, b callback) throws RemoteException {
    }
}
