/*
 * Static helpers for the weather screens: condition codes are looked up in CityNames.codes to pick
 * an icon or description, date strings are parsed into a weekday name or a theme-dependent weekday
 * drawable, and Kelvin and epoch-second values become display text. showThemeDialog builds the
 * theme picker, marks the saved theme and gives each of the ten entries a ThemeChoice listener
 * that stores its number, notifies the activity and closes the dialog. The download methods start
 * RemoteFileTask jobs on the shared AsyncTask pool and skip images already on disk. An instance
 * holds only a non-null Uri and four values fixed by the constructor.
 */
package com.bravono.gujaratnumausam.imaging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.LinearLayout;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.RemoteFileTask;
import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.h_prefs.ThemeChangeListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

public class WeatherUtils {
    private final Uri uri;
    private final int index;
    private final int count;
    private final boolean enabled;
    private final int level;

    public WeatherUtils(Uri uri, int index, int count, boolean enabled,
                          int level) {
        // A null uri throws NullPointerException with the message "uri"; the int and boolean
        // arguments are stored unchecked.
        this.uri = Objects.requireNonNull(uri, "uri");
        this.index = index;
        this.count = count;
        this.enabled = enabled;
        this.level = level;
    }

    // Looks the condition code up among the 73 known codes.
    public static int getWeatherIcon(int actualId) {
        // -1 marks "not found" until a match sets the position of the first equal code.
        int codeIndex = -1;

        // CityNames.codes, icons and descriptions are read as parallel arrays, so each needs at
        // least 73 entries with position i describing the same condition.
        for (int i = 0; i < 73; i++) {
            if (actualId == CityNames.codes[i]) {
                codeIndex = i;
                break;
            }
        }
        if (codeIndex != -1) {
            return CityNames.icons[codeIndex];
        } else {
            // Any code outside the table, including one from a newer source, falls back to the
            // blank drawable.
            return R.drawable.ic_none;
        }
    }

    public static int getDayIcon(String day, String inputPattern, int theme) {
        int dayIcon = R.drawable.ic_none;
        // The fixed starting date is overwritten by setTime and never reaches the result.
        Calendar c = new GregorianCalendar(2008, 1, 1);
        Date date = new Date();
        int dow;
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
        try {
            // If parsing fails, date keeps the current time, so the icon shown is for today's
            // weekday.
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        dow = c.get(Calendar.DAY_OF_WEEK);

        // Theme 0 selects the holo_dark variant of each weekday drawable; every other theme number
        // uses the plain one.
        switch (dow) {
            case Calendar.SUNDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_ravivar_holo_dark : R.drawable.gujarati_vaar_ravivar;
                break;
            case Calendar.MONDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_somavaar_holo_dark : R.drawable.gujarati_vaar_somavaar;
                break;
            case Calendar.TUESDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_mangalvaar_holo_dark : R.drawable.gujarati_vaar_mangalvaar;
                break;
            case Calendar.WEDNESDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_budhavaar_holo_dark : R.drawable.gujarati_vaar_budhavaar;
                break;
            case Calendar.THURSDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_guruvaar_holo_dark : R.drawable.gujarati_vaar_guruvaar;
                break;
            case Calendar.FRIDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_sukravaar_holo_dark : R.drawable.gujarati_vaar_sukravaar;
                break;

            case Calendar.SATURDAY:
                dayIcon = theme == 0 ? R.drawable.gujarati_vaar_shanivaar_holo_dark : R.drawable.gujarati_vaar_shanivaar;
                break;

        }
        return dayIcon;
    }

    public static long toCelsius(float kelvin) {
        // The float is widened to double and rounded half up, so 280 K gives 6.85 and returns 7.
        return Math.round((kelvin - 273.15));
    }

    public static String formatTime(long timestamp) {
        // Used only if reading the default zone's id throws.
        String timezone = "GMT+5:30";
        try {
            timezone = TimeZone.getDefault().getID();
        } catch (Exception ex) {

        }
        // The input is in seconds; multiplying by 1000 gives the milliseconds Date expects.
        Date date = new Date(timestamp * 1000);
        // hh gives a 12-hour clock and aa the locale's AM/PM marker, so timestamp 0 in a UTC zone
        // prints 12:00:00 with the AM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        return sdf.format(date);
    }

    public static String getCityName(String city) {
        // Only "Lilia", in any case, is mapped; every other name returns null, and a null city
        // throws NullPointerException.
        if (city.equalsIgnoreCase("Lilia")) return "Amreli";

        return null;
    }

    public static String getDayName(String day, String inputPattern) {
        String dayName = "N";
        Calendar c = new GregorianCalendar(2008, 1, 1);
        Date date = new Date();
        int dow;
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
        try {
            // A failed parse leaves date at the current time, as in getDayIcon, so the name
            // returned is today's.
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        dow = c.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK is always one of the seven cases, so the "N" default is always overwritten.
        switch (dow) {
            case Calendar.SUNDAY:
                dayName = "Sunday";
                break;
            case Calendar.MONDAY:
                dayName = "Monday";
                break;
            case Calendar.TUESDAY:
                dayName = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                dayName = "Wednesday";
                break;
            case Calendar.THURSDAY:
                dayName = "Thursday";
                break;
            case Calendar.FRIDAY:
                dayName = "Friday";
                break;

            case Calendar.SATURDAY:
                dayName = "Saturday";
                break;

        }
        return dayName;
    }


    public static String reformatDate(String date, String inputPattern, String outputPattern) {
        String formattedDate = "";
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
            SimpleDateFormat targetFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
            // A bad pattern or an unparsable date throws inside the try, and the method then
            // returns the empty string.
            Date parsedDate = originalFormat.parse(date);
            formattedDate = targetFormat.format(parsedDate);
        }catch (Exception ex) {

        }
        return formattedDate;
    }

    /**
     * Writes the same key the ThemeChoice listeners write. activity must implement ThemeChangeListener or
     * the cast throws ClassCastException.
     */
    static void dismissWithTheme(int themeNumber,Activity activity,Dialog dialog) {
        // The same MAUSAM_PREF file and theme_num key are read by showThemeDialog through
        // AppPrefs.getThemeNumber.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so onThemeChanged already sees the new
        // theme.
        sharedPreferences.edit().putInt("theme_num", themeNumber).apply();
        ((ThemeChangeListener)activity).onThemeChanged();
        dialog.dismiss();
    }

    /**
     * The content layout must contain close_button and layout_theme_0 to layout_theme_9; a missing
     * id makes findViewById return null and the following call throw.
     */
    public static void showThemeDialog(Activity activity) {
        // Slot i holds the layout for theme number i, so the index doubles as the value saved on
        // click.
        LinearLayout[] themeLayouts = new LinearLayout[10];
        final Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView, which is why it comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_my_theme);

        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogDismissListener(dialog));
        themeLayouts[0] = (LinearLayout) dialog.findViewById(R.id.layout_theme_0);
        themeLayouts[1] = (LinearLayout) dialog.findViewById(R.id.layout_theme_1);
        themeLayouts[2] = (LinearLayout) dialog.findViewById(R.id.layout_theme_2);
        themeLayouts[3] = (LinearLayout) dialog.findViewById(R.id.layout_theme_3);
        themeLayouts[4] = (LinearLayout) dialog.findViewById(R.id.layout_theme_4);
        themeLayouts[5] = (LinearLayout) dialog.findViewById(R.id.layout_theme_5);
        themeLayouts[6] = (LinearLayout) dialog.findViewById(R.id.layout_theme_6);
        themeLayouts[7] = (LinearLayout) dialog.findViewById(R.id.layout_theme_7);
        themeLayouts[8] = (LinearLayout) dialog.findViewById(R.id.layout_theme_8);
        themeLayouts[9] = (LinearLayout) dialog.findViewById(R.id.layout_theme_9);

