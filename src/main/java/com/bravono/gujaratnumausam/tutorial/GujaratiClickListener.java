/*
 * Mirror of EnglishClickListener for the Gujarati row: it checks the Gujarati radio button,
 * unchecks the English one and swaps the two row backgrounds.
 */
package com.bravono.gujaratnumausam.tutorial;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravono.gujaratnumausam.R;

final class GujaratiClickListener implements View.OnClickListener {
    private AppCompatRadioButton gujButton;
    private AppCompatRadioButton engButton;
    private RelativeLayout gujLayout;
    private RelativeLayout englishLayout;

    GujaratiClickListener(final Bhs activity, final AppCompatRadioButton gujButton, final AppCompatRadioButton engButton, final RelativeLayout gujLayout, final RelativeLayout englishLayout) {
        this.gujButton = gujButton;
        this.engButton = engButton;
        this.gujLayout = gujLayout;
        this.englishLayout = englishLayout;
    }

    @Override
    public final void onClick(View v) {
        // Both buttons are set explicitly, so the pair stays exclusive whichever row was tapped
        // last, and StartClickListener reads only this button's state.
        gujButton.setChecked(true);
        engButton.setChecked(false);
        gujLayout.setBackgroundResource(R.drawable.sb_7_2);
        englishLayout.setBackgroundResource(R.drawable.sb_7);
    }
}
