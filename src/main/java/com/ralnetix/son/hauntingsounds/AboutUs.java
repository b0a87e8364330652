package com.ralnetix.son.hauntingsounds;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity that only shows the about_us layout: the app's name and version.
 */
public class AboutUs extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
	}
}
