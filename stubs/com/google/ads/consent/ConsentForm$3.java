// Stand-in for the consent SDK's listener that runs when the consent form's dialog shows (not
// rebuilt here): the stand-in form needs no set-up on show, so it only logs.
package com.google.ads.consent;

import android.content.DialogInterface;
import android.util.Log;

public final class ConsentForm$3 implements DialogInterface.OnShowListener {
    private final ConsentForm form;

    public ConsentForm$3(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Log.i("ConsentForm", "shown, state " + form.loadState);
    }
}
