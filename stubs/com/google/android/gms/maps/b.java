// Stand-in for Google Maps' GoogleMap under its short name: a plain stand-in, it is GoogleMap.
package com.google.android.gms.maps;

public class b extends GoogleMap {
}
