package com.bravono.gujaratnumausam.h_prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.tutorial.Bhs;

public class SplashActivity extends AppCompatActivity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to true. Its callers pass true to setSplashShown, so the splash layout is shown.
		boolean showSplash = getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE).getBoolean("splash", true);
		if (showSplash) {
			setContentView(R.layout.activity_spl);
			// Only "guj" hides the English title; every other value hides the Gujarati one.
			if (AppPrefs.getAppLang(this)
					.equalsIgnoreCase("guj"))
				findViewById(R.id.title_weather_en).setVisibility(View.GONE);
			else
				findViewById(R.id.title_weather_guj).setVisibility(View.GONE);
			// Waits 1500 ms on this thread's handler before leaving the splash; onDestroy drops the
			// wait when the splash is left before then.
			handler.postDelayed(new SplashStarter(this), 1500);
		} else {
			startMainActivity();
		}

	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	final void startMainActivity() {
		// A stored version code below 13, including the unset 0, sets the bhasha key to true.
		if (AppPrefs.getAppVersionCode(this) < 13)
			AppPrefs.setBhashaKey(this, true);
		Intent intent = new Intent(this, Bhs.class);
		// With finish(), the splash screen does not stay in the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
}
