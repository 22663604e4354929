package com.bravono.gujaratnumausam.home;

/**
 * Receives the outcome of WeatherParseTask.
 */
public interface ResultCallback {
    void onResult(boolean parsed);
}
