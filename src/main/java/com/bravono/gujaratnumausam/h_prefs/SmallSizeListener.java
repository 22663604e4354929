package com.bravono.gujaratnumausam.h_prefs;

import android.widget.CompoundButton;

final class SmallSizeListener implements CompoundButton.OnCheckedChangeListener {

	private SizeSettingsActivity settings;

	SmallSizeListener(SizeSettingsActivity settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(CompoundButton cb, boolean checked) {
		// Only a check acts. Clearing the other two calls their listeners with false, which they
		// ignore.
		if (checked) {
			settings.mediumSizeButton.setChecked(false);
			settings.largeSizeButton.setChecked(false);
			settings.selectedSize = 0;

		}
	}
}
