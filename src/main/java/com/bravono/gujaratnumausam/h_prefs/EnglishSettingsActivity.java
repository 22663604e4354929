/*
 * Lets the user pick the app language, "guj" or "en", and on leaving asks whether to save only
 * when the pick differs from the stored value. onCreate checks the button for the stored language
 * before it attaches EnglishLanguageListener, so selectedLang stays null until the user changes
 * the choice. Saving goes through SaveAndRestartListener, which restarts the app at
 * SplashActivity; declining goes through DiscardChangesListener.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravono.gujaratnumausam.R;

public class EnglishSettingsActivity extends AppCompatActivity implements View.OnClickListener {
	private RadioGroup languageGroup;
	private String savedLang;
	String selectedLang;

	@Override
	public void onBackPressed() {
		// A null selectedLang means the choice was never changed, so the screen simply closes.
		if (savedLang != null && selectedLang != null) {
			if (!savedLang.equalsIgnoreCase(selectedLang)) {
				new AlertDialog.Builder(this)
						.setTitle(getResources()
								.getString(R.string.settings))
						.setMessage(getResources().getString(
								R.string.save_change_msg))
						.setPositiveButton(getResources().getString(R.string.yes),new SaveAndRestartListener(this))
						.setNegativeButton(getResources().getString(
								R.string.no),new DiscardChangesListener(this))
						.show();
			} else
				finish();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.action1:
			onBackPressed();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sts_en);
		languageGroup = (RadioGroup) findViewById(R.id.langRadioGroup);
		languageGroup.clearCheck();
		savedLang = AppPrefs.getAppLang(this);
		// Child 0 is checked only for "guj", in any letter case; every other stored value,
		// including the "en" default, checks child 1.
		if (AppPrefs.getAppLang(this).equalsIgnoreCase("guj"))
			((RadioButton) languageGroup.getChildAt(0)).setChecked(true);
		else
			((RadioButton) languageGroup.getChildAt(1)).setChecked(true);
		languageGroup
				.setOnCheckedChangeListener(new EnglishLanguageListener(this));
	}
}
