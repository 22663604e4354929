/*
 * Chooses how HD's house ads are prepared: a true result downloads the ads config, false calls
 * AdsItem.loadAds; HD is passed as both arguments.
 */
package com.bravono.gujaratnumausam.home;

import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.imaging.BooleanCallback;

final class HouseAdsCallback implements BooleanCallback {
    private HD activity;

    HouseAdsCallback(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onResult(boolean result) {
        if (result) {
            AdsItem.downloadConfig(this.activity, this.activity);
        } else {
            AdsItem.loadAds(this.activity, this.activity);
        }
    }
}
