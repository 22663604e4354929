/*
 * Acts on HD's connection check. When online it calls HD.disableCachedWeather with false and
 * starts a new FetchTask, with HD as its callback, plus a WeatherLoadTask, both for the same city
 * name. When offline it hides the progress, either parses the cached reply and dims the weather
 * container or clears the weather, and then shows a long no-internet toast.
 */
package com.bravono.gujaratnumausam.home;

import android.widget.Toast;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.forecast.WeatherLoadTask;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.imaging.BooleanCallback;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ConnectionResultHandler implements BooleanCallback {
    private HD activity;

    ConnectionResultHandler(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onResult(boolean result) {
        if (result) {
            HD.disableCachedWeather(this.activity, false);
            // A new FetchTask is made each time, because an AsyncTask can only be executed once.
            this.activity.weatherTask = new FetchTask(this.activity);
            String city = AppPrefs.getCity(this.activity);
            String cityName = WeatherUtils.getCityName(city);
            // When WeatherUtils has no name for the saved city, the saved value is used as it is.
            if (cityName == null) {
                cityName = city;
            }
            // Only names with a space are encoded; for example "A B" becomes "A+B". UTF-8 is
            // always supported in Java, so the empty catch is not reached.
            if (cityName.contains(" ")) {
                try {
                    cityName = URLEncoder.encode(cityName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
            }
            this.activity.weatherTask.execute(new String[]{cityName});
            new WeatherLoadTask(this.activity).execute(new String[]{cityName});
            // Returning here keeps the offline branch below from running after the tasks start.
            return;
        }
        this.activity.hideProgress();
        // The container goes half-transparent even when no cached reply is found and nothing is
        // parsed.
        if (this.activity.useCachedWeather) {
            String lastCache = this.activity.cityCache.getMausamByCity(AppPrefs.getCity(this.activity));
            if (lastCache != null) {
                // WeatherParseTask casts its context to ResultCallback, so HD must implement it to
                // receive the parse outcome.
                new WeatherParseTask(this.activity).execute(new String[]{lastCache});
            }
            this.activity.aagahiContainer.setAlpha(0.5f);
        } else {
            this.activity.clearWeather();
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_act_inet_msg), Toast.LENGTH_LONG).show();
    }
}
