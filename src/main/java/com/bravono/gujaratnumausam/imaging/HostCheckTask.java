package com.bravono.gujaratnumausam.imaging;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks in the background that the weather host answers, then gives the result to the callback
 * on the main thread.
 */
public class HostCheckTask extends AsyncTask<Void, Void, Boolean> {
    private BooleanCallback callback;

    public HostCheckTask(BooleanCallback callback) {
        this.callback = callback;
    }

    // Any answer, whatever its status, counts; no answer within the time-outs does not.
    @Override
    protected final Boolean doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("http://api.openweathermap.org/data/2.5/weather").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.getResponseCode();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        callback.onResult(result);
    }
}
