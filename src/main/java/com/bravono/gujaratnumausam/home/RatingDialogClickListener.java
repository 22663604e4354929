package com.bravono.gujaratnumausam.home;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import com.bravono.gujaratnumausam.AppUtils;

final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    private HD activity;

    RatingDialogClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // -2 is the negative button and -1 the positive one. Any other button does nothing.
            case -2:
                ActivityCompat.finishAffinity(this.activity);
                return;
            case -1:
                AppUtils.checkPermissions(this.activity);
                return;
            default:
        }
    }
}
