package com.bravono.gujaratnumausam.home;

import android.view.View;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.data.AppPromotions;

final class PromotedAppClickListener implements View.OnClickListener {
    private HD activity;
    private int index;

    /**
     * index must be a valid index into AppPromotions.packageNames, which is read on every click.
     */
    PromotedAppClickListener(HD homeActivity, int index) {
        this.activity = homeActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AdsItem.launchApp(this.activity, AppPromotions.packageNames[this.index]);
    }
}
