/*
 * Opens CM when the connection check succeeds; otherwise it stays on HD and shows a short
 * no-internet toast.
 */
package com.bravono.gujaratnumausam.home;

import android.content.Intent;
import android.widget.Toast;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.h_cm.CM;
import com.bravono.gujaratnumausam.imaging.BooleanCallback;

final class ConnectivityListener implements BooleanCallback {
    private HD activity;

    ConnectivityListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onResult(boolean result) {
        if (result) {
            this.activity.startActivity(new Intent(this.activity, CM.class));
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_act_inet_msg), Toast.LENGTH_SHORT).show();
        }
    }
}
