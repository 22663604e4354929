package com.bravono.gujaratnumausam.h_h.english;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickListener implements GoogleMap.OnMapClickListener {

    private HD_EN activity;

    MapClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onMapClick(LatLng point) {
        // The maps library calls this on a tap; it only forwards to HD_EN.openCityMap.
        activity.openCityMap();
    }

}
