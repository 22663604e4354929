/*
 * Parses forecast JSON into per-day groups and redraws the chart when a day tab is picked.
 * parseForecasts reads each entry of the "list" array, skips entries dated today, builds a
 * WeatherItem from its weather, main and wind fields and appends it to the DayForecast for its
 * date, creating that day the first time it is seen. onTabSelected counts the tap and, once days
 * are loaded, asks Aalekh to show the selected tab's values for whichever radio button is checked.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import android.support.design.widget.TabLayout;

import com.bravono.gujaratnumausam.forecast.WeatherItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class ForecastParser implements TabLayout.OnTabSelectedListener {
	// Aalekh: the parent activity:
	private Aalekh activity;

	ForecastParser(Aalekh activity) {
		this.activity = activity;
	}

	static ArrayList parseForecasts(String jsonData) {
		//  Format of the server's timestamps: yyyy-MM-dd HH:mm:ss
		SimpleDateFormat serverDateFormat =
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		//  Day-only format: yyyy-MM-dd
		SimpleDateFormat localDateFormat =
				new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// Today's day string in the device time zone; entries whose day equals it are dropped.
		String todayDateString = localDateFormat.format(new Date());

		ArrayList forecasts = new ArrayList();
		try {
			JSONObject jsonRoot = new JSONObject(jsonData);

			JSONArray fcstArray = jsonRoot.getJSONArray("list");
			for (int i = 0; i < fcstArray.length(); i++) {
                String dtString = fcstArray.getJSONObject(i).getString("dt_txt");
                // The full timestamp is reduced to its day, so entries at different hours of one
                // day share a key.
                String dateString = localDateFormat.format(serverDateFormat.parse(dtString));
                // Skip current day:
                if (!dateString.equalsIgnoreCase(todayDateString)) {
					// Does a day entry for this date string exist?
					int dayIndex = -1;
					// Linear search with no break, so the last match wins; a day is only added
					// when none matches, so at most one can match.
					for (int h=0; h<forecasts.size(); h++) {
						if (((DayForecast) forecasts.get(h))
								   .getDate().equalsIgnoreCase(dateString)) {
							dayIndex = h;
						}
					}

					int id = 0;
					String main = null;
					String desc = null;
					String icon = null;
					JSONArray weatherArray = fcstArray.getJSONObject(i).getJSONArray("weather");
					// Each element overwrites the previous values, so the item keeps the last
					// weather element's fields; an empty array leaves id 0 and null strings.
					for (int j = 0; j < weatherArray.length(); j++) {
						id = weatherArray.getJSONObject(j).getInt("id");
						main = weatherArray.getJSONObject(j).getString("main");
						desc = weatherArray.getJSONObject(j).getString("description");
						icon = weatherArray.getJSONObject(j).getString("icon");
					}

					float temp = (float) fcstArray.getJSONObject(i)
									 .getJSONObject("main").getDouble("temp");

					float pressure = (float) fcstArray.getJSONObject(i)
										  .getJSONObject("main").getDouble("pressure");

					float wind = (float) fcstArray.getJSONObject(i)
										 .getJSONObject("wind").getDouble("speed");

					WeatherItem item =
							new WeatherItem(dtString, id, main, desc, icon, temp, pressure, wind);
					// Days keep the order in which their first entry appears in the JSON.
					if (dayIndex == -1) {
						DayForecast day = new DayForecast(dateString);
						day.addItem(item);
						forecasts.add(day);
					} else {
						((DayForecast) forecasts.get(dayIndex)).addItem(item);
					}
				}
			}
		} catch (Exception e) {
		}
		// Any JSON or date parse failure jumps to the empty catch, so the list returned holds the
		// days built before the failure, possibly none; it is never null.
		return forecasts;
	}

	@Override
	public final void onTabSelected(TabLayout.Tab selectedTab) {
		// Counted before the data check, so taps are counted even when no days are loaded.
		activity.clickCount++;
		// Redraw the current tab:
		if (activity.forecastDays.size() > 0) {
			// Only the first checked button in temperature, pressure, wind order is used; with
			// none checked nothing is redrawn.
			if (activity.temperatureRadio.isChecked()) {
				Aalekh.showDayValues(activity, activity.tabLayout.getSelectedTabPosition(), 554);
			} else if (activity.pressureRadio.isChecked()) {
				Aalekh.showDayValues(activity, activity.tabLayout.getSelectedTabPosition(), 555);
			} else if (activity.windRadio.isChecked()) {
				Aalekh.showDayValues(activity, activity.tabLayout.getSelectedTabPosition(), 556);
			}
		}
	}
}
