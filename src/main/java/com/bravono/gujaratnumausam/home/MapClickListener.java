package com.bravono.gujaratnumausam.home;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickListener implements GoogleMap.OnMapClickListener {
    private HD activity;

    MapClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onMapClick(LatLng point) {
        // A tap on the map opens the city map when online.
        this.activity.openCityMap();
    }
}
