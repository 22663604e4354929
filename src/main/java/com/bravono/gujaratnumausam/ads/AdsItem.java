package com.bravono.gujaratnumausam.ads;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.imaging.LinkHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdsItem {
    private String appName;
    private String iconName;
    private String iconUrl;
    private String pack;

    // The market URL (third argument) is not kept.
    AdsItem(String str, String str2, String str3, String str4, String str5) {
        this.appName = str;
        this.pack = str2;
        this.iconUrl = str4;
        this.iconName = str5;
    }

    /**
     * Saves only on HTTP 200. Another status, a malformed URL or an I/O error all return null.
     */
    static String downloadFile(String str, String str2, String str3, String str4, String str5) {
        String str6 = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str5).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                str6 = saveStream(httpURLConnection, str, str2, str3, str4);
            }
        } catch (MalformedURLException e) {
        } catch (IOException e2) {
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return str6;
    }

    /**
     * Creates each directory with one mkdir, so the base path must already exist. An existing file
     * is overwritten.
     */
    private static String saveStream(HttpURLConnection httpURLConnection, String str, String str2, String str3, String str4) throws IOException {
        File file = new File(str2, str3);
        if (!file.exists()) {
            file.mkdir();
        }
        File file2 = new File(file, str4);
        if (!file2.exists()) {
            file2.mkdir();
        }
        File file3 = new File(file2, str);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file3);
             InputStream inputStream = httpURLConnection.getInputStream()) {
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                // A read of -1 marks end of stream. The buffer is never empty, so 0 does not occur
                // here.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        }
        return file3.getAbsolutePath();
    }

    public static void downloadConfig(Context context, AdsListener adsListener) {
        // Runs on the thread pool, so it may overlap with downloadApps. Both write into dit/info,
        // which the load tasks read.
        new RemoteFileTask("dit_ads_config_0.json", AppUtils.getStorageRoot(context).getAbsolutePath(), "dit", "info", context.getResources().getString(R.string.pic_drive) + "YOUR_CONFIG_FILE_ID", new AdsConfigCallback(adsListener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    public static void downloadApps(Context context, AdsListener adsListener, int i) {
        // The type is passed back through the callback once the file is saved.
        new RemoteFileTask("dit_ads_0.json", AppUtils.getStorageRoot(context).getAbsolutePath(), "dit", "info", context.getResources().getString(R.string.pic_drive) + "YOUR_APPS_FILE_ID", new AdsAppsCallback(adsListener, i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    // Opens the installed app, or its store page when it cannot be launched.
    public static void launchApp(Context context, String str) {
        try {
            // An uninstalled package yields a null intent, so addFlags throws into the catch.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            LinkHelper.openUrl(context, "https://play.google.com/store/apps/details?id=" + str);
        }
    }

    public static void loadApps(Context context, AdsListener adsListener) {
        // Load tasks use AsyncTask's default executor, unlike the downloads.
        new AdsLoadTask(adsListener, 147, AppUtils.getStorageRoot(context).getAbsolutePath()).execute(new Void[0]);
    }

    public static void loadVersion(Context context, AdsListener adsListener) {
        new AdsLoadTask(adsListener, 145, AppUtils.getStorageRoot(context).getAbsolutePath()).execute(new Void[0]);
    }

    public static void loadAds(Context context, AdsListener adsListener) {
        new AdsLoadTask(adsListener, 146, AppUtils.getStorageRoot(context).getAbsolutePath()).execute(new Void[0]);
    }

    public String getAppName() {
        return this.appName;
    }

    public String getPackageName() {
        return this.pack;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getIconName() {
        return this.iconName;
    }
}
