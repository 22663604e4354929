/*
 * Gate for opening the CM screen after a connectivity check: online it starts CM, offline it shows
 * a short no-internet toast and stays on the current screen.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.content.Intent;
import android.widget.Toast;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.h_cm.CM;
import com.bravono.gujaratnumausam.imaging.BooleanCallback;

final class InternetCheckListener implements BooleanCallback {

    private HD_EN activity;

    InternetCheckListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onResult(boolean isConnected) {
        if (isConnected) {
            activity.startActivity(new Intent(activity, CM.class));
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_act_inet_msg), Toast.LENGTH_SHORT).show();
        }
    }

}
