/*
 * Activity that shows the multi-day forecast for the saved city. On create it themes the
 * background and connects a ForecastAdapter to the RecyclerView. If the database holds a cached
 * forecast JSON for that city, it hands that JSON to ForecastLoadTask. The parsed list comes back
 * through onForecastsLoaded on the main thread, where dates are rewritten and the adapter is
 * refilled. It also picks a Celsius unit image by text size and loads a banner ad, which is
 * destroyed with the activity.
 */
package com.bravono.gujaratnumausam.forecast;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.ResourceIds;
import com.bravono.gujaratnumausam.database.WeatherDbHelper;
import com.bravono.gujaratnumausam.h_aalekh.Aalekh;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FC extends AppCompatActivity implements
        View.OnClickListener, ForecastListener {

    private ImageView unitImage;
    private ForecastAdapter adapter;
    /**
     * Shared by reference with the adapter, which refills this same list in setItems.
     */
    private ArrayList forecasts = new ArrayList();
    private AdView adView;
    private RelativeLayout rootLayout;

    @Override
    public final void onForecastsLoaded(ArrayList forecastList) {

        if (forecastList != null && forecastList.size() > 0) {

            // Dates arrive from the parser as yyyy-MM-dd HH:mm:ss and are rewritten in place to
            // dd-MM-yyyy, the pattern the adapter uses to work out the day. An entry that fails to
            // parse keeps its original string.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            for (int a = 0; a < forecastList.size(); a++) {
                try {
                    Date date = input.parse(((Forecast) forecastList.get(a)).getDate());
                    ((Forecast) forecastList.get(a)).setDate(output.format(date));
                } catch (ParseException ignored) {
                }
            }

            adapter.setItems(forecastList);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action1:
                startActivity(new Intent(this, Aalekh.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fc);

        unitImage = (ImageView) findViewById(R.id.tUnit);

        rootLayout = (RelativeLayout) findViewById(R.id.forecast_root);

        //Find RecyclerView
        RecyclerView rc = (RecyclerView) findViewById(R.id.aagahiRcV);
        // ForecastParser is passed only as the adapter's ItemClickCallback.
        adapter = new ForecastAdapter(this, forecasts, new ForecastParser(this));
        rc.setAdapter(adapter);
        rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rc.setHasFixedSize(true);

        WeatherDbHelper weatherDbHelper = new WeatherDbHelper(this);

        // The background colour is looked up by using the saved theme number as an index into
        // ResourceIds.resourceIds.
        rootLayout.setBackgroundColor(ContextCompat.getColor(this,
                ResourceIds.resourceIds[AppPrefs.getThemeNumber(this)]));
        rootLayout.invalidate();

        String cachedForecast =
                weatherDbHelper.getForecastByCity(AppPrefs.getCity(this));
        // With no cached forecast for the city, nothing is loaded and the list stays empty.
        if (cachedForecast != null) {
            new ForecastLoadTask(this).execute(new String[]{cachedForecast});
        }
        try {
            // Text sizes 0, 1 and 2 pick the small, medium and large unit image. Any other value
            // leaves the image unset, and an exception falls back to medium.
            switch (AppPrefs.getAksharSize(this)) {
                case 0:
                    unitImage.setImageResource(R.drawable.s_celcius);
                    break;
                case 1:
                    unitImage.setImageResource(R.drawable.m_celcius);
                    break;
                case 2:
                    unitImage.setImageResource(R.drawable.l_celcius);
                    break;
            }
        } catch (Exception e) {
            try {
                unitImage.setImageResource(R.drawable.m_celcius);
            } catch (Exception ignored) {
            }
        }
        AppUtils.initAds(this);
        adView = (AdView) findViewById(R.id.adMobAdView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        try {
            if (adView != null)
                adView.destroy();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
