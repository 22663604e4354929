/*
 * Button handler for HD's permission dialog; it either closes the app or sends the user to this
 * app's system settings page.
 */
package com.bravono.gujaratnumausam.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.bravono.gujaratnumausam.R;

final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    private HD activity;

    PermissionDialogClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // The negative button closes the app. The positive button shows a long toast and
            // opens this app's system settings page.
            case DialogInterface.BUTTON_NEGATIVE:
                // finishAffinity finishes HD together with the activities below it in the same
                // task.
                ActivityCompat.finishAffinity(this.activity);
                return;
            case DialogInterface.BUTTON_POSITIVE:
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.app_perms_msg), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The settings page is chosen by a package URI built from this app's own package
                // name.
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                // Request code 7000 lets the return from the settings page be told apart from
                // other results.
                this.activity.startActivityForResult(intent, 7000);
                return;
            // Any other button, such as neutral, does nothing.
            default:
                return;
        }
    }
}
