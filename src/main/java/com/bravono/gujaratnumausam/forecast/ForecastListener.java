/*
 * Callback through which ForecastLoadTask delivers a parsed forecast list.
 */
package com.bravono.gujaratnumausam.forecast;

import java.util.ArrayList;

public interface ForecastListener {
    void onForecastsLoaded(ArrayList forecast);
}
