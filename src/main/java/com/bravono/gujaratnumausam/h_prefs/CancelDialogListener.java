/*
 * Handles the R.id.na button of the confirm dialog that SizeSettingsActivity.onBackPressed shows:
 * it closes the dialog, then finishes the screen without storing the chosen size or language.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

	private Dialog dialog;
	private SizeSettingsActivity settings;

	CancelDialogListener(SizeSettingsActivity settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		this.settings.finish();
	}
}
