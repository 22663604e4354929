/*
 * Callback through which WeatherLoadTask delivers the fetched forecast string.
 */
package com.bravono.gujaratnumausam.forecast;

public interface WeatherListener {
    void onWeatherLoaded(String forecast);
}
