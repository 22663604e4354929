/*
 * Answers the home screen's permission retry dialog: the negative button finishes HD and the
 * activities below it with its affinity, and the positive one requests the permissions again.
 */
package com.bravono.gujaratnumausam.home;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.bravono.gujaratnumausam.AppUtils;

final class PermissionRetryDialogListener implements DialogInterface.OnClickListener {
    private HD activity;

    PermissionRetryDialogListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Any other button does nothing.
            case DialogInterface.BUTTON_NEGATIVE:
                ActivityCompat.finishAffinity(this.activity);
                return;
            case DialogInterface.BUTTON_POSITIVE:
                // The boolean is dropped; the new request with code 500 answers through HD's
                // onRequestPermissionsResult.
                AppUtils.checkPermissions(this.activity);
                return;
            default:
        }
    }
}
