/*
 * Click handler for the English row that checks the English radio button and clears the Gujarati
 * one, so a tap leaves just one language highlighted.
 */
package com.bravono.gujaratnumausam.tutorial;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravono.gujaratnumausam.R;

final class EnglishClickListener implements View.OnClickListener {
    private AppCompatRadioButton engButton;
    private AppCompatRadioButton gujButton;
    private RelativeLayout englishLayout;
    private RelativeLayout gujaratiLayout;

    EnglishClickListener(final Bhs activity, final AppCompatRadioButton engButton, final AppCompatRadioButton gujButton, final RelativeLayout englishLayout, final RelativeLayout gujaratiLayout) {
        this.engButton = engButton;
        this.gujButton = gujButton;
        this.englishLayout = englishLayout;
        this.gujaratiLayout = gujaratiLayout;
    }

    @Override
    public final void onClick(View v) {
        engButton.setChecked(true);
        gujButton.setChecked(false);
        // sb_7_2 is the selected row background and sb_7 the unselected one; GujaratiClickListener
        // applies the same pair in reverse.
        englishLayout.setBackgroundResource(R.drawable.sb_7_2);
        gujaratiLayout.setBackgroundResource(R.drawable.sb_7);
    }
}
