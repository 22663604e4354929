/*
 * Parses forecast JSON off the main thread and passes the resulting list to the creating context's
 * onForecastsLoaded on the main thread. The context must implement ForecastListener, or the cast
 * in the constructor fails. Only the first string argument is parsed.
 */
package com.bravono.gujaratnumausam.forecast;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class ForecastLoadTask extends AsyncTask {

    private ForecastListener listener;

    public ForecastLoadTask(Context context) {
        this.listener = (ForecastListener) context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return ForecastParser.parse(((String[]) params)[0]);
    }

    @Override
    protected final void onPostExecute(Object weatherData) {
        ArrayList forecast = (ArrayList) weatherData;
        super.onPostExecute(forecast);
        listener.onForecastsLoaded(forecast);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
