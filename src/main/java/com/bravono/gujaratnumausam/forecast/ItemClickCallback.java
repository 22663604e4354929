/*
 * Empty marker type that ForecastParser implements so it can be passed to the adapters.
 */
package com.bravono.gujaratnumausam.forecast;

public interface ItemClickCallback {
}
