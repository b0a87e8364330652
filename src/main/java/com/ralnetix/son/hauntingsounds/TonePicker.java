/*
 * Activity that only shows the pick_widget_tone layout and has no logic of its own.
 */
package com.ralnetix.son.hauntingsounds;

import android.app.Activity;
import android.os.Bundle;

public class TonePicker extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_widget_tone);
	}
}
