/*
 * Dialog button handler that closes the dialog and then ends the activity.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.app.Dialog;
import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {

    private HD_EN activity;
    private Dialog dialog;

    DismissAndFinishListener(HD_EN act, Dialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed first, so it is not left showing as the activity finishes.
        dialog.dismiss();
        activity.finish();
    }

}
