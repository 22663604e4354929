/*
 * Handles the two buttons of a permission dialog: the negative one closes the whole task, the
 * positive one shows a hint toast and opens this app's system settings page.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.bravono.gujaratnumausam.R;

final class PermissionSettingsDialogListener implements DialogInterface.OnClickListener {

    private HD_EN activity;

    PermissionSettingsDialogListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button, such as neutral, does nothing.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                // Ends this activity and every activity below it in the task with the same
                // affinity.
                ActivityCompat.finishAffinity(activity);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                Toast.makeText(activity, activity.getResources().getString(R.string.app_perms_msg), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Started for result, so the return from settings reaches the activity's
                // onActivityResult with code 7000.
                activity.startActivityForResult(intent, 7000);
                break;
        }
    }

}
