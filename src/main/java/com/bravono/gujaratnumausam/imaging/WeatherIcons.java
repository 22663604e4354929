package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.R;

/**
 * Picture of a weather condition code. Current readings (forecast false) take the night picture
 * of a clear or lightly clouded sky at night; forecasts always take the day picture.
 */
public final class WeatherIcons {

    public static int getIcon(int id, boolean forecast) {
        boolean night = !forecast && WeatherUtils.isNightTime();
        if (id >= 200 && id < 300) return R.drawable.wi_thunderstorm;
        if (id >= 300 && id < 400) return R.drawable.wi_drizzle;
        if (id >= 500 && id < 600) return R.drawable.wi_rain;
        if (id >= 600 && id < 700) return R.drawable.wi_snow;
        if (id >= 700 && id < 800) return R.drawable.wi_mist;
        if (id == 800) return night ? R.drawable.wi_clear_night : R.drawable.wi_clear_day;
        if (id == 801 || id == 802) return night ? R.drawable.wi_few_clouds_night : R.drawable.wi_few_clouds_day;
        if (id == 803 || id == 804) return R.drawable.wi_clouds;
        if (id >= 900 && id <= 906) return R.drawable.wi_extreme;
        if (id >= 951 && id <= 962) return R.drawable.wi_wind;
        return R.drawable.weather_condition_none;
    }
}
