package com.bravono.gujaratnumausam.imaging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bravono.gujaratnumausam.h_prefs.ThemeChangeListener;

/**
 * Saves theme 8 under theme_num in MAUSAM_PREF. The activity must implement ThemeChangeListener.
 */
final class ThemeChoice8Listener implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;

    ThemeChoice8Listener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Saving comes first so that onThemeChanged, called before the dialog closes, reads theme 8.
        activity.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE).edit().putInt("theme_num", 8).apply();
        ((ThemeChangeListener) activity).onThemeChanged();
        dialog.dismiss();
    }
}
