/*
 * When the medium button becomes checked, unchecks the small and large buttons and sets
 * selectedSize to 1. An uncheck, including one caused by another size listener, does nothing.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.widget.CompoundButton;

final class MediumSizeListener implements CompoundButton.OnCheckedChangeListener {

	private SizeSettingsActivity settings;

	MediumSizeListener(SizeSettingsActivity settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(CompoundButton cb, boolean checked) {
		if (checked) {
			settings.smallSizeButton.setChecked(false);
			settings.largeSizeButton.setChecked(false);
			settings.selectedSize = 1;

		}
	}
}
