// Stand-in for the ads SDK's banner view (not rebuilt here): it keeps the request it was given and
// shows a plain "Ad" placeholder instead of fetching an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    /** The last request given to loadAd, or null before the first. */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        setText("Ad");
    }
}