        // Highlights the currently selected theme.
        final int themeNumber = AppPrefs.getThemeNumber(activity);
        // A saved number outside 0 to 9 matches no slot, leaving every layout on sb_5.
        for (int i = 0; i < 10; i++) {
            if (themeNumber == i) {
                themeLayouts[i].setBackgroundResource(R.drawable.bg_5);
            } else {
                themeLayouts[i].setBackgroundResource(R.drawable.sb_5);
            }
        }

        // All ten listeners share the one dialog, so any choice closes it after the activity's
        // onThemeChanged runs.
        themeLayouts[0].setOnClickListener(new ThemeChoice0Listener(activity,dialog));

        themeLayouts[1].setOnClickListener(new ThemeChoice1Listener(activity,dialog));

        themeLayouts[2].setOnClickListener(new ThemeChoice2Listener(activity,dialog));
        themeLayouts[3].setOnClickListener(new ThemeChoice3Listener(activity,dialog));
        themeLayouts[4].setOnClickListener(new ThemeChoice4Listener(activity,dialog));

        themeLayouts[5].setOnClickListener(new ThemeChoice5Listener(activity,dialog));

        themeLayouts[6].setOnClickListener(new ThemeChoice6Listener(activity,dialog));
        themeLayouts[7].setOnClickListener(new ThemeChoice7Listener(activity,dialog));

        themeLayouts[8].setOnClickListener(new ThemeChoice8Listener(activity,dialog));
        themeLayouts[9].setOnClickListener(new ThemeChoice9Listener(activity,dialog));

