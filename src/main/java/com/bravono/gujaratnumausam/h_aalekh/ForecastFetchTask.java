/*
 * Runs ForecastParser.parseForecasts off the main thread and hands its list to the callback, if
 * one was given.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import android.os.AsyncTask;

import java.util.ArrayList;

final class ForecastFetchTask extends AsyncTask {
	// Callback to whoever created this class:
	private ForecastCallback listener;

	ForecastFetchTask(ForecastCallback listener) {
		this.listener = listener;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The cast expects a String[] whose first element is the forecast JSON text.
		return ForecastParser.parseForecasts(((String[]) params)[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A null listener means the parsed result is dropped.
		if (listener != null) {
			listener.onForecastsLoaded((ArrayList) result);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
