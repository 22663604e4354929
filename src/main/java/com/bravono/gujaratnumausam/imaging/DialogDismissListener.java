/*
 * Closes the dialog given at construction on any click; showThemeDialog attaches it to the close
 * button.
 */
package com.bravono.gujaratnumausam.imaging;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    private Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
