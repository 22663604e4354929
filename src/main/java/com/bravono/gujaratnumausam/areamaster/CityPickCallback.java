/*
 * Receives the adapter position of a tapped city row.
 */
package com.bravono.gujaratnumausam.areamaster;

interface CityPickCallback {
    void onCityPicked(int position);
}
