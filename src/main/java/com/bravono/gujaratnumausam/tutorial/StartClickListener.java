/*
 * Start button handler that saves the chosen language, marks the chooser as done and opens the
 * tutorial, closing the chooser.
 */
package com.bravono.gujaratnumausam.tutorial;

import android.content.Intent;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

final class StartClickListener implements View.OnClickListener {
    private Bhs activity;
    private AppCompatRadioButton gujButton;


    StartClickListener(final Bhs activity, final AppCompatRadioButton gujButton) {
        this.activity = activity;
        this.gujButton = gujButton;

    }

    @Override
    public final void onClick(View v) {
        // Any state other than a checked Gujarati button, including neither button checked, saves
        // "en".
        if (gujButton.isChecked()) {
            AppPrefs.setAppLang(activity, "guj");
        } else {
            AppPrefs.setAppLang(activity, "en");
        }
        // The language is stored before the tutorial starts because TtAct reads it in onCreate to
        // choose image or text labels.
        AppPrefs.setBhashaKey(activity, false);
        AppPrefs.setTutorialShown(activity, true);
        final Intent intent = new Intent(activity, TtAct.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
