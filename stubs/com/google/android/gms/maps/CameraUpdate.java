// Stand-in for Google Maps' CameraUpdate (where the camera moves): a plain stand-in.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    /** The zoom level, NaN to keep the map's own. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
