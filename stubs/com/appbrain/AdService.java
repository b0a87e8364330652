// Stand-in for the AppBrain SDK's ad service (not rebuilt here): a view opens a plain offer-wall
// dialog on click instead of fetching offers.
package com.appbrain;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class AdService {
    /** Makes the view open the offer wall when clicked. */
    public void setOfferWallClickListener(final Context context, View view) {
        view.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("Free games")
                .setMessage(AppBrain.started ? "No offers are available right now." : "The offer wall has not started.")
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }
}
