/*
 * Receives the parsed list of DayForecast objects when a background forecast load finishes.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import java.util.ArrayList;

interface ForecastCallback {
	void onForecastsLoaded(ArrayList result);
}
