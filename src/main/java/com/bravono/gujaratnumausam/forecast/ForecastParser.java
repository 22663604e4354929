/*
 * Turns forecast JSON into a list of Forecast entries, keeping one reading per day after today.
 * The static parse method is what ForecastLoadTask calls. The instance holds no state and serves
 * only as the adapters' empty ItemClickCallback.
 */
package com.bravono.gujaratnumausam.forecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class ForecastParser implements ItemClickCallback {

    ForecastParser(FC context) {

    }

    /**
     * Reads root.list, where each entry needs dt_txt in yyyy-MM-dd HH:mm:ss form, a weather array
     * and main.temp. Any failure ends parsing and returns what was collected so far, so bad JSON
     * gives an empty list and never null.
     */
    static ArrayList parse(String json) {

        ArrayList forecastList = new ArrayList();
        Forecast forecast;

        String timestamp = null;
        float weatherTemp = 0f;

        try {

            SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String today = dateFormat.format(new Date());

            JSONObject data;
            JSONArray list;
            JSONObject root = new JSONObject(json);
            list = root.getJSONArray("list");

            for (int l = 0; l < list.length(); l++) {

                data = list.getJSONObject(l);
                timestamp = data.getString("dt_txt");
                Date date = timestampFormat.parse(timestamp);

                String time = timeFormat.format(date);
                String day = dateFormat.format(date);

                // Keeps only the 03:00:00 reading of each day other than today, judged in the
                // device's default time zone. For example, entries at 00:00:00, 03:00:00 and
                // 06:00:00 tomorrow yield one Forecast, and today's 03:00:00 entry is skipped.
                if (!day.equalsIgnoreCase(today) && time.equalsIgnoreCase("03:00:00")) {

                    int weatherId = 0;
                    String weatherMain = null;
                    String weatherDesc = null;
                    String weatherIcon = null;

                    JSONArray weather;

                    weather = list.getJSONObject(l).getJSONArray("weather");
                    // When the weather array has several elements, the last one's values are kept.
                    for (int m = 0; m < weather.length(); m++) {
                        weatherId = weather.getJSONObject(m).getInt("id");
                        weatherMain = weather.getJSONObject(m).getString("main");
                        weatherDesc = weather.getJSONObject(m).getString("description");
                        weatherIcon = weather.getJSONObject(m).getString("icon");
                    }

                    weatherTemp = (float) list.getJSONObject(l).getJSONObject("main").getDouble
                            ("temp");

                    forecast = new Forecast(timestamp, weatherId, weatherMain, weatherDesc, weatherIcon,
                            weatherTemp);
                    forecastList.add(forecast);
                }
            }

        } catch (Exception e) {
        }

        return forecastList;
    }
}
