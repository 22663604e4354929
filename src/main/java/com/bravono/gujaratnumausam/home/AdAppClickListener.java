/*
 * Launches the app whose package name belongs to the ad item at the clicked position in HD's
 * adItems list.
 */
package com.bravono.gujaratnumausam.home;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.ads.AdsItemClickListener;

final class AdAppClickListener implements AdsItemClickListener {
    private HD activity;

    AdAppClickListener(HD activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int pos) {
        // pos must be a valid index into adItems, which is read at click time.
        AdsItem.launchApp(this.activity, ((AdsItem) this.activity.adItems.get(pos)).getPackageName());
    }
}
