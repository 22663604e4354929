/*
 * Shows the selected region's cities whenever a tab is selected.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.support.design.widget.TabLayout;

import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.util.ArrayList;

final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    private AMstr activity;

    TabSelectListener(AMstr areaActivity) {
        activity = areaActivity;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int pos = activity.tabLayout.getSelectedTabPosition();
        activity.cities = ((AreaTab) activity.regions.get(pos)).getRegion().getCities();

        int selRegionIndex = -1;
        String selCity = AppPrefs.getCity(activity);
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

        activity.cityAdapter.setItems(activity.cities, pos, selRegionIndex);
    }
}
