package com.ralnetix.son.hauntingsounds;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver. Each broadcast constructs a new MainActivity and calls finish() on it.
 */
public class Relauncher extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity mainActivity = new MainActivity();
        mainActivity.finish();
    }
}
