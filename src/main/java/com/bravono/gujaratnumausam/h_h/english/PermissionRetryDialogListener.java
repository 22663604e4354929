/*
 * Handles the answer to the permission retry dialog on HD_EN. Declining finishes the activity and
 * those below it with the same affinity, and accepting asks for the permissions again.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.bravono.gujaratnumausam.AppUtils;

final class PermissionRetryDialogListener implements DialogInterface.OnClickListener {

    private HD_EN activity;

    PermissionRetryDialogListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Negative and positive buttons call separate support helpers; neutral and any other
        // button do nothing.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                ActivityCompat.finishAffinity(activity);
                return;
            case DialogInterface.BUTTON_POSITIVE:
                // Any missing permission triggers a new request with code 500, so the answer
                // returns through HD_EN's onRequestPermissionsResult; the boolean result is
                // ignored here.
                AppUtils.checkPermissions(activity);
                return;
            default:
                return;
        }
    }

}
