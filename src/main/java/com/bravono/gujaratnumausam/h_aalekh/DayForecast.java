/*
 * Groups WeatherItem objects under one day string, building the per-day buckets that
 * ForecastParser fills.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import com.bravono.gujaratnumausam.forecast.WeatherItem;

import java.util.ArrayList;

final class DayForecast {
	// Date being annotated
	private String date;
	// Weather items for this date
	private ArrayList items = new ArrayList();

	public final String getDate() {
		return date;
	}

	final void addItem(WeatherItem item) {
		this.items.add(item);
	}

	/**
	 * Returns the field itself, so changes by callers alter this day's items.
	 */
	final ArrayList getItems() {
		return this.items;
	}

	DayForecast(String date) {
		this.date = date;
	}
}
