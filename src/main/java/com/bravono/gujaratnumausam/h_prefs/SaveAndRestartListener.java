/*
 * Positive-button handler of the dialog that EnglishSettingsActivity shows on back. It saves the
 * chosen language, marks the splash for showing and restarts the app at SplashActivity in a new
 * task.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.content.DialogInterface;
import android.content.Intent;

final class SaveAndRestartListener implements DialogInterface.OnClickListener {

	private EnglishSettingsActivity settings;

	SaveAndRestartListener(EnglishSettingsActivity settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// selectedLang is non-null here, because the dialog only opens when it is set and differs
		// from the stored language.
		AppPrefs.setAppLang(settings, settings.selectedLang);
		AppPrefs.setSplashShown(settings, true);
		Intent intent = new Intent(settings, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		settings.startActivity(intent);
		settings.finish();
	}
}
