/*
 * Rate-button handler: closes the dialog, then has LinkHelper open the app's store details page
 * through the activity.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.app.Dialog;
import android.view.View;

import com.bravono.gujaratnumausam.imaging.LinkHelper;

final class RateAppListener implements View.OnClickListener {

    private HD_EN activity;
    private Dialog dialog;

    RateAppListener(HD_EN act, Dialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        LinkHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }

}
