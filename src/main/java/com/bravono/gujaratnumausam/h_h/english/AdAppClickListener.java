/*
 * Opens the app behind a tapped ad slot: the position indexes HD_EN.adsItems, and that item's
 * package name goes to AdsItem.launchApp.
 */
package com.bravono.gujaratnumausam.h_h.english;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.ads.AdsItemClickListener;

final class AdAppClickListener implements AdsItemClickListener {

    private HD_EN activity;

    AdAppClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onItemClick(int position) {
        AdsItem.launchApp(activity, ((AdsItem) activity.adsItems.get(position)).getPackageName());
    }

}
