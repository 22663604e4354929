/*
 * Opens the activity's navigation drawer when the bound view is clicked.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

final class DrawerClickListener implements View.OnClickListener {

    private HD_EN activity;

    DrawerClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    @SuppressLint({"RtlHardcoded"})
    public final void onClick(View v) {
        // START is the left edge in left-to-right layouts and the right edge in right-to-left
        // ones.
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