        dialog.show();
    }

    public static void downloadData(Context context) {
        // The file id is appended directly to the pic_drive string resource to form the download
        // address.
        String url = context.getResources().getString(R.string.pic_drive) + "1hyRXdGrD77EPM6DpCOb9iHTsUGnSAGy4";
        String rootPath = AppUtils.getStorageRoot(context).getAbsolutePath();
        // Unlike the image downloads there is no existence check, so every call fetches the file
        // again, and EmptyResultCallback discards the result.
        RemoteFileTask fileTask = new RemoteFileTask("gm_ct_dt__v4.json", rootPath,
                ".dtn", ".dtn_info", url, new EmptyResultCallback());
        fileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the seven navigation icons not yet on disk. Each saved icon is reported through
     * listener.onFileDownloaded.
     */
    public static void downloadNavIcons(Context context, AdsListener listener) {

        // AppConfig.driveFileIds and menuNames are read in parallel, so both need at least seven
        // entries with matching positions.
        for (int i = 0; i <7; i++) {
            String url = context.getResources().getString(R.string.pic_drive) + AppConfig.driveFileIds[i];
            String rootPath = AppUtils.getStorageRoot(context).getAbsolutePath();
            // With a menu name of "weather" the file becomes home_nav_list_weather.png.
            String fileName = "home_nav_list_"+AppConfig.menuNames[i]+".png";


            // Under the same folders passed to RemoteFileTask, so the existence check looks at the
            // download's target.
            File pathFolder = new File(AppUtils.getStorageRoot(context), ".dtn");
            File dataFolder = new File(pathFolder,".dtn_info");
            File localFile = new File(dataFolder,fileName);
            // Icons already present are skipped and trigger no listener call; missing ones
            // download concurrently on the pool, so onFileDownloaded calls may arrive in any
            // order.
            if (!localFile.exists()){
                RemoteFileTask fileTask = new RemoteFileTask(fileName, rootPath,
                        ".dtn", ".dtn_info",
                        url, new DownloadResultListener(listener));
                fileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }

    }

    /**
     * Uses the same first-match search as getWeatherIcon, reading the descriptions array at the
     * matched position.
     */
    public static String getWeatherDescription(int actualId) {
        int codeIndex = -1;
        for (int i = 0; i < 73; i++) {
            if (actualId == CityNames.codes[i]) {
                codeIndex = i;
                break;
            }
        }
        if (codeIndex != -1) {
            return CityNames.descriptions[codeIndex];
        } else {
            return "No Data";
        }
    }

    public static String capitalizeWords(String description) {
        try {
            // Splitting on single spaces turns a double space or an empty input into an empty
            // word.
            String[] words = description.split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            for (String word : words) {
                // An empty word makes substring(0, 1) throw; the catch then returns the input
                // unchanged, as it also does for null. Otherwise "light rain" becomes "Light Rain
                // " with a trailing space.
                stringBuilder.append(word.substring(0, 1).toUpperCase() + word.substring(1)).append(" ");
            }
            description = stringBuilder.toString();
        } catch (Exception ex) {

        }

        return description;
    }

    public Uri getUri() {
        return uri;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }


    public static void migrateSettings(Activity activity){
        int versionCode = AppPrefs.getAppVersionCode(activity);
        // Stored codes below 13 set the version-history flag and write 13 under app_version_code,
        // so later calls skip this block as long as AppPrefs.getAppVersionCode reads that key.
        if (versionCode < 13) {
            AppPrefs.setVersionHistory(activity,true);
            activity.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE)
                    .edit().putInt("app_version_code", 13).apply();
        }
    }

    public static void downloadBanner(Context context, AdsListener listener) {

        // The loop runs once, using only folderIds[0] and mapNames[0]; raising the bound needs as
        // many entries in both arrays.
        for (int i = 0; i <1; i++) {
            String url = context.getResources().getString(R.string.pic_drive) + AppConfig.folderIds[i];
            String rootPath = AppUtils.getStorageRoot(context).getAbsolutePath();
            String fileName = AppConfig.mapNames[i] +".png";


            File pathFolder = new File(AppUtils.getStorageRoot(context), ".dtn");
            File dataFolder = new File(pathFolder,".dtn_info");
            File localFile = new File(dataFolder,fileName);
            // The check looks in the same .dtn/.dtn_info folders the task writes to, so a banner
            // already saved is not fetched again.
            if (!localFile.exists()){
                RemoteFileTask fileTask = new RemoteFileTask(fileName, rootPath,
                        ".dtn", ".dtn_info",
                        url, new ImageDownloadListener(listener));
                fileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }

    }

    /**
     * Maps "kalol2", in any case, to "Kalol" and passes other names through unchanged. cityName
     * must not be null.
     */
    public static String normalizeCity(String cityName) {
       String city = cityName;
       // The comparison ignores case, so "KALOL2" also maps to "Kalol".
       if (city.equalsIgnoreCase("kalol2")) city = "Kalol";
       return city;
    }

    public static boolean isNightTime() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Hours come from the default zone; 0 to 5 and 19 to 23 count as night, so 18:59 is day
        // and 19:00 is night.
        return (hour < 6 || hour > 18);
    }


    // True in three cases out of five.
    public static boolean randomChance() {
        boolean chance = false;
        Random r = new Random();
        // nextInt(5) yields 0 to 4; values 3 and 4 match no case and leave chance false.
        int n = r.nextInt(5);
        switch (n) {
            case 0:
            case 1:
            case 2:
                chance = true;
                break;

        }
        return chance;
    }
}
