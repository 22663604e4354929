package com.bravono.gujaratnumausam.forecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a stored forecast response into Forecast entries, and also serves as the adapters'
 * ItemClickCallback.
 */
class ForecastParser implements ItemClickCallback {

    ForecastParser(FC context) {

    }

    /**
     * Expects a JSON object with a "list" array whose entries hold "dt_txt", a "weather" array and
     * "main.temp". Malformed input yields an empty list, and a failure midway returns the entries
     * collected so far. The result is never null.
     */
    static ArrayList parse(String jsonObject) {

        ArrayList forecastList = new ArrayList();
        Forecast forecast;

        String dates_from_forecast = null;
        float weather_temp = 0f;

        try {

            SimpleDateFormat Fix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat TimeFromFull = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat convertedTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            convertedTime2.setTimeZone(TimeZone.getDefault());
            // Today's date in the device time zone; entries dated today are skipped.
            String currentUITime = dateFormat.format(new Date());
            SimpleDateFormat gmtTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            gmtTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            TimeZone tz = TimeZone.getDefault();

            JSONObject data;
            JSONArray jArray;
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            jArray = jsonObject1.getJSONArray("list");

            for (int l = 0; l < jArray.length(); l++) {

                data = jArray.getJSONObject(l);
                dates_from_forecast = data.getString("dt_txt");
                Date dateETS = Fix.parse(dates_from_forecast);

                String DateTime = TimeFromFull.format(dateETS);
                String currentForecastTime1 = dateFormat.format(dateETS);
                String currentForecastTimes1 = convertedTime2.format(dateETS);
                String currentForecastTimes = convertedTime2.format(dateETS);
//Convert to local Timezone
                dateETS = gmtTime.parse(dates_from_forecast);
                gmtTime.setTimeZone(TimeZone.getDefault());
                String localTime = gmtTime.format(dateETS);

                // Keeps only entries timed 03:00:00 on days other than today. This gives one entry
                // per day when the feed has a single 03:00:00 slot per day.
                if (!currentForecastTime1.equalsIgnoreCase(currentUITime) && DateTime.equalsIgnoreCase("03:00:00")) {

                    int weather_id = 0;
                    String weather_main = null;
                    String weather_desc = null;
                    String weather_icon = null;

                    JSONArray jArray2;

                    jArray2 = jArray.getJSONObject(l).getJSONArray("weather");
                    // When "weather" holds several objects, the last one's values are kept.
                    for (int m = 0; m < jArray2.length(); m++) {
                        weather_id = jArray2.getJSONObject(m).getInt("id");
                        weather_main = jArray2.getJSONObject(m).getString("main");
                        weather_desc = jArray2.getJSONObject(m).getString("description");
                        weather_icon = jArray2.getJSONObject(m).getString("icon");
                    }

                    weather_temp = (float) jArray.getJSONObject(l).getJSONObject("main").getDouble
                            ("temp");

                    // The raw dt_txt string is stored; FC reformats it to dd-MM-yyyy afterwards.
                    forecast = new Forecast(dates_from_forecast, weather_id, weather_main, weather_desc, weather_icon,
                            weather_temp);
                    forecastList.add(forecast);
                }
            }

        } catch (Exception e) {
        }

        return forecastList;
    }
}
