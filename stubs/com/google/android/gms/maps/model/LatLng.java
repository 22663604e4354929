// Stand-in for Google Maps' LatLng (a = latitude, b = longitude): a plain stand-in.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }

    @Override
    public String toString() {
        return a + ", " + b;
    }
}
