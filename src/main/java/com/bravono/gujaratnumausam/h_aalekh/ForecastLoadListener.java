/*
 * Stores a loaded forecast list on the Aalekh activity, then adds day tabs and redraws the chart.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import java.util.ArrayList;

final class ForecastLoadListener implements ForecastCallback {
    // Aalekh: the parent activity:
	private Aalekh activity;
    
	ForecastLoadListener(Aalekh activity) {
		this.activity = activity;
	}

	@Override
	public final void onForecastsLoaded(ArrayList result) {
		// Only a null result skips the update; an empty list is still stored.
		if (result != null) {
			activity.forecastDays = result;
			Aalekh.addDayTabs(activity);
			activity.updateChart();
		}
	}
}
