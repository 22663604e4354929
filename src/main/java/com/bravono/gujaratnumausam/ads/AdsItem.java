/*
 * Holds one advertised app and hosts the static helpers of the ads feature. downloadConfig and
 * downloadApps start RemoteFileTask downloads into dit/info under the storage root. The background
 * task calls downloadFile, which uses saveStream to write the body. loadVersion, loadAds and
 * loadApps start AdsLoadTask reads of those saved files, each tagged with a type code. launchApp
 * opens an app or its store page.
 */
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
    private String packageName;

    // The market URL is not kept.
    AdsItem(String appName, String packageName, String marketUrl, String iconUrl, String iconName) {
        this.appName = appName;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.iconName = iconName;
    }

    /**
     * Blocking HTTP GET, run from RemoteFileTask's background step. It returns the saved file's
     * absolute path, or null for a non-200 response, a malformed URL or an I/O error. A connection
     * that was opened is always disconnected.
     */
    static String downloadFile(String fileName, String path, String directory, String subDirectory, String url) {
        String savedPath = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                savedPath = saveStream(httpURLConnection, fileName, path, directory, subDirectory);
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return savedPath;
    }

    private static String saveStream(HttpURLConnection httpURLConnection, String fileName, String path, String directory, String subDirectory) throws IOException {
        // mkdir creates a single level only, so the directory named by path must already exist. If
        // a directory cannot be made, FileOutputStream fails and the download yields null.
        File dir = new File(path, directory);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File subDir = new File(dir, subDirectory);
        if (!subDir.exists()) {
            subDir.mkdir();
        }
        File file = new File(subDir, fileName);
        // Any existing file of the same name is overwritten. Both streams are closed by
        // try-with-resources.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             InputStream inputStream = httpURLConnection.getInputStream()) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, which ends the copy.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }

    public static void downloadConfig(Context context, AdsListener adsListener) {
        // Saves as dit_ads_config_0.json in dit/info, the file readVersion in AdsLoadTask reads.
        // The URL is the pic_drive string resource followed by a file id. The thread pool lets it
        // run alongside other tasks.
        new RemoteFileTask("dit_ads_config_0.json", AppUtils.getStorageRoot(context).getAbsolutePath(), "dit", "info", context.getResources().getString(R.string.pic_drive) + "YOUR_CONFIG_FILE_ID", new AdsConfigCallback(adsListener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void downloadApps(Context context, AdsListener adsListener, int version) {
        // The version is passed back through the callback once the file is saved.
        new RemoteFileTask("dit_ads_0.json", AppUtils.getStorageRoot(context).getAbsolutePath(), "dit", "info", context.getResources().getString(R.string.pic_drive) + "YOUR_APPS_FILE_ID", new AdsAppsCallback(adsListener, version)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Opens the installed app, or its store page when it cannot be launched.
    public static void launchApp(Context context, String packageName) {
        try {
            // The launch intent is null when the package has no launchable activity. addFlags then
            // throws, and the catch opens the store page instead.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // NEW_TASK lets a non-Activity context start the activity.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            LinkHelper.openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void loadApps(Context context, AdsListener adsListener) {
        // Each load uses a type code, 147 here, that comes back with the result in onTaskResult.
        new AdsLoadTask(adsListener, 147, AppUtils.getStorageRoot(context).getAbsolutePath()).execute();
    }

    public static void loadVersion(Context context, AdsListener adsListener) {
        // Type 145 returns the config version as an Integer, or -1.
        new AdsLoadTask(adsListener, 145, AppUtils.getStorageRoot(context).getAbsolutePath()).execute();
    }

    public static void loadAds(Context context, AdsListener adsListener) {
        // Type 146 returns the same app list as 147, under a different code.
        new AdsLoadTask(adsListener, 146, AppUtils.getStorageRoot(context).getAbsolutePath()).execute();
    }

    public String getAppName() {
        return this.appName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getIconName() {
        return this.iconName;
    }
}
