package com.bravono.gujaratnumausam.areamaster;

import android.support.design.widget.bp;
import android.support.design.widget.bu;

import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.util.ArrayList;

final class TabSelectListener implements bp {

    private AMstr activity;

    TabSelectListener(AMstr areaActivity) {
        activity = areaActivity;
    }
    @Override
    public final void a(bu tab) {
        int pos = activity.tabLayout.c();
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
