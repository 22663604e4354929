/*
 * Reads the ad JSON files saved by AdsItem's downloads on a background thread. The type code given
 * at construction picks the reader: 145 reads the config version, and 146 or 147 read the app
 * list. The result goes to the listener's onTaskResult on the main thread, together with the same
 * type code. Neither reader throws; failures become -1 or a possibly short list.
 */
package com.bravono.gujaratnumausam.ads;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdsLoadTask extends AsyncTask {
    private AdsListener listener;
    private String path;
    private int type;

    AdsLoadTask(AdsListener adsListener, int type, String path) {
        this.type = type;
        this.listener = adsListener;
        this.path = path;
    }

    /**
     * The file must hold a JSON object with an integer "version". A missing file, bad JSON or a
     * missing key all return -1.
     */
    private int readVersion() {
        try {
            File file = new File(new File(new File(this.path, "dit"), "info"), "dit_ads_config_0.json");
            FileInputStream fileInputStream = new FileInputStream(file);
            FileChannel channel = fileInputStream.getChannel();
            // Maps the whole file read-only and decodes it with the platform default charset.
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            String json = Charset.defaultCharset().decode(buffer).toString();
            fileInputStream.close();
            return new JSONObject(json).getInt("version");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Expects {"apps":[...]} where each entry has app_name, package, market_url, icon_url and
     * icon_name. A missing key stops parsing, and the entries read so far are returned. For
     * example, if the third entry lacks icon_name, the list holds two items.
     */
    private ArrayList readAds() {
        ArrayList ads = new ArrayList();
        try {
            File file = new File(new File(new File(this.path, "dit"), "info"), "dit_ads_0.json");
            FileInputStream fileInputStream = new FileInputStream(file);
            FileChannel channel = fileInputStream.getChannel();
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            String json = Charset.defaultCharset().decode(buffer).toString();
            fileInputStream.close();
            JSONObject root = new JSONObject(json);
            JSONArray apps = root.getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                ads.add(new AdsItem(app.getString("app_name"), app.getString("package"), app.getString("market_url"), app.getString("icon_url"), app.getString("icon_name")));
            }
            return ads;
        } catch (Exception e) {
            return ads;
        }
    }

    // 145 reads the config version; 146 and 147 read the app list.
    @Override
    protected final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 145:
                return readVersion();
            case 146:
                return readAds();
            case 147:
                return readAds();
            // An unknown type code yields null.
            default:
                return null;
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Passing the type lets one listener tell the result kinds apart: an Integer for 145, an
        // ArrayList of AdsItem for 146 and 147.
        this.listener.onTaskResult(this.type, obj);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
