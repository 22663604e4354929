/*
 * Holds a city's name, used for display and for matching the saved city, and its location, which
 * is stored when the city is picked.
 */
package com.bravono.gujaratnumausam.areamaster;

import com.google.android.gms.maps.model.LatLng;

final class City {
    private String name;
    private LatLng location;

    City(String name, String otherName, LatLng location) {
        this.name = name;
        this.location = location;
    }

    final String getName() {
        return name;
    }

    final LatLng getLocation() {
        return location;
    }
}
