/*
 * Downloads current-weather and forecast text for a city from the OpenWeatherMap HTTP endpoints.
 * Each fetch method builds its URL from a base address, the city, ",IN" and
 * LinkHelper.getRandomLink(), then sends a GET and returns the whole response body as a string, or
 * null if anything fails. The methods keep no state between calls and block until the body has
 * been read, so they must run off the Android main thread, where network access is rejected.
 */
package com.bravono.gujaratnumausam.network;

import com.bravono.gujaratnumausam.imaging.LinkHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class WeatherApi {

    /**
     * Each base address ends with the q= parameter, so the city text becomes that parameter's
     * value.
     */
    private static String CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather?q=";
    private static String FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast?q=";

    public static String getApiKeyParam() {
        return "&a";
    }

    public static String fetchCurrentWeather(String cityName) {
        HttpURLConnection httpConnection = null;
        InputStream is = null;

        String line;
        String response;

        try {
            // cityName is appended as given without URL encoding, so it must already be URL-safe.
            // For example, "Surat" gives "...weather?q=Surat,IN" followed by the LinkHelper
            // suffix.
            httpConnection = (HttpURLConnection) (new URL(CURRENT_URL + cityName + ",IN" + LinkHelper.getRandomLink())).openConnection();
            httpConnection.setRequestMethod("GET");
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.connect();

            StringBuilder sb = new StringBuilder();
            is = httpConnection.getInputStream();
            // The reader decodes with the platform default charset, which is UTF-8 on Android.
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            // Every line is appended with "\r\n", so the result always ends in a line break and
            // any original line endings become CRLF.
            while ((line = br.readLine()) != null)
                sb.append(line).append("\r\n");

            is.close();
            httpConnection.disconnect();

            response = sb.toString();
        } catch (Throwable t) {

            // Any Throwable, including the IOException that getInputStream raises for an HTTP
            // error status, ends in null once whatever was opened has been closed.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (httpConnection != null) {
                try {
                    httpConnection.disconnect();
                } catch (Exception ignored) {
                }
            }

            return null;
        }

        // On success the stream and connection were already closed above. Closing them again here
        // is wrapped so it cannot throw.
        if (is != null) {
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }
        if (httpConnection != null) {
            try {
                httpConnection.disconnect();
            } catch (Exception ignored) {
            }
        }

        return response;
    }

    public static String fetchForecast(String cityName) {
        HttpURLConnection httpConnection = null;
        InputStream is = null;

        String line;
        String response;

        try {
            // Builds the request the same way as fetchCurrentWeather but with the forecast base.
            // cityName is not encoded, so a name with spaces must be encoded by the caller.
            httpConnection = (HttpURLConnection) (new URL(
                    FORECAST_URL + cityName + ",IN" + LinkHelper.getRandomLink())).openConnection();
            httpConnection.setRequestMethod("GET");
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.connect();

            StringBuilder sb = new StringBuilder();
            is = httpConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            while ((line = br.readLine()) != null)
                sb.append(line).append("\r\n");

            is.close();
            httpConnection.disconnect();

            response = sb.toString();
        } catch (Throwable t) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }

            if (httpConnection != null) {
                try {
                    httpConnection.disconnect();
                } catch (Exception ignored) {
                }
            }

            // A null result means nothing was fetched; a partly read body is never returned.
            return null;
        }

        if (is != null) {
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }

        if (httpConnection != null) {
            try {
                httpConnection.disconnect();
            } catch (Exception ignored) {
            }
        }

        return response;
    }
}
