package com.bravono.gujaratnumausam.home;

import android.content.Context;
import android.os.AsyncTask;

import com.bravono.gujaratnumausam.AppUtils;

/**
 * Reads a current-weather answer into AppUtils' reading in the background. Whether that worked
 * reaches the listener's onResult on the main thread.
 */
public final class WeatherParseTask extends AsyncTask<String, String, Boolean> {
    private ResultCallback listener = null;

    public WeatherParseTask(Context context) {
        // The context must implement ResultCallback, or this cast throws when the task is built.
        this.listener = (ResultCallback) context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Boolean doInBackground(String[] params) {
        return parseWeather(params);
    }

    // True when the given data is handled without an exception
    private static Boolean parseWeather(String[] data) {
        try {
            // Only data[0] is used. Any exception from AppUtils.parseWeather makes the result false.
            AppUtils.parseWeather(data[0]);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean data) {
        super.onPostExecute(data);
        this.listener.onResult(data);
    }
}
