package com.bravono.gujaratnumausam.h_h.english;

import com.google.android.gms.maps.c;

final class MapReadyListener implements c {

    private HD_EN activity;

    MapReadyListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void a() {
        // The maps library calls this; it only forwards to HD_EN.loadInternetData.
        activity.loadInternetData();
    }

}
