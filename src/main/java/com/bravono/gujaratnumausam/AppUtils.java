package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.data.CityNames;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONObject;

import java.io.File;

/**
 * The app's own helpers: the last current-weather reading, storage, regions, permissions, dialogs
 * and sharing.
 */
public final class AppUtils {

    // The last reading: sunrise and sunset in seconds, condition id, pressure (hPa), humidity (%),
    // temperature (kelvin) and wind speed (m/s).
    public static long sunrise;
    public static long sunset;
    public static int conditionId;
    public static float pressure;
    public static int humidity;
    public static float temperature;
    public static float windSpeed;

    /**
     * Reads a current-weather answer into the reading. An answer without these values, such as the
     * service's error answer, throws and leaves the reading as it was.
     */
    public static void parseWeather(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject sys = root.getJSONObject("sys");
        JSONObject main = root.getJSONObject("main");
        long sunriseTime = sys.getLong("sunrise");
        long sunsetTime = sys.getLong("sunset");
        int id = root.getJSONArray("weather").getJSONObject(0).getInt("id");
        float hectopascals = (float) main.getDouble("pressure");
        int percent = main.getInt("humidity");
        float temp = (float) main.getDouble("temp");
        float wind = (float) root.getJSONObject("wind").getDouble("speed");
        sunrise = sunriseTime;
        sunset = sunsetTime;
        conditionId = id;
        pressure = hectopascals;
        humidity = percent;
        temperature = temp;
        windSpeed = wind;
    }

    // The storage root: the external files dir when storage is mounted, else the files dir.
    public static File getStorageRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalFilesDir(null);
        }
        return context.getFilesDir();
    }

    // The index of the region that lists the city, or 0 when none does.
    public static int getRegionIndex(String city) {
        for (int i = 0; i < CityNames.regionCityNames.length; i++) {
            for (String name : CityNames.regionCityNames[i]) {
                if (name.equalsIgnoreCase(city)) return i;
            }
        }
        return 0;
    }

    /**
     * The city's name image, cut from its region's sheet as the city lists cut it. An unknown city
     * gives ic_none.
     */
    public static Bitmap getCityNameImage(Context context, String city) {
        int region = getRegionIndex(city);
        String[] cities = CityNames.regionCityNames[region];
        for (int i = 0; i < cities.length; i++) {
            if (cities[i].equalsIgnoreCase(city)) {
                Bitmap sheet = BitmapFactory.decodeResource(context.getResources(),
                        CityNames.regionCityImageIds[region], new BitmapFactory.Options());
                int width = sheet.getWidth() / cities.length;
                return Bitmap.createBitmap(sheet, width * i, 0, width, sheet.getHeight(), null, false);
            }
        }
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_none);
    }

    /**
     * True when every permission of AppConfig is granted. Otherwise asks for them with request
     * code 500, whose answer reaches the activity's onRequestPermissionsResult, and gives false.
     */
    public static boolean checkPermissions(Context context) {
        for (String permission : AppConfig.permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context).requestPermissions(AppConfig.permissions, 500);
                return false;
            }
        }
        return true;
    }

    // A yes/no dialog with the message; both buttons report to the listener.
    public static void showYesNoDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.yes), listener)
                .setNegativeButton(activity.getResources().getString(R.string.no), listener)
                .show();
    }

    /**
     * Shares the city's temperature (°C) as text, or only the app's link when both are null.
     */
    public static void shareReading(Activity activity, String city, String temperature) {
        String text;
        if (city == null && temperature == null) {
            text = activity.getResources().getString(R.string.g_share_app);
        } else {
            text = activity.getResources().getString(R.string.g_share_reading,
                    city == null ? "" : city, temperature == null ? "" : temperature);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)));
    }

    // Shows the promotion panel again.
    public static void showPromotionPanel(ViewGroup layout) {
        layout.setVisibility(View.VISIBLE);
    }

    // Starts the ad service.
    public static void initAds(Context context) {
        MobileAds.initialize(context, context.getResources().getString(R.string.g_ads_app_id));
    }
}
