/*
 * Picks the house-ads source after a connectivity check: online it downloads the ads config
 * through AdsItem.downloadConfig, offline it calls AdsItem.loadAds instead.
 */
package com.bravono.gujaratnumausam.h_h.english;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.imaging.BooleanCallback;

final class HouseAdsCallback implements BooleanCallback {

    private HD_EN activity;

    HouseAdsCallback(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onResult(boolean isConnected) {
        if (isConnected) {
            AdsItem.downloadConfig(activity, activity);
        } else {
            AdsItem.loadAds(activity, activity);
        }
    }
}
