package com.bravono.gujaratnumausam.h_prefs;

public interface ThemeChangeListener {

	/**
	 * A new theme was saved.
	 */
	void onThemeChanged();

}
