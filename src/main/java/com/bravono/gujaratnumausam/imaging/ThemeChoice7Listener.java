package com.bravono.gujaratnumausam.imaging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bravono.gujaratnumausam.h_prefs.ThemeChangeListener;

/**
 * Saves theme 7 under theme_num in MAUSAM_PREF. The activity must implement ThemeChangeListener.
 */
final class ThemeChoice7Listener implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;

    ThemeChoice7Listener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Saving comes first so that onThemeChanged, called before the dialog closes, reads theme 7.
        activity.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE)
                .edit().putInt("theme_num", 7).apply();
        ((ThemeChangeListener)activity).onThemeChanged();
        dialog.dismiss();
    }
}
