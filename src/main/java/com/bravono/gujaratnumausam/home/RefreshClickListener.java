/*
 * Handles HD's refresh control by delegating first to HD's static marker method and then to its
 * weather refresh.
 */
package com.bravono.gujaratnumausam.home;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private HD activity;

    RefreshClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // HD.markWeatherRefresh runs with 125 before refreshWeather.
        HD.markWeatherRefresh(this.activity, 125);
        this.activity.refreshWeather();
    }
}
