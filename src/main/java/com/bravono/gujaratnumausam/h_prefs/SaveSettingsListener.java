/*
 * Save handler of SizeSettingsActivity's confirm dialog. It stores the chosen size and language,
 * then restarts the app at SplashActivity in a new task and finishes the settings screen.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import com.bravono.gujaratnumausam.R;

final class SaveSettingsListener implements View.OnClickListener {

	private Dialog dialog;
	private SizeSettingsActivity settings;

	SaveSettingsListener(SizeSettingsActivity settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		settings.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE)
				.edit().putInt("aksharNuPariman", this.settings.selectedSize).apply();
		// The language is read back from the guj radio button instead of from selectedLang, which
		// stays null if the language group was never touched.
		if (((AppCompatRadioButton) settings
				.findViewById(R.id.rb_lang_guj)).isChecked()) {
			settings.selectedLang = "guj";

		} else {
			settings.selectedLang = "en";
		}
		AppPrefs.setAppLang(settings, settings.selectedLang);
		AppPrefs.setSplashShown(settings, true);
		// Stored as false here. SplashActivity.startMainActivity sets it back to true when the
		// stored app version code is below 13.
		AppPrefs.setBhashaKey(settings, false);
		Intent intent = new Intent(settings, SplashActivity.class);
		// CLEAR_TASK together with NEW_TASK empties the current task, so none of the earlier
		// screens remain to go back to.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		settings.startActivity(intent);
		settings.finish();
	}
}
