package com.bravono.gujaratnumausam.home;

import android.app.Dialog;
import android.support.c.a.g;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {
    private HD activity;
    private Dialog dialog;

    RateAppClickListener(HD homeActivity, Dialog dialog) {
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before g.b is called with the store URL.
        this.dialog.dismiss();
        g.b(this.activity, "https://play.google.com/store/apps/details?id=com.bravono.gujaratnumausam");
    }
}
