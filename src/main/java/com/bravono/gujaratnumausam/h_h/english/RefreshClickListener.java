/*
 * Refresh-button handler that tags the activity's weather state and asks it to reload weather
 * data.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    private HD_EN activity;

    RefreshClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        // State 125 is set before refreshWeather is called.
        activity.weatherState = 125;
        activity.refreshWeather();
    }

}
