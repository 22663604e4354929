// Stand-in for Google Maps' MarkerOptions under its short name: a plain stand-in, it is MarkerOptions.
package com.google.android.gms.maps.model;

public class d extends MarkerOptions {
}
