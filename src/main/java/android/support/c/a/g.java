package android.support.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.data.CityNames2;
import com.bravono.gujaratnumausam.imaging.LinkHelper;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONObject;

import java.io.File;

/**
 * The app's own helpers: the last current-weather reading, storage, regions, permissions, dialogs
 * and sharing.
 */
public final class g {

    // The last reading: sunrise and sunset in seconds, condition id, pressure (hPa), humidity (%),
    // temperature (kelvin) and wind speed (m/s).
    public static long a_3;
    public static long b_3;
    public static int c_3;
    public static float d_3;
    public static int e_2;
    public static float f;
    public static float g;

    /**
     * Reads a current-weather answer into the reading. An answer without these values, such as the
     * service's error answer, throws and leaves the reading as it was.
     */
    public static void b(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject sys = root.getJSONObject("sys");
        JSONObject main = root.getJSONObject("main");
        long sunrise = sys.getLong("sunrise");
        long sunset = sys.getLong("sunset");
        int id = root.getJSONArray("weather").getJSONObject(0).getInt("id");
        float pressure = (float) main.getDouble("pressure");
        int humidity = main.getInt("humidity");
        float temp = (float) main.getDouble("temp");
        float wind = (float) root.getJSONObject("wind").getDouble("speed");
        a_3 = sunrise;
        b_3 = sunset;
        c_3 = id;
        d_3 = pressure;
        e_2 = humidity;
        f = temp;
        g = wind;
    }

    // The storage root: the external files dir when storage is mounted, else the files dir.
    public static File c(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalFilesDir(null);
        }
        return context.getFilesDir();
    }

    // The index of the region that lists the city, or 0 when none does.
    public static int c(String city) {
        for (int i = 0; i < CityNames2.regionCityNames.length; i++) {
            for (String name : CityNames2.regionCityNames[i]) {
                if (name.equalsIgnoreCase(city)) return i;
            }
        }
        return 0;
    }

    /**
     * The city's name image, cut from its region's sheet as the city lists cut it. An unknown city
     * gives ic_none.
     */
    public static Bitmap a(Context context, String city) {
        int region = c(city);
        String[] cities = CityNames2.regionCityNames[region];
        for (int i = 0; i < cities.length; i++) {
            if (cities[i].equalsIgnoreCase(city)) {
                Bitmap sheet = BitmapFactory.decodeResource(context.getResources(),
                        CityNames2.regionCityImageIds[region], new BitmapFactory.Options());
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
    public static boolean b(Context context) {
        for (String permission : AppConfig.permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context).requestPermissions(AppConfig.permissions, 500);
                return false;
            }
        }
        return true;
    }

    // A yes/no dialog with the message; both buttons report to the listener.
    public static void a(Activity activity, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.yes), listener)
                .setNegativeButton(activity.getResources().getString(R.string.no), listener)
                .show();
    }

    /**
     * Shares the city's temperature (°C) as text, or only the app's link when both are null.
     */
    public static void a(Activity activity, String city, String temperature) {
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
    public static void a(ViewGroup layout) {
        layout.setVisibility(View.VISIBLE);
    }

    // Starts the ad service.
    public static void d(Context context) {
        MobileAds.initialize(context, context.getResources().getString(R.string.g_ads_app_id));
    }

    public static void b(Context context, String url) {
        LinkHelper.openUrl(context, url);
    }

    public static Uri a(Uri uri) {
        if (uri == null) throw new NullPointerException("uri");
        return uri;
    }
}
