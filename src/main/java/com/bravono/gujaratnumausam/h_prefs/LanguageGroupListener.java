/*
 * Stores the language radio choice on SizeSettingsActivity as "guj" or "en" in selectedLang, which
 * onBackPressed compares with the stored language. Unknown ids change nothing.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.widget.RadioGroup;

import com.bravono.gujaratnumausam.R;

final class LanguageGroupListener implements RadioGroup.OnCheckedChangeListener {

	private SizeSettingsActivity settings;

	LanguageGroupListener(SizeSettingsActivity settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(RadioGroup rg, int checkedId) {
		switch (checkedId) {
		case R.id.rb_lang_guj:
			settings.selectedLang = "guj";
			break;
		case R.id.rb_lang_en:
			settings.selectedLang = "en";
			break;
		}
	}
}
