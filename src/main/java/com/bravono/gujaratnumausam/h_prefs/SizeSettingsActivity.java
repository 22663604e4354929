/*
 * Lets the user choose a text size of 0, 1 or 2 and a language, starting from the stored values,
 * and on back asks for confirmation only if either one differs. SmallSizeListener,
 * MediumSizeListener and LargeSizeListener keep the three size buttons exclusive and write
 * selectedSize, and LanguageGroupListener writes selectedLang. The confirm dialog hands off to
 * SaveSettingsListener or CancelDialogListener.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.AppConfig;

import java.io.File;

public class SizeSettingsActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * These fields are package-visible so that the size listeners can uncheck one another.
	 */
	RadioButton smallSizeButton;
	RadioButton mediumSizeButton;
	RadioButton largeSizeButton;
	int selectedSize;
	String selectedLang;
	private boolean changed;
	private String savedLang;
	private int savedSize;
	private RadioGroup languageGroup;

	@Override
	public void onBackPressed() {
		// For example, saved 1 and picked 2 counts as a change, while picking 2 and then 1 again
		// does not.
		if (selectedSize != savedSize)
			changed = true;
		else
			changed = false;
		// A null selectedLang means the language group was never changed, so only the size is
		// compared.
		if (savedLang != null && selectedLang != null) {
			if (!savedLang.equalsIgnoreCase(selectedLang))
				changed = true;
		}
		if (changed) {
			Dialog dialog = new Dialog(this, R.style.Dialog_4);
			dialog.setContentView(R.layout.dialog_conf_sts_gj);

			dialog.findViewById(R.id.na).setOnClickListener(
					new CancelDialogListener(this,dialog));

			dialog.findViewById(R.id.ha).setOnClickListener(
					new SaveSettingsListener(this,dialog));

			dialog.show();
		} else {
			finish();
		}
	}

	/**
	 * This only checks the button. Once the listeners are attached, that button's listener
	 * unchecks the others and sets selectedSize. Values outside 0 to 2 check nothing.
	 */
	private void selectSize(int size) {
		switch (size) {
		case 0:
			smallSizeButton.setChecked(true);
			break;
		case 1:
			mediumSizeButton.setChecked(true);
			break;
		case 2:
			largeSizeButton.setChecked(true);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutAksharnuParimanNanu:
			selectSize(0);
			break;
		case R.id.layoutAksharnuParimanMadhyam:
			selectSize(1);
			break;
		case R.id.layoutAksharnuParimanMotu:
			selectSize(2);
			break;
		case R.id.back:
			onBackPressed();
			break;
		case R.id.action1:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sts);
		smallSizeButton = (RadioButton) findViewById(R.id.radioButtonAksharnuParimanNanu);
		mediumSizeButton = (RadioButton) findViewById(R.id.radioButtonLayoutAksharnuParimanMadhyam);
		largeSizeButton = (RadioButton) findViewById(R.id.radioButtonLayoutAksharnuParimanMotu);

		savedSize = AppPrefs.getAksharSize(this);
		// selectSize runs before the listeners are attached, so selectedSize has to be set by hand
		// here. A stored value outside 0 to 2 leaves all three size buttons unchecked.
		selectedSize = savedSize;
		selectSize(AppPrefs.getAksharSize(this));

		smallSizeButton
				.setOnCheckedChangeListener(new SmallSizeListener(this));

		mediumSizeButton
				.setOnCheckedChangeListener(new MediumSizeListener(this));

		largeSizeButton
				.setOnCheckedChangeListener(new LargeSizeListener(this));

		languageGroup = (RadioGroup) findViewById(R.id.langRadioGroup);
		languageGroup.clearCheck();
		savedLang = AppPrefs.getAppLang(this);
		if (AppPrefs.getAppLang(this).equalsIgnoreCase("guj"))
			((RadioButton) languageGroup.getChildAt(0)).setChecked(true);
		else
			((RadioButton) languageGroup.getChildAt(1)).setChecked(true);
		languageGroup
				.setOnCheckedChangeListener(new LanguageGroupListener(this));
		// The image is named after the second entry of AppConfig.menuNames and sought under the
		// storage root in .dtn/.dtn_info. When the file is absent, the layout's own image stays.
		String filename = "home_nav_list_" + AppConfig.menuNames[1] + ".png";
		File fileImage = new File(new File(new File(
				AppUtils.getStorageRoot(this), ".dtn"), ".dtn_info"), filename);
		if (fileImage.exists())
			((ImageView) findViewById(R.id.imageView01)).setImageBitmap(BitmapFactory.decodeFile(fileImage.getAbsolutePath()));
	}
}
