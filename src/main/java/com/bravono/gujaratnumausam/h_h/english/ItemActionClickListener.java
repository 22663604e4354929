package com.bravono.gujaratnumausam.h_h.english;

import android.view.View;

final class ItemActionClickListener implements View.OnClickListener {

    private HD_EN activity;

    ItemActionClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        // Every click passes the fixed code 444 to showAdAndOpen.
        activity.showAdAndOpen(444);
    }

}
