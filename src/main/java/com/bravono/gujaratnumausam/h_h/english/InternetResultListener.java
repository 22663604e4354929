/*
 * Acts on the connectivity check behind a weather load. Online, it resolves the stored city to a
 * name and starts a FetchTask, kept in HD_EN.fetchTask, and a WeatherLoadTask with that name.
 * Offline, it hides the loading state, then shows cached data or clears the display depending on
 * HD_EN.fetchOnline, and ends with a long no-internet toast.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.widget.Toast;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.forecast.WeatherLoadTask;
import com.bravono.gujaratnumausam.home.WeatherParseTask;
import com.bravono.gujaratnumausam.home.FetchTask;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.imaging.BooleanCallback;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class InternetResultListener implements BooleanCallback {

    private HD_EN activity;

    InternetResultListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onResult(boolean isConnected) {
        if (isConnected) {
            // Cleared once a live fetch starts; the offline branch reads this flag to choose
            // cached display over clearing.
            activity.fetchOnline = false;
            activity.fetchTask = new FetchTask(activity);
            String curCity = AppPrefs.getCity(activity);
            String cityName = WeatherUtils.getCityName(curCity);
            // When getCityName finds no name, the raw stored city is used.
            if (cityName == null) {
                cityName = curCity;
            }
            // Only names with a space are encoded, e.g. "New Delhi" becomes "New+Delhi"; on an
            // encoding error the raw name is kept.
            if (cityName.contains(" ")) {
                try {
                    cityName = URLEncoder.encode(cityName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
            }
            activity.fetchTask.execute(new String[]{cityName});
            new WeatherLoadTask(activity).execute(new String[]{cityName});
            return;
        }
        activity.hideLoading();
        if (activity.fetchOnline) {
            String city = AppPrefs.getCity(activity);
            String cachedWeather = activity.dbHelper.getMausamByCity(city);
            // The parse task runs only when the cache holds a reading for the stored city.
            if (cachedWeather != null) {
                new WeatherParseTask(activity).execute(new String[]{cachedWeather});
            }
            // Half opacity sets cached data apart from a live result.
            activity.aagahiContainer.setAlpha(0.5f);
        } else {
            activity.clearWeather();
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.no_act_inet_msg), Toast.LENGTH_LONG).show();
    }
}
