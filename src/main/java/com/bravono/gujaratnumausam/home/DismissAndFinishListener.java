/*
 * Dialog button handler on HD that dismisses the dialog first and then finishes HD, so the dialog
 * is not left on a finishing activity.
 */
package com.bravono.gujaratnumausam.home;

import android.app.Dialog;
import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
    private HD activity;
    private Dialog dialog;

    DismissAndFinishListener(HD homeActivity, Dialog dialog) {
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
