package com.bravono.gujaratnumausam.home;

import android.view.View;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.data.AppPromotions;

final class PromotedAppClickListener implements View.OnClickListener {
    private HD activity;
    private int index;

    /**
     * i must be a valid index into AppPromotions.packageNames, which is read on every click.
     */
    PromotedAppClickListener(HD homeActivity, int i) {
        this.activity = homeActivity;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        AdsItem.launchApp(this.activity, AppPromotions.packageNames[this.index]);
    }
}
