/*
 * Fetches forecast data with WeatherApi.fetchForecast off the main thread, passing it the first
 * string argument. The returned string goes to the creating context's onWeatherLoaded on the main
 * thread. The context must implement WeatherListener, or the cast in the constructor fails.
 */
package com.bravono.gujaratnumausam.forecast;

import android.content.Context;
import android.os.AsyncTask;

import com.bravono.gujaratnumausam.network.WeatherApi;

public final class WeatherLoadTask extends AsyncTask {

    private WeatherListener listener = null;

    public WeatherLoadTask(Context context) {
        this.listener = (WeatherListener) context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        return WeatherApi.fetchForecast(args[0]);
    }

    @Override
    protected final void onPostExecute(Object weatherData) {
        String forecast = (String) weatherData;
        super.onPostExecute(forecast);
        listener.onWeatherLoaded(forecast);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
