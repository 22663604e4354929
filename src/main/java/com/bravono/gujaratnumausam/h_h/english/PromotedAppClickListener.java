/*
 * Click handler bound to one promoted-app slot; the stored index picks a package name from
 * AppPromotions.packageNames, which AdsItem.launchApp opens.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.view.View;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.data.AppPromotions;

final class PromotedAppClickListener implements View.OnClickListener {

    private HD_EN activity;
    private int index;

    PromotedAppClickListener(HD_EN act, int index) {
        this.activity = act;
        // Must lie within packageNames, or onClick throws ArrayIndexOutOfBoundsException.
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        AdsItem.launchApp(activity, AppPromotions.packageNames[index]);
    }
}
