/*
 * Shows the English forecast list for the saved city. onCreate builds a vertical RecyclerView
 * around an EnglishForecastAdapter that starts with the empty items list, and tints the root with
 * the theme colour. It then reads the stored forecast text for the city from WeatherDbHelper and,
 * if there is one, runs ForecastLoadTask with this activity, which is its ForecastListener.
 * onForecastsLoaded rewrites each forecast's date to day-month-year in place and gives the list to
 * the adapter. The banner ad is loaded at the end of onCreate and destroyed in onDestroy.
 */
package com.bravono.gujaratnumausam.h_f.en;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.ResourceIds;
import com.bravono.gujaratnumausam.database.WeatherDbHelper;
import com.bravono.gujaratnumausam.h_aalekh.Aalekh;
import com.bravono.gujaratnumausam.forecast.EnglishForecastAdapter;
import com.bravono.gujaratnumausam.forecast.Forecast;
import com.bravono.gujaratnumausam.forecast.ForecastListener;
import com.bravono.gujaratnumausam.forecast.ForecastLoadTask;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FC_EN extends AppCompatActivity implements View.OnClickListener, ForecastListener {
    private RelativeLayout forecastRoot;
    private EnglishForecastAdapter adapter;
    private ArrayList items = new ArrayList();
    private AdView adView;

    @Override
    public final void onForecastsLoaded(ArrayList forecasts) {
        // A null or empty list returns without touching the adapter, so whatever it shows, at
        // first nothing, stays.
        if (forecasts != null && forecasts.size() > 0) {
            // The stored text has date and time down to seconds; the display form keeps only
            // day-month-year and drops the time.
            SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Rewrite each forecast date into the short display format
            for(int i=0; i<forecasts.size(); i++) {
                Date date;
                try {
                    // A date that fails to parse lands in the empty catch, so that entry keeps its
                    // original text while the rest are still converted.
                    date = storedFormat.parse(((Forecast) forecasts.get(i)).getDate());
                    ((Forecast) forecasts.get(i)).setDate(displayFormat.format(date));
                } catch (ParseException e) {
                }
            }
            // The adapter gets the same Forecast objects whose dates were just changed, not
            // copies.
            adapter.setItems(forecasts);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back and action1 ids act: back finishes this screen and action1 opens Aalekh on
        // top of it; any other view is ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.action1:
                startActivity(new Intent(this, Aalekh.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fc_en);
        forecastRoot = (RelativeLayout) findViewById(R.id.forecast_root);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.aagahiRcV);
        // The ForecastEnListener passed here has no methods of its own and keeps no reference to
        // the activity.
        this.adapter = new EnglishForecastAdapter(this, this.items, new ForecastEnListener(this));
        recyclerView.setAdapter(this.adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        WeatherDbHelper weatherDbHelper = new WeatherDbHelper(this);
        // The theme number from AppPrefs must be a valid index into ResourceIds.resourceIds, which
        // holds colour resource ids.
        forecastRoot.setBackgroundColor(ContextCompat.getColor(this,
                ResourceIds.resourceIds[AppPrefs.getThemeNumber(this)]));
        forecastRoot.invalidate();
        String data = weatherDbHelper.getForecastByCity(AppPrefs.getCity(this));
        // Null means nothing is stored for the city; the list then stays empty and no task runs.
        if (data != null) {
            new ForecastLoadTask(this).execute(new String[]{data});
        }
        // Ads are set up before the banner's first request is made on the next lines.
        AppUtils.initAds(this);
        adView = (AdView) findViewById(R.id.adMobAdView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        // Any exception from destroying the banner is swallowed, so super.onDestroy always runs.
        try {
            if(adView != null)
                adView.destroy();
        } catch (Exception e) {}
        super.onDestroy();
    }
}
