/*
 * Acts on a connectivity check result: when online it starts three WeatherUtils downloads, for
 * data, nav icons and banner, passing the activity as context and, for the latter two, also as
 * second argument.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.content.Context;

import com.bravono.gujaratnumausam.imaging.BooleanCallback;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

final class ConnectivityCallback implements BooleanCallback {

    private HD_EN activity;

    ConnectivityCallback(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onResult(boolean isConnected) {
        // When offline nothing is downloaded and no message is shown.
        if (isConnected) {
            WeatherUtils.downloadData((Context) activity);
            WeatherUtils.downloadNavIcons(activity, activity);
            WeatherUtils.downloadBanner(activity, activity);
        }
    }

}
