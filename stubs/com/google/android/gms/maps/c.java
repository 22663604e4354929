// Stand-in for Google Maps' map click listener (a() = the map was tapped): a plain stand-in.
package com.google.android.gms.maps;

public interface c {
    void a();
}
