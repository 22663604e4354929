// Stand-in for Google Maps' MarkerOptions (position and title of a marker): a plain stand-in.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return a(position);
    }

    /** Sets the title. */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return title == null ? "Marker at " + position : title + " at " + position;
    }
}
