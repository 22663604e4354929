/*
 * Fetches current weather for one city off the main thread. onPreExecute calls
 * listener.onLoadingStarted, doInBackground calls WeatherApi.fetchCurrentWeather, and
 * onPostExecute passes the returned text to onData on the main thread.
 */
package com.bravono.gujaratnumausam.home;

import android.os.AsyncTask;

import com.bravono.gujaratnumausam.network.WeatherApi;

public final class FetchTask extends AsyncTask<String, String, String> {
    private FetchCallback listener = null;

    public FetchTask(FetchCallback listener) {
        this.listener = listener;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // onLoadingStarted runs on the main thread before the background fetch begins.
        this.listener.onLoadingStarted();
    }

    @Override
    protected final String doInBackground(String[] cityNames) {
        // Only the first argument is used, so execute must be given at least one city name.
        return WeatherApi.fetchCurrentWeather(cityNames[0]);
    }

    @Override
    protected final void onPostExecute(String data) {
        super.onPostExecute(data);
        this.listener.onData(data);
    }
}
