/*
 * Rate button handler for a dialog on HD; it closes the dialog and opens the app's store page
 * through LinkHelper.
 */
package com.bravono.gujaratnumausam.home;

import android.app.Dialog;
import android.view.View;

import com.bravono.gujaratnumausam.imaging.LinkHelper;

final class RateAppClickListener implements View.OnClickListener {
    private HD activity;
    private Dialog dialog;

    RateAppClickListener(HD homeActivity, Dialog dialog) {
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before the store URL opens.
        this.dialog.dismiss();
        // The package id in the link is written out here and is not taken from getPackageName().
        LinkHelper.openUrl(this.activity, "https://play.google.com/store/apps/details?id=com.bravono.gujaratnumausam");
    }
}
