// Stand-in for Google Maps' MarkerOptions (position and title of a marker): a plain stand-in.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return title == null ? "Marker at " + position : title + " at " + position;
    }
}
