/*
 * Loads regions and cities from a JSON file on a background thread and hands them to an
 * AreaListener. onPreExecute calls showLoading on the main thread. doInBackground reads and parses
 * the file, and onPostExecute passes the filled regions list to onAreasLoaded on the main thread.
 * Read or parse failures never reach the caller as errors; they only leave the list short or
 * empty.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonLoadTask extends AsyncTask {
    private ArrayList regions = new ArrayList<AreaTab>();
    private AreaListener listener;
    private File file;

    /**
     * The activity must implement AreaListener, or the cast throws ClassCastException.
     */
    JsonLoadTask(Activity activity, File file) {
        listener = (AreaListener) activity;
        this.file = file;
    }

    /**
     * Maps the whole file read-only and decodes it with the platform default charset; any
     * exception, such as a missing file, gives null.
     */
    private static String readFile(File file) {
        String jsonDataStr;

        try {
            FileInputStream fis = new FileInputStream(file);
            FileChannel fc = fis.getChannel();
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            jsonDataStr = Charset.defaultCharset().decode(bb).toString();
            fis.close();
        } catch (Exception ex) {
            jsonDataStr = null;
        }

        return jsonDataStr;
    }
    
    /**
     * Expects a "region" array of objects with "name", "location" {"lat","lng"} and a
     * "city_village" array of objects with "name", "other_name" and "location". A JSONException
     * stops parsing and keeps the regions added before the failing one.
     */
    private Void parseRegions() {
        String jsonDataStr = readFile(file);
        if (jsonDataStr != null) {
            try {
                JSONObject obj = new JSONObject(jsonDataStr);

                JSONArray regionsArr = obj.getJSONArray("region");
                for (int i=0; i<regionsArr.length(); i++) {
                    JSONObject regionObj = regionsArr.getJSONObject(i);
                    String regionName = regionObj.getString("name");
                    JSONObject regLocObj = regionObj.getJSONObject("location");
                    double lat = regLocObj.getDouble("lat");
                    double lng = regLocObj.getDouble("lng");
                    LatLng regionLoc = new LatLng(lat, lng);
                    JSONArray citiesArr = regionObj.getJSONArray("city_village");
                    ArrayList cityList = new ArrayList();
                    for (int j=0; j<citiesArr.length(); j++) {
                        JSONObject cityObj = citiesArr.getJSONObject(j);

                        String cityName = cityObj.getString("name");
                        String cityOtherName = cityObj.getString("other_name");
                        JSONObject cityLocObj = cityObj.getJSONObject("location");
                        LatLng cityLatLng = new LatLng(cityLocObj.getDouble("lat"), cityLocObj.getDouble("lng"));
                        City city = new City(cityName, cityOtherName, cityLatLng);
                        cityList.add(city);
                    }
                    Area area = new Area(regionName, regionLoc, cityList);
                    regions.add(new AreaTab(area));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The result travels in the regions field, which onPostExecute reads.
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return parseRegions();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        listener.onAreasLoaded(regions);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        listener.showLoading();
    }
}
