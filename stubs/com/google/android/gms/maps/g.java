// Stand-in for Google Maps' OnMapReadyCallback under its short name: a plain stand-in, it is OnMapReadyCallback.
package com.google.android.gms.maps;

public interface g extends OnMapReadyCallback {
    void a(b map);

    @Override
    default void onMapReady(GoogleMap map) {
        a((b) map);
    }
}
