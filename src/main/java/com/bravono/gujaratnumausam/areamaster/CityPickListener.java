/*
 * Handles a tapped city: stores the choice and closes the picker with RESULT_OK.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.util.ArrayList;

final class CityPickListener implements CityPickCallback {

    private AMstr activity;

    CityPickListener(AMstr areaActivity) {
        activity = areaActivity;
    }

    /**
     * position indexes activity.cities, the list of the tab shown. The name goes to AppPrefs, and
     * the coordinates go to "MAUSAM_PREF" as raw long bits because SharedPreferences has no double
     * type; a reader must convert them with Double.longBitsToDouble.
     */
    @Override
    public final void onCityPicked(int position) {
        activity.cityAdapter.setSelectedPosition(position);
        AppPrefs.setCity(activity, ((City)activity.cities.get(position)).getName());
        double[] coordinates = {((City)activity.cities.get(position)).getLocation().latitude, ((City)activity.cities.get(position)).getLocation().longitude};
        SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lat", Double.doubleToRawLongBits(coordinates[0]));
        editor.putLong("lng", Double.doubleToRawLongBits(coordinates[1]));
        editor.apply();

        String selCity = AppPrefs.getCity(activity);
        // The first region holding the saved name, compared case-insensitively, becomes the
        // selected tab; -1 stays if none does.
        int selRegionIndex = -1;
        regionLoop:
        for (int regionIdx=0; regionIdx<activity.regions.size(); regionIdx++) {
            ArrayList cities = ((AreaTab) activity.regions.get(regionIdx)).getRegion().getCities();
            for (int cityIdx=0; cityIdx<cities.size(); cityIdx++) {
                if (((City) cities.get(cityIdx)).getName().equalsIgnoreCase(selCity)) {
                    selRegionIndex = regionIdx;
                    break regionLoop;
                }
            }
        }

        activity.cityAdapter.setSelectedTab(selRegionIndex);

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
