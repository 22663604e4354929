package com.bravono.gujaratnumausam.home;

import com.google.android.gms.maps.c;

final class MapReadyListener implements c {
    private HD activity;

    MapReadyListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void a() {
        // Map data is loaded only after this callback fires.
        this.activity.loadMapData();
    }
}
