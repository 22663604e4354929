// Stand-in for Google Maps' UiSettings (the map's on-screen controls and gestures): a plain stand-in; the text map
// has no controls, so these switches change nothing. They keep the short names the app calls, as their use (each
// control or gesture on or off) does not tell them apart.
package com.google.android.gms.maps;

public class UiSettings {

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    public void d(boolean enabled) {
    }
}
