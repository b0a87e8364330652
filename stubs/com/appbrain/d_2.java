// Stand-in for the AppBrain SDK (not rebuilt here): a(Context) starts it, a() gives its ad service,
// and the service makes a view open a plain offer-wall dialog on click instead of fetching offers.
package com.appbrain;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class d_2 {
    private static final d_2 service = new d_2();
    private static boolean started;

    public static void a(Context context) {
        started = true;
    }

    public static d_2 a() {
        return service;
    }

    /** Makes the view open the offer wall when clicked. */
    public void a(final Context context, View view) {
        view.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("Free games")
                .setMessage(started ? "No offers are available right now." : "The offer wall has not started.")
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }
}
