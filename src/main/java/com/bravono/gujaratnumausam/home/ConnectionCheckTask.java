package com.bravono.gujaratnumausam.home;

import android.content.Context;
import android.os.AsyncTask;

import com.bravono.gujaratnumausam.AppUtils;

/**
 * The result reaches the listener's onResult on the main thread.
 */
public final class ConnectionCheckTask extends AsyncTask<String, String, Boolean> {
    private ResultCallback listener = null;

    public ConnectionCheckTask(Context context) {
        // The context must implement ResultCallback, or this cast throws when the task is built.
        this.listener = (ResultCallback) context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Boolean doInBackground(String[] params) {
        return checkConnection(params);
    }

    // True when the given data is handled without an exception
    private static Boolean checkConnection(String[] uri) {
        try {
            // Only uri[0] is used. Any exception from AppUtils.parseWeather makes the result false.
            AppUtils.parseWeather(uri[0]);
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
