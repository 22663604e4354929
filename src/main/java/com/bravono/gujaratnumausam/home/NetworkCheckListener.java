/*
 * When the check reports true, it starts three downloads for HD in this order: data, nav icons,
 * then the banner. When it reports false, nothing is downloaded.
 */
package com.bravono.gujaratnumausam.home;

import com.bravono.gujaratnumausam.imaging.BooleanCallback;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

final class NetworkCheckListener implements BooleanCallback {
    private HD activity;

    NetworkCheckListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onResult(boolean result) {
        if (result) {
            WeatherUtils.downloadData(this.activity);
            WeatherUtils.downloadNavIcons(this.activity, this.activity);
            WeatherUtils.downloadBanner(this.activity, this.activity);
        }
    }
}
