/*
 * Shows a city picker: one tab per region across the top and that region's cities in a vertical
 * list below, with a background map image and a banner ad. onCreate wires the list to an
 * AreaAdapter, attaches TabSelectListener and starts a JsonLoadTask, which calls showLoading first
 * and onAreasLoaded when parsing is done. onAreasLoaded builds the tabs and preselects the region
 * and city matching the city saved in AppPrefs. The listener and runnable classes read and replace
 * the package-visible fields regions, cities, tabLayout and cityAdapter.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.imaging.CenterLayoutManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;

public class AMstr extends AppCompatActivity implements AreaListener {

    /**
     * One AreaTab per region in tab order, so index i here matches tab i in tabLayout.
     */
    ArrayList regions = new ArrayList<>();
    /**
     * City list of the region on the selected tab; TabSelectListener swaps in a new list on each
     * selection and CityPickListener reads the tapped city from it by position.
     */
    ArrayList cities = new ArrayList<>();
    TabLayout tabLayout;
    AreaAdapter cityAdapter;
    private AdView adView;
    private ImageView bgMapImage;
    private RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_a_mstr);

        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        tabLayout = (TabLayout) findViewById(R.id.layout59);
        bgMapImage = (ImageView) findViewById(R.id.bgMapIV);

        RecyclerView cityRecyclerView = (RecyclerView) findViewById(R.id.cityRcV);
        cityAdapter = new AreaAdapter(this, cities, new CityPickListener(this));
        cityRecyclerView.setAdapter(cityAdapter);
        // 1 = vertical orientation
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, CenterLayoutManager.VERTICAL, false);
        cityRecyclerView.setLayoutManager(layoutManager);
        cityRecyclerView.setHasFixedSize(true);

        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        tabLayout.setSmoothScrollingEnabled(true);

        try {
            // The Handler is created on the main thread, so the runnable runs there one second
            // later and scrolls to whatever tab and city are selected at that moment.
            new Handler().postDelayed(new ScrollToSelectedRunnable(this, cityRecyclerView), 1000);
        } catch (Exception ignored) {
        }

        String fsRootPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            fsRootPath = getExternalFilesDir(null).getAbsolutePath();
        } else {
            fsRootPath = getFilesDir().getAbsolutePath();
        }
        // The path is built from the root chosen above plus two hidden folders; the task reports
        // back through this activity's AreaListener methods.
        new JsonLoadTask(this, new File(fsRootPath + File.separator + ".dtn" + File.separator + ".dtn_info" + File.separator + "gm_ct_dt__v4.json")).execute();

        String mapFileName = AppConfig.mapNames[0] + ".png";
        // The map image comes from AppUtils.getStorageRoot, not fsRootPath, and is set only if the
        // file exists.
        File mapFile = new File(new File((new File(AppUtils.getStorageRoot(this), ".dtn")), ".dtn_info"), mapFileName);
        if (mapFile.exists()) {
            bgMapImage.setImageBitmap(BitmapFactory.decodeFile(mapFile.getAbsolutePath()));
        }
        AppUtils.initAds(this);

        // load ad.
        adView = (AdView) findViewById(R.id.adMobAdView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Cuts a region icon from three sprite sheets of 11 equal slices. For index 14 the code uses
     * sheet 1, slice 3: on a 1100 px wide sheet that is x = 1100 / 11 * 3 = 300, width 100. A
     * slice past the sheet's edge, such as index 33, makes createBitmap throw, and ic_none is
     * returned instead.
     */
    private Bitmap getRegionIcon(int index) {
        int resId;
        int slicesPerSheet = 11;
        if (index < slicesPerSheet) {
            resId = R.drawable.active_region_0;
        } else if ((index >= slicesPerSheet) && (index < (2 * slicesPerSheet))) {
            resId = R.drawable.active_region_1;
            index = index - slicesPerSheet;
        } else {
            resId = R.drawable.active_region_2;
            index = index - (2 * slicesPerSheet);
        }
        Bitmap icon;
        try {
            Bitmap spritesheet = BitmapFactory.decodeResource(getResources(), resId, new BitmapFactory.Options());
            icon = Bitmap.createBitmap(spritesheet, spritesheet.getWidth() / slicesPerSheet * index, 0, spritesheet.getWidth() / slicesPerSheet, spritesheet.getHeight(), null, false);
        } catch (Exception ignored) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_none);
        }
        return icon;
    }

    /**
     * Runs on the main thread after parsing; areas may be partial if parsing stopped early.
     */
    @Override
    public final void onAreasLoaded(ArrayList areas) {
        // An empty result, from a missing file or nothing parsed, is replaced by 33 regions from
        // CityNames with 0,0 coordinates. CityNames must hold at least 33 regions.
        if (areas.size() == 0) {
            // Fallback cities get an empty other name and a 0,0 location, so picking one stores
            // 0,0 as the coordinates.
            for (int i=0; i<33; i++) {
                ArrayList regionCities = new ArrayList<>();
                for (int j = 0; j< CityNames.regionCityNames[i].length; j++) {
                    regionCities.add(new City(CityNames.regionCityNames[i][j], "", new LatLng(0.0d,0.0d)));
                }
                areas.add(new AreaTab(new Area(CityNames.regionNames[i], new LatLng(0.0d,0.0d), regionCities)));
            }
        }

        // Must be set before any tab is added: adding the first tab to an empty TabLayout selects
        // it, which runs TabSelectListener, and that listener indexes regions by tab position.
        regions = areas;

        for (int i=0; i<regions.size();i++) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.amstr_area_a_tab);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                ImageView iconIV = (ImageView) tabView.findViewById(R.id.imageView01);
                TextView textTV = (TextView) tabView.findViewById(R.id.textView12);

                // select image or text ...
                String appLang = AppPrefs.getAppLang(this);
                if (appLang.equalsIgnoreCase("guj")) {
                    iconIV.setImageBitmap(getRegionIcon(i));
                    iconIV.setVisibility(View.VISIBLE);
                    textTV.setVisibility(View.GONE);
                } else {
                    String text = ((AreaTab)regions.get(i)).getRegion().getName();
                    textTV.setText(text);
                    textTV.setVisibility(View.VISIBLE);
                    iconIV.setVisibility(View.GONE);
                }
            }
            tabLayout.addTab(tab);

            // Each city whose name matches the saved city, compared case-insensitively, selects
            // this tab and row j.
            for (int j=0; j<((AreaTab)regions.get(i)).getRegion().getCities().size();j++) {
                if (((City) ((AreaTab) regions.get(i)).getRegion().getCities().get(j)).getName().equalsIgnoreCase(AppPrefs.getCity(this))) {
                    // select the city
                    cityAdapter.setSelectedPosition(j);
                    cityAdapter.setItems(cities, i, i);

                    // select the tab
                    TabLayout.Tab matchingTab = tabLayout.getTabAt(i);
                    if (matchingTab != null) {
                        // Selecting runs TabSelectListener, which loads this region's cities into
                        // the adapter, so the row is set again afterwards.
                        matchingTab.select();
                    }

                    // select again the city
                    cityAdapter.setSelectedPosition(j);
                    cityAdapter.setItems(cities, i, i);
                }
            }
        }       // for all regions...

        // Posted so the refresh runs after this method returns, once all tabs and selections are
        // in place.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new NotifyAdapterRunnable(this));

        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called by JsonLoadTask before parsing; onAreasLoaded hides the progress layout again.
     */
    @Override
    public final void showLoading() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
