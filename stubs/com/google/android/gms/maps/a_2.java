// Stand-in for Google Maps' CameraUpdateFactory under its short name: a plain stand-in, it calls CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class a_2 {

    public static CameraUpdate a(LatLng latLng) {
        return CameraUpdateFactory.newLatLng(latLng);
    }
}
