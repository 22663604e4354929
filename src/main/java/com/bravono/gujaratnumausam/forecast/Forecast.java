/*
 * Holds one forecast entry: its date string, a weather condition id and a raw temperature. The
 * constructor also takes main, description and icon strings but keeps none of them.
 */
package com.bravono.gujaratnumausam.forecast;

public final class Forecast {

    private String date;
    private int id;
    private float temperature;

    public Forecast(String date, int id, String weatherMain, String weatherDescription,
                    String weatherIcon, float temperature) {
        this.date = date;
        this.id = id;
        this.temperature = temperature;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final int getId() {
        return id;
    }

    public final float getTemperature() {
        return temperature;
    }
}
