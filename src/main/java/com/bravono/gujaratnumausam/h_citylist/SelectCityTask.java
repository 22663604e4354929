package com.bravono.gujaratnumausam.h_citylist;


import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

final class SelectCityTask implements Runnable {
	// The parent activity:
	private AL activity;
	// Index of the currently-selected region:
	private int region;

	SelectCityTask(AL activity, int region) {
		this.activity = activity;
		this.region = region;
	}

	/**
	 * Highlights the saved city only when it belongs to the shown region; otherwise -1 leaves no
	 * row highlighted. The new list is then swapped in.
	 */
	@Override
	public final void run() {
		if (AppUtils.getRegionIndex(AppPrefs.getCity(activity)) == region) {
			// Mark city as selected:
			activity.adapter.setSelected(findCityIndex(AppPrefs.getCity(activity)));
		} else {
			// Unmark all cities:
			activity.adapter.setSelected(-1);
		}
		activity.adapter.setItems(activity.cityImages);
	}

	/**
	 * Returns the column of the first case-insensitive match across all regions, or -1 if none
	 * matches.
	 */
	private static int findCityIndex(String cityName) {
		int cityIndex = -1;
	stop: {
		// Check if a sub-tab contains this city:
		for (int i = 0; i < CityNames.regionCityNames.length; i++) {
			for (int j = 0; j < CityNames.regionCityNames[i].length; j++) {
				if (CityNames.regionCityNames[i][j].equalsIgnoreCase(cityName)) {
					cityIndex = j;
					break stop;
				}
			}
		}
	}
		return cityIndex;
	}
}
