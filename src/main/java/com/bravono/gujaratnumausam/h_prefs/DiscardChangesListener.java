/*
 * Negative-button handler of the dialog that EnglishSettingsActivity shows on back: it finishes
 * the screen and leaves the stored language as it was.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.content.DialogInterface;

final class DiscardChangesListener implements DialogInterface.OnClickListener {

	private EnglishSettingsActivity settings;

	DiscardChangesListener(EnglishSettingsActivity settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		settings.finish();
	}
}
