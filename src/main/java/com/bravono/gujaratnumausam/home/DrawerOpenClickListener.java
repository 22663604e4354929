/*
 * Opens HD's drawer from the start edge, which is the left side in left-to-right layouts and the
 * right side in right-to-left ones.
 */
package com.bravono.gujaratnumausam.home;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

final class DrawerOpenClickListener implements View.OnClickListener {
    private HD activity;

    DrawerOpenClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public final void onClick(View view) {
        this.activity.drawerLayout.openDrawer(Gravity.START);
    }
}
