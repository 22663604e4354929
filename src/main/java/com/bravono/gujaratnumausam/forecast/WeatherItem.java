/*
 * Holds one forecast entry as plain values. The constructor copies its arguments into private
 * fields, and the getters hand them back unchanged, with no unit or format conversion and no
 * setters.
 */
package com.bravono.gujaratnumausam.forecast;

/**
 * One forecast entry: its "yyyy-MM-dd HH:mm:ss" time, condition, temperature (kelvin), pressure
 * (hPa) and wind speed (m/s).
 */
public final class WeatherItem {

    private String dateTime;
    private String condition;
    private String description;
    private float temperature;
    private float pressure;
    private float windSpeed;

    /**
     * Arguments are stored as given, with no checks, so a null string is kept and later returned
     * by its getter.
     */
    public WeatherItem(String dateTime, int id, String condition, String description, String icon,
                       float temperature, float pressure, float windSpeed) {
        this.dateTime = dateTime;
        this.condition = condition;
        this.description = description;
        this.temperature = temperature;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
    }

    /**
     * Returned as the raw string, so callers parse its date and time themselves.
     */
    public final String getDateTime() {
        return dateTime;
    }

    public final String getCondition() {
        return condition;
    }

    public final String getDescription() {
        return description;
    }

    public final float getTemperature() {
        return temperature;
    }

    public final float getPressure() {
        return pressure;
    }

    public final float getWindSpeed() {
        return windSpeed;
    }
}
