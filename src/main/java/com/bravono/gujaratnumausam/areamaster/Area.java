/*
 * Holds one region's display name and its City list, built by JsonLoadTask or by the fallback in
 * AMstr.
 */
package com.bravono.gujaratnumausam.areamaster;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

final class Area {
    private ArrayList cities;
    private String name;

    Area(String name, LatLng latLng, ArrayList cities) {
        this.name = name;
        this.cities = cities;
    }

    final ArrayList getCities() {
        return cities;
    }

    public final String getName() {
        return name;
    }

}
