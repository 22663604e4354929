/*
 * Activity that shows the saved city on a map, along with a banner ad. onCreate requests the map
 * from the fragment with id map. Once the map is ready, onMapReady switches it to hybrid view and
 * sets four UI options. It then drops a marker titled with the saved city at the saved coordinates
 * and zooms to level 7. Any error in either step is swallowed, which leaves the map blank or only
 * partly set up.
 */
package com.bravono.gujaratnumausam.h_cm;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CM extends AppCompatActivity implements
        View.OnClickListener, OnMapReadyCallback {

    private AdView adView;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        try {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            googleMap.getUiSettings().a(true);
            googleMap.getUiSettings().d(false);
            googleMap.getUiSettings().b(true);
            googleMap.getUiSettings().c(true);
            // Index 0 is used as latitude and index 1 as longitude, matching the argument order of
            // the LatLng constructor.
            double[] coordinates = AppPrefs.getCoordinates(this);
            LatLng latLng = new LatLng(coordinates[0], coordinates[1]);
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(AppPrefs.getCity(this)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_c_m);
        // getMapAsync calls onMapReady back on this activity, which is why the activity implements
        // OnMapReadyCallback.
        try {
            ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        } catch (Exception ignored) {
        }
        // Ads are initialised before the banner makes its first request.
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
