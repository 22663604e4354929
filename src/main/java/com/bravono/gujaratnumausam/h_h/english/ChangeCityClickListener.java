package com.bravono.gujaratnumausam.h_h.english;

import android.view.View;

final class ChangeCityClickListener implements View.OnClickListener {

    private HD_EN activity;

    ChangeCityClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        // Every click passes the fixed code 444 to showAdAndOpen.
        activity.showAdAndOpen(444);
    }

}
