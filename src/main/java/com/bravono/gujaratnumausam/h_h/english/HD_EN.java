/*
 * Drives the home weather screen for one saved city: current readings, a forecast preview panel, a
 * map marker, a slider menu and several ad panels. Live data flows from refreshWeather through
 * connectivity checks to onData, which stores the raw text with WeatherDbHelper, reads it back and
 * hands it to WeatherParseTask; onResult then draws the values the parser leaves in static
 * AppUtils fields and posts a notification. Forecast text takes a parallel path through
 * onWeatherLoaded, ForecastLoadTask and onForecastsLoaded. Ad lists arrive through onTaskResult
 * codes 145, 146 and 147. The fields weatherState, fetchOnline, animating and pendingScreen carry
 * state between these callbacks.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.ads.AdsAdapter;
import com.bravono.gujaratnumausam.ads.AdsItem;
import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.RemoteFileTask;
import com.bravono.gujaratnumausam.data.AppPromotions;
import com.bravono.gujaratnumausam.data.ResourceIds;
import com.bravono.gujaratnumausam.database.WeatherDbHelper;
import com.bravono.gujaratnumausam.h_a.Abt;
import com.bravono.gujaratnumausam.h_a.VrAct;
import com.bravono.gujaratnumausam.areamaster.AMstr;
import com.bravono.gujaratnumausam.forecast.Forecast;
import com.bravono.gujaratnumausam.forecast.ForecastListener;
import com.bravono.gujaratnumausam.forecast.ForecastLoadTask;
import com.bravono.gujaratnumausam.forecast.WeatherListener;
import com.bravono.gujaratnumausam.h_aalekh.Aalekh;
import com.bravono.gujaratnumausam.h_f.en.FC_EN;
import com.bravono.gujaratnumausam.home.WeatherParseTask;
import com.bravono.gujaratnumausam.home.FetchCallback;
import com.bravono.gujaratnumausam.home.FetchTask;
import com.bravono.gujaratnumausam.home.ResultCallback;
import com.bravono.gujaratnumausam.h_h.nav.NavAdapter;
import com.bravono.gujaratnumausam.h_h.nav.NavItem;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.h_prefs.ThemeChangeListener;
import com.bravono.gujaratnumausam.h_prefs.SplashActivity;
import com.bravono.gujaratnumausam.h_prefs.EnglishSettingsActivity;
import com.bravono.gujaratnumausam.tutorial.TtAct;
import com.bravono.gujaratnumausam.imaging.HostCheckTask;
import com.bravono.gujaratnumausam.imaging.LinkHelper;
import com.bravono.gujaratnumausam.imaging.NetworkUtils;
import com.bravono.gujaratnumausam.imaging.WeatherIcons;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * The activity implements every listener it needs and passes itself as the callback, for example
 * to WeatherParseTask, ForecastLoadTask, AdsItem loaders and MapFragment.getMapAsync, so results
 * from those tasks come back into the methods below.
 */
public class HD_EN extends Activity implements View.OnClickListener, Animation.AnimationListener, AdsListener, ForecastListener, WeatherListener, ResultCallback, FetchCallback, ThemeChangeListener, OnMapReadyCallback {
  
  /**
   * Created in onCreate; onData still checks it for null and falls back to clearing the screen
   * when it is missing.
   */
  WeatherDbHelper dbHelper;
  DrawerLayout drawerLayout;
  RelativeLayout aagahiContainer;
  
  /**
   * Stays at its default 0 until onActivityResult sets it to 124 after a city change; clearWeather
   * and the no-data message only act while it is 124.
   */
  int weatherState;
  private TextView cityTextView;
  
  /**
   * Static, so one value is shared by every instance of this activity; it holds 444, 445 or 446
   * between showAdAndOpen and openPendingScreen, which takes no argument and reads it here.
   */
  private static int pendingScreen;
  private Animation blinkAnimation;
  private TextView tempTextView, tempUnitTextView;
  private TextView pressureTextView;
  private TextView windSpeedTextView;
  private TextView humidityTextView;
  private RelativeLayout progressLayout;
  private ImageView pressureImage;
  private ImageView windImage;
  private ImageView humidityImage;
  private ImageView sunriseImage;
  private ImageView sunsetImage;
  private TextView conditionDescTextView;
  TextView dataUpdatesTextView;
  private TextView noDataTextView;
  private AnimationDrawable pressureAnimation;
  private AnimationDrawable windAnimation;
  private AnimationDrawable humidityAnimation;
  private AnimationDrawable sunriseAnimation;
  private AnimationDrawable sunsetAnimation;
  /**
   * Read by updateAnimations; set true after a successful parse and false while loading or
   * clearing, so the gauges only move while real readings are shown.
   */
  private boolean animating;
  /**
   * Holds only the parse started from onData, so onBackPressed can cancel it; parses started from
   * refreshWeather's cached path are not stored here.
   */
  private WeatherParseTask parseTask = null;
  
  private AdView adView;
  InterstitialAd interstitialAd;
  private ListView sliderMenuList;
  private NavAdapter navAdapter;
  private RelativeLayout homeRoot;
  
  /**
   * Replaced as a whole in onTaskResult, never appended to; its size decides whether the ads
   * dialog can be shown at all.
   */
  ArrayList adsItems = new ArrayList<>();
  ArrayList navItems = new ArrayList<>();
  
  FetchTask fetchTask = null;
  
  private TextView sunriseTextView, sunsetTextView;
  
  /**
   * Cleared only in onActivityResult after a new city is chosen; refreshWeather reads it when
   * offline.
   */
  boolean fetchOnline = true;
  private ImageView weatherConditionImage;
  
  private ImageView aagahiTitleImage;
  private ImageView vadhuAagahiImage;
  private TextView aagahiDateTextView;
  private ImageView aagahiWeatherIcon;
  private TextView aagahiWeatherDesc;
  
  /**
   * Null until onMapReady runs, which happens asynchronously after onCreate, so onActivityResult
   * must check it before moving the camera.
   */
  private GoogleMap googleMap;
  
  // handles a click on a slider menu item
  void onNavItemSelected(int position) {
    // Guards an empty menu list; position must still be a valid index, which holds because the
    // adapter is built from this same list.
    if (navItems.size() > 0) {
      String title = ((NavItem) navItems.get(position)).getTitle();
      // Items are matched by comparing their titles to the same string resources used to build the
      // list in onCreate, so reordering the menu keeps working but a title must match one of these
      // resources to do anything.
      if (title.equalsIgnoreCase(getResources().getString(R.string.appbox))) {
        showAdsDialog(false);
      } else if (title.equalsIgnoreCase(getResources().getString(R.string.settings))) {
        startActivity(new Intent(this, EnglishSettingsActivity.class));
      } else if (title.equalsIgnoreCase(getResources().getString(R.string.theme))) {
        drawerLayout.closeDrawer(Gravity.START);
        WeatherUtils.showThemeDialog(this);
      } else if (title.equalsIgnoreCase(getResources().getString(R.string.share))) {
        // dataUpdatesTextView is GONE when no successful reading is on screen (clearWeather hides
        // it, onResult shows it), so sharing then sends no city or temperature.
        if (dataUpdatesTextView.getVisibility() == View.GONE) {
          AppUtils.shareReading(this, null, null);
        } else {
          // The stored temperature is treated as kelvin: for 300.0 the code computes 300.0 -
          // 273.15 = 26.85, which Math.round turns into 27.
          AppUtils.shareReading(this, WeatherUtils.normalizeCity(AppPrefs.getCity(this)),
            String.valueOf(Math.round(AppUtils.temperature - 273.15)));
        }
      } else if (title.equalsIgnoreCase(getResources().getString(R.string.help))) {
        // The tutorial flag is set before the screen opens, so opening it from the menu marks it
        // as shown.
        AppPrefs.setTutorialShown(this, true);
        startActivity(new Intent(this, TtAct.class));
      } else if (title.equalsIgnoreCase(getResources().getString(R.string.web_help))) {
        LinkHelper.openUrl(this, "http://help.example/p/version3.html");
      } else if (title.equalsIgnoreCase(getResources().getString(R.string.about))) {
        drawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, Abt.class));
      }
    }
  }
  
  @Override
  public final void onConfigReady() {
    // Passes this activity as the listener, so the version result comes back through this
    // activity's callbacks.
    AdsItem.loadVersion(this, this);
  }
  
  @Override
  public final void onAppsReady(int version) {
    // The saved list is loaded before the new version is stored.
    AdsItem.loadApps(this, this);
    AppPrefs.setAdsVersion(this, version);
  }
  
  @Override
  public final void onTaskResult(int what, Object obj) {
    ArrayList arrayList;
    // -1 is the "not found" marker for this app's own entry in both list branches below.
    int selfIndex = -1;
    // what 145 carries the remote ads version. -1 or a version above the stored one downloads the
    // apps list. An equal or lower version loads the saved list. A null obj is ignored.
    if (what == 145) {
      if (obj != null) {
        int remoteVersion = (Integer) obj;
        if (remoteVersion == -1) {
          AdsItem.downloadApps(this, this, remoteVersion);
        } else {
          if (remoteVersion > AppPrefs.getAdsVersion(this)) {
            AdsItem.downloadApps(this, this, remoteVersion);
          } else {
            AdsItem.loadAds(this, this);
          }
        }
      }
      
    } else if (what == 146) {
      if (obj != null) {
        try {
          arrayList = (ArrayList) obj;
          if (arrayList.size() != 0) {
            for (int index = 0; index < arrayList.size(); index++) {
              // The loop runs to the end without stopping, so with several matching entries the
              // last one wins; for a list [A, self, B] selfIndex ends at 1 and only that entry is
              // removed.
              selfIndex = ((AdsItem) arrayList.get(index)).getPackageName().equalsIgnoreCase("com.bravono.gujaratnumausam") ? index : selfIndex;
            }
            if (selfIndex != -1) {
              arrayList.remove(selfIndex);
            }
            // Shuffling gives a new order on every load; an empty list skips all of this and keeps
            // the previous adsItems.
            Collections.shuffle(arrayList);
            adsItems = arrayList;
          }
        } catch (Exception x) {
        
        }
      }
      
    } else if (what == 147 && obj != null) {
      try {
        arrayList = (ArrayList) obj;
        if (arrayList.size() != 0) {
          // Unlike the branch above, this loop stops at the first match; when nothing matches it
          // ends at size, which the next check turns back into -1.
          for (selfIndex = 0; selfIndex < arrayList.size(); selfIndex++) {
            if (((AdsItem) arrayList.get(selfIndex)).getPackageName().equalsIgnoreCase("com.bravono.gujaratnumausam")) {
              break;
            }
          }
          if (selfIndex >= arrayList.size()) {
            selfIndex = -1;
          }
          if (selfIndex != -1) {
            arrayList.remove(selfIndex);
          }
          Collections.shuffle(arrayList);
          adsItems = arrayList;
        }
        // Runs over arrayList even when it is empty, in which case no download starts; each icon
        // URL is the pic_drive string resource followed by the item's own icon path.
        for (selfIndex = 0; selfIndex < arrayList.size(); selfIndex++) {
          String iconUrl = getResources().getString(R.string.pic_drive) + ((AdsItem) arrayList.get(selfIndex)).getIconUrl();
          String rootPath = AppUtils.getStorageRoot(this).getAbsolutePath();
          // Each icon is fetched on the thread pool so the downloads run in parallel; NoOpListener
          // is passed as the listener.
          new RemoteFileTask(((AdsItem) arrayList.get(selfIndex)).getIconName(), rootPath, "dit", "icons", iconUrl, new NoOpListener(this))
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
      } catch (Exception x) {
      
      }
      
    }
  }
  
  // google map callback
  @Override
  public final void onMapReady(GoogleMap gmap) {
    // The field is set before the setup calls so the map is kept even if one of them throws.
    googleMap = gmap;
    try {
      gmap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
      gmap.getUiSettings().a(false);
      gmap.getUiSettings().d(false);
      gmap.getUiSettings().b(false);
      gmap.getUiSettings().c(false);
      // set initial camera location
      double[] coordinates = AppPrefs.getCoordinates(this);
      // The saved coordinates are used as they are here; the zero-latitude fallback exists only in
      // onActivityResult.
      LatLng cameraLatLng = new LatLng(coordinates[0], coordinates[1]);
      // Minimum zoom 7 keeps the user from zooming out past that level.
      gmap.setMinZoomPreference(7.0F);
      gmap.addMarker(new MarkerOptions().position(cameraLatLng));
      gmap.moveCamera(CameraUpdateFactory.newLatLng(cameraLatLng));
    } catch (Exception x) {
    
    }
    // googleMap was just assigned from gmap, so this only fails when the callback delivered null.
    if (googleMap != null) {
      googleMap.setOnMapClickListener(new MapClickListener(this));
    }
  }
  
  @Override
  public final void onFileDownloaded(String fileName) {
    // Only file names containing "home_nav_list_" trigger a list refresh. Others are ignored.
    if (fileName.contains("home_nav_list_") && navAdapter != null) {
      // navAdapter is created in onCreate, so a download that finishes before that is not
      // reflected.
      navAdapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public final void onForecastsLoaded(ArrayList forecasts) {
    if (forecasts != null) {
      if (forecasts.size() > 0) {
        // Only the first forecast is shown; its date string must match the stored pattern below or
        // parse throws.
        String dataDate = ((Forecast) forecasts.get(0)).getDate();
        SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
          Date parsedDate = storedFormat.parse(dataDate);
          // Reformats the stored timestamp to a day-month-year date without the time part.
          aagahiDateTextView.setText(formatter.format(parsedDate));
          aagahiWeatherIcon.setImageResource(WeatherIcons.getIcon(((Forecast) forecasts.get(0)).getId(), true));
          aagahiWeatherDesc.setText(WeatherUtils.capitalizeWords(WeatherUtils.getWeatherDescription(((Forecast) forecasts.get(0)).getId())));
          // Alpha doubles as the panel's enabled flag: onClick only opens the forecast screens
          // when alpha is not 0.5, so 1 here turns them on.
          aagahiContainer.setAlpha(1f);
        } catch (Exception x) {
        }
      } else {
        // Empty or null results grey out the panel and disable its clicks through the same alpha
        // check.
        aagahiContainer.setAlpha(0.5f);
      }
    } else {
      aagahiContainer.setAlpha(0.5f);
    }
  }
  
  @Override
  public final void onResult(boolean parsed) {
    // Loading is hidden first whatever the outcome, which also unlocks the drawer.
    hideLoading();
    if (parsed) {
      animating = true;
      updateAnimations();
      noDataTextView.setVisibility(View.GONE);
      // A condition that maps to the ic_none icon gets a blank description and no blink.
      if (WeatherUtils.getWeatherIcon(AppUtils.conditionId) == R.drawable.ic_none) {
        conditionDescTextView.setText("");
      } else {
        conditionDescTextView.setText(WeatherUtils.capitalizeWords(WeatherUtils.getWeatherDescription(AppUtils.conditionId)));
        conditionDescTextView.startAnimation(blinkAnimation);
      }
      weatherConditionImage.setImageResource(WeatherIcons.getIcon(AppUtils.conditionId, false));
      updateTemperature(true);
      updatePressure(true);
      updateWindSpeed(true);
      updateHumidity(true);
      updateSunTimes(true);
      // The timestamp is the device's clock when parsing finished, not a time taken from the data.
      String updateText = getResources().getString(R.string.last_data_updates) + " " + new SimpleDateFormat("MMM dd, yyyy  hh:mm:ss aa", Locale.getDefault()).format(Calendar.getInstance().getTime());
      dataUpdatesTextView.setText(updateText);
      dataUpdatesTextView.setVisibility(View.VISIBLE);
      updateTextColor();
      
      // try to show notification
      int remoteViewResourceId = R.layout.ntf_hd_en;
      // The night layout is chosen only from WeatherUtils.isNightTime at the moment of the update.
      if (WeatherUtils.isNightTime()) {
        remoteViewResourceId = R.layout.ntf_hd_n_en;
      }
      try {
        // Tapping the notification opens SplashActivity rather than this screen directly.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
        RemoteViews contentView = new RemoteViews(getPackageName(), remoteViewResourceId);
        contentView.setTextViewText(R.id.notify_city_name, WeatherUtils.normalizeCity(AppPrefs.getCity(this)));
        contentView.setTextViewText(R.id.notify_weather_desc, WeatherUtils.capitalizeWords(WeatherUtils.getWeatherDescription(AppUtils.conditionId)));
        contentView.setImageViewResource(R.id.notify_weather_ico, WeatherIcons.getIcon(AppUtils.conditionId, false));
        contentView.setTextViewText(R.id.notify_tempt, String.valueOf(WeatherUtils.toCelsius(AppUtils.temperature)));
        NotificationCompat.Builder mBuilder =
          new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setSmallIcon(WeatherIcons.getIcon(AppUtils.conditionId, false));
        mBuilder.setContent(contentView);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
          // The fixed id 1 makes every new result replace the earlier notification instead of
          // adding another.
          notificationManager.notify(1, mBuilder.build());
        }
      } catch (Exception x) {
      }
      
    } else {
      // A failed parse only shows the no-data text after a city change; otherwise the previous
      // screen stays.
      if (weatherState == 124) {
        showNoData(true);
      }
    }
  }
  
  private void updateTextColor() {
    // Theme 0 gets black text and every other theme white, matching the background set from
    // ResourceIds.
    if (AppPrefs.getThemeNumber(this) == 0) {
      dataUpdatesTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
    } else {
      dataUpdatesTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
  }
  
  public final void refreshWeather() {
    if (NetworkUtils.isConnected(this)) {
      // Online path: the spinner appears and the gauges stop, then HostCheckTask reports through
      // InternetResultListener, which carries the request on.
      showLoading();
      animating = false;
      updateAnimations();
      new HostCheckTask(new InternetResultListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      // Offline path ends loading immediately so the drawer is not left locked.
      hideLoading();
      String lastData = null;
      // fetchOnline stays true until the first city change. Until then the cached row for the
      // saved city is replayed through WeatherParseTask. A null row leaves the screen as it is.
      if (fetchOnline) {
        lastData = dbHelper.getMausamByCity(AppPrefs.getCity(this));
        if (lastData != null) {
          new WeatherParseTask(this).execute(lastData);
        }
      } else {
        clearWeather();
      }
      // The toast is shown on every offline refresh, whether or not cached data was replayed.
      Toast.makeText(this, getResources().getString(R.string.internet_is_required), Toast.LENGTH_LONG).show();
    }
  }
  
  @Override
  public final void onData(String data) {
    if (dbHelper != null) {
      // Only a successful save re-reads the data. When saveMausam returns false, nothing is shown
      // and the progress layer is hidden.
      if (dbHelper.saveMausam(AppPrefs.getCity(this), data)) {
        // After the save the text is read back through getLastMausam, not by city, and it is that
        // copy which gets parsed.
        String lastData = dbHelper.getLastMausam();
        if (lastData != null) {
          // Kept in the field so onBackPressed can cancel this parse while the spinner is up.
          parseTask = new WeatherParseTask(this);
          parseTask.execute(lastData);
        } else {
          if (weatherState == 124) {
            showNoData(true);
          }
          hideLoading();
        }
      } else {
        hideLoading();
      }
    } else {
      hideLoading();
      if (weatherState == 124) {
        showNoData(true);
      }
      // Without a database helper nothing can be stored, so the screen is cleared; clearWeather
      // itself only acts while weatherState is 124.
      clearWeather();
    }
  }
  
  @Override
  public final void onWeatherLoaded(String data) {
    // Null forecast text is ignored and the preview panel keeps its current state.
    if (data != null) {
      if (dbHelper != null) {
        // The forecast is saved first and then read back by the saved city, so ForecastLoadTask
        // always parses the stored copy; a failed save or missing row leaves the panel unchanged.
        if (dbHelper.saveForecast(AppPrefs.getCity(this), data)) {
          // try to fetch
          String forecastData = dbHelper.getForecastByCity(AppPrefs.getCity(this));
          if (forecastData != null) {
            new ForecastLoadTask(this).execute(new String[]{forecastData});
          }
        }
      }
    }
  }
  
  @Override
  public final void onLoadingStarted() {
    showLoading();
  }
  
  private void showLoading() {
    // lock drawer
    if (drawerLayout != null) {
      // The drawer is locked closed while loading so the menu cannot be used mid-fetch;
      // hideLoading is the only place that unlocks it.
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    // Visibility is only changed when it differs, so repeated calls are harmless.
    if (progressLayout.getVisibility() != View.VISIBLE) {
      progressLayout.setVisibility(View.VISIBLE);
    }
  }
  
  final void hideLoading() {
    if (progressLayout.getVisibility() == View.VISIBLE) {
      progressLayout.setVisibility(View.GONE);
    }
    // unlock drawer
    if (drawerLayout != null) {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
  }
  
  protected final void clearWeather() {
    // Does nothing unless weatherState is 124, so before any city change the current readings are
    // never wiped.
    if (weatherState == 124) {
      // animating must be false before updateAnimations so the gauges stop along with the cleared
      // values.
      animating = false;
      updateAnimations();
      updateTemperature(false);
      updatePressure(false);
      updateWindSpeed(false);
      updateHumidity(false);
      updateSunTimes(false);
      conditionDescTextView.setText("");
      dataUpdatesTextView.setText("");
      dataUpdatesTextView.setVisibility(View.GONE);
      weatherConditionImage.setImageResource(R.drawable.weather_condition_none);
      
      // Greying the panel also disables the two forecast buttons, which test for this exact alpha.
      aagahiContainer.setAlpha(0.5f);
    }
  }
  
  private void showNoData(boolean hasData) {
    noDataTextView.setVisibility(View.VISIBLE);
  }
  
  private void updateAnimations() {
    // Animations are only touched while the window has focus; onWindowFocusChanged calls this
    // again, so the current animating value is applied once focus returns.
    if (hasWindowFocus()) {
      // Each drawable may be null when its view's background is not an AnimationDrawable, so each
      // is checked on its own.
      if (pressureAnimation != null) {
        // The second argument restarts the frames when becoming visible, so the animation begins
        // from its first frame.
        pressureAnimation.setVisible(animating, animating);
        try {
          if (animating) {
            pressureAnimation.start();
          } else {
            pressureAnimation.stop();
          }
        } catch (Exception x) {
        }
      }
      if (windAnimation != null) {
        windAnimation.setVisible(animating, animating);
        try {
          if (animating) {
            windAnimation.start();
          } else {
            windAnimation.stop();
          }
        } catch (Exception x) {
        }
      }
      if (humidityAnimation != null) {
        humidityAnimation.setVisible(animating, animating);
        try {
          if (animating) {
            humidityAnimation.start();
          } else {
            humidityAnimation.stop();
          }
        } catch (Exception x) {
        }
      }
      if (sunriseAnimation != null) {
        sunriseAnimation.setVisible(animating, animating);
        try {
          if (animating) {
            sunriseAnimation.start();
          } else {
            sunriseAnimation.stop();
          }
        } catch (Exception x) {
        }
      }
      if (sunsetAnimation != null) {
        sunsetAnimation.setVisible(animating, animating);
        try {
          if (animating) {
            sunsetAnimation.start();
          } else {
            sunsetAnimation.stop();
          }
        } catch (Exception x) {
        }
      }
    }
  }
  
  private void updateTemperature(boolean enabled) {
    // Both views are hidden first, so a call with false leaves the temperature and unit hidden.
    tempTextView.setVisibility(View.GONE);
    tempUnitTextView.setVisibility(View.GONE);
    if (enabled) {
      // The displayed value comes from WeatherUtils.toCelsius, the same conversion used in the
      // notification.
      String temperature = String.valueOf(WeatherUtils.toCelsius(AppUtils.temperature));
      tempTextView.setText(temperature);
      tempTextView.setVisibility(View.VISIBLE);
      tempUnitTextView.setVisibility(View.VISIBLE);
    }
  }
  
  private void updatePressure(boolean enabled) {
    pressureTextView.setVisibility(View.GONE);
    if (enabled) {
      // The value is shown as stored with an " hPa" suffix, with no rounding here.
      String pressure = String.valueOf(AppUtils.pressure) + " hPa";
      pressureTextView.setText(pressure);
      pressureTextView.setVisibility(View.VISIBLE);
    }
  }
  
  private void updateWindSpeed(boolean enabled) {
    windSpeedTextView.setVisibility(View.GONE);
    if (enabled) {
      // Wind speed is shown as stored with an " m/s" suffix.
      String windSpeed = String.valueOf(AppUtils.windSpeed) + " m/s";
      windSpeedTextView.setText(windSpeed);
      windSpeedTextView.setVisibility(View.VISIBLE);
    }
  }
  
  private void updateHumidity(boolean enabled) {
    humidityTextView.setVisibility(View.GONE);
    if (enabled) {
      // Humidity is shown as stored with a "%" suffix.
      String humidity = String.valueOf(AppUtils.humidity) + "%";
      humidityTextView.setText(humidity);
      humidityTextView.setVisibility(View.VISIBLE);
    }
  }
  
  private void updateSunTimes(boolean enabled) {
    // Sun times are blanked rather than hidden when disabled, unlike the other readings.
    if (enabled) {
      sunriseTextView.setText(WeatherUtils.formatTime(AppUtils.sunrise));
      sunsetTextView.setText(WeatherUtils.formatTime(AppUtils.sunset));
    } else {
      sunriseTextView.setText("");
      sunsetTextView.setText("");
    }
  }
  
  private void findAnimationDrawables() {
    // Each cast sits in its own try so a background of another drawable type only leaves that one
    // field null without skipping the rest.
    try {
      pressureAnimation = (AnimationDrawable) pressureImage.getBackground();
    } catch (Exception x) {
    }
    try {
      windAnimation = (AnimationDrawable) windImage.getBackground();
    } catch (Exception x) {
    }
    try {
      humidityAnimation = (AnimationDrawable) humidityImage.getBackground();
    } catch (Exception x) {
    }
    try {
      sunriseAnimation = (AnimationDrawable) sunriseImage.getBackground();
    } catch (Exception x) {
    }
    try {
      sunsetAnimation = (AnimationDrawable) sunsetImage.getBackground();
    } catch (Exception x) {
    }
  }
  
  // shows the interstitial ad if one is loaded, otherwise opens the requested screen
  void showAdAndOpen(int which) {
    // The target is stored before deciding on the ad so it is available to whatever opens the
    // screen.
    pendingScreen = which;
    // WeatherUtils.randomChance decides whether an interstitial is tried at all; when it is tried
    // but not loaded yet, the screen opens at once instead of waiting.
    if (interstitialAd != null && WeatherUtils.randomChance()) {
      if (interstitialAd.isLoaded()) {
        interstitialAd.show();
      } else {
        openPendingScreen();
      }
    } else {
      openPendingScreen();
    }
  }
  
  final void openPendingScreen() {
    switch (pendingScreen) {
      case 444:
        // The request code 882 is what onActivityResult checks to pick up a new city.
        startActivityForResult(new Intent(this, AMstr.class), 882);
        break;
      case 445:
        startActivity(new Intent(this, FC_EN.class));
        break;
      case 446:
        startActivity(new Intent(this, Aalekh.class));
        // Any other pendingScreen value opens nothing.
        break;
    }
  }
  
  @Override
  public void onAnimationEnd(Animation animation) {
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {
  }
  
  @Override
  public void onAnimationStart(Animation animation) {
  }
  
  @Override
  @SuppressLint("RtlHardcoded")
  public void onBackPressed() {
    // close if drawer is visible
    if (drawerLayout.isDrawerOpen(sliderMenuList)) {
      drawerLayout.closeDrawer(Gravity.START);
    }
    // dismiss all tasks if running
    else if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
      // Only tasks still running are cancelled; fetchTask is only read here and parseTask is only
      // set from onData.
      if (fetchTask != null && fetchTask.getStatus() == AsyncTask.Status.RUNNING) {
        try {
          fetchTask.cancel(true);
        } catch (Exception x) {
        }
      }
      if (parseTask != null && parseTask.getStatus() == AsyncTask.Status.RUNNING) {
        try {
          parseTask.cancel(true);
        } catch (Exception x) {
        }
      }
      hideLoading();
    }
    // show ads and close
    else {
      if (adsItems.size() > 0) {
        // nextInt(10) gives 0 to 9, so values 0 through 6 (7 out of 10) show the ads dialog with
        // an exit button and 7 through 9 (3 out of 10) finish directly.
        switch (new Random().nextInt(10)) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            showAdsDialog(true);
            break;
          case 7:
          case 8:
          case 9:
            finish();
            break;
        }
      } else {
        // With no ads loaded, back always finishes.
        finish();
      }
    }
  }
  
  final void showAdsDialog(boolean finishable) {
    int listSize = adsItems.size();
    try {
      // An empty ads list shows nothing and returns silently.
      if (listSize > 0) {
        final Dialog dialog = new Dialog(this, R.style.Dialog_4);
        dialog.setContentView(R.layout.dit_ads_dialog);
        // In exit mode the dialog offers exit and rate buttons; from the menu the whole action row
        // is hidden so it only lists apps.
        if (finishable) {
          dialog.findViewById(R.id.textViewExit).setOnClickListener(new DismissAndFinishListener(this, dialog));
          dialog.findViewById(R.id.textViewRateUs).setOnClickListener(new RateAppListener(this, dialog));
        } else {
          dialog.findViewById(R.id.myAction).setVisibility(View.GONE);
        }
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.dit_ads_rcV);
        recyclerView.setAdapter(new AdsAdapter(this, adsItems, new AdAppClickListener(this)));
        // Ads are laid out in a vertical grid of three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        dialog.show();
      }
    } catch (Exception x) {
    }
  }
  
  @SuppressLint("RtlHardcoded")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.googleMapZoom:
        openCityMap();
        break;
      case R.id.cityTextView:
        showAdAndOpen(444);
        break;
      case R.id.open_chart:
        // The panel is clickable only after onForecastsLoaded set alpha to 1; the exact float
        // comparison works because every disabling path uses the same 0.5f literal.
        if (aagahiContainer.getAlpha() != 0.5f) {
          showAdAndOpen(446);
        }
        break;
      case R.id.vadhu_aagahio:
        if (aagahiContainer.getAlpha() != 0.5f) {
          showAdAndOpen(445);
        }
        break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_hd_en);
    // Settings are migrated before any preference is read below.
    WeatherUtils.migrateSettings(this);
    LinkHelper.initLinks();
    AppUtils.initAds(this);
    adView = (AdView) findViewById(R.id.adMobAdView);
    AdRequest adRequest = new AdRequest.Builder()
      .build();
    adView.loadAd(adRequest);
    // interstitialAd of admob
    AppUtils.initAds(this);
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getResources().getString(R.string.admb_intst_id));
    AdRequest adRequestInt = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequestInt);
    // The listener is attached after loadAd is called.
    interstitialAd.setAdListener(new AdLoadListener(this));
    
    sliderMenuList = (ListView) findViewById(R.id.list_slider_menu);
    // slider menu items
    navItems.add(new NavItem(getResources().getString(R.string.appbox), R.drawable.ic_action_gift_box));
    navItems.add(new NavItem(getResources().getString(R.string.settings), R.drawable.ic_action_settings));
    navItems.add(new NavItem(getResources().getString(R.string.theme), R.drawable.ic_action_themes));
    navItems.add(new NavItem(getResources().getString(R.string.share), R.drawable.ic_action_share));
    navItems.add(new NavItem(getResources().getString(R.string.help), R.drawable.ic_action_help));
    navItems.add(new NavItem(getResources().getString(R.string.web_help), R.drawable.ic_action_help_web));
    navItems.add(new NavItem(getResources().getString(R.string.about), R.drawable.ic_action_info));
    // items set to adapter
    navAdapter = new NavAdapter(this, R.layout.home_nav_list_single_item, navItems);
    sliderMenuList.setAdapter(navAdapter);
    // click listener
    sliderMenuList.setOnItemClickListener(new ItemClickListener(this));
    // drawer layout
    drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    
    // Theme
    homeRoot = (RelativeLayout) findViewById(R.id.home_root);
    // The theme number indexes ResourceIds.resourceIds directly, so it must lie within that array.
    homeRoot.setBackgroundColor(ContextCompat.getColor(this, ResourceIds.resourceIds[AppPrefs.getThemeNumber(this)]));
    homeRoot.invalidate();
    
    cityTextView = (TextView) findViewById(R.id.cityTextView);
    cityTextView.setText(WeatherUtils.normalizeCity(AppPrefs.getCity(this)));
    conditionDescTextView = (TextView) findViewById(R.id.ConditionDesc);
    dataUpdatesTextView = (TextView) findViewById(R.id.dataUpdatesTextView);
    noDataTextView = (TextView) findViewById(R.id.NoData);
    weatherConditionImage = (ImageView) findViewById(R.id.imageView_weather_condition);
    cityTextView.setOnClickListener(this);
    blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink10);
    // The listener methods are empty, so the blink runs without side effects.
    blinkAnimation.setAnimationListener(this);
    Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
    slideDown.setAnimationListener(this);
    
    tempTextView = (TextView) findViewById(R.id.tempt);
    tempUnitTextView = (TextView) findViewById(R.id.tempt_unit);
    pressureTextView = (TextView) findViewById(R.id.pressure);
    windSpeedTextView = (TextView) findViewById(R.id.windSpeed);
    humidityTextView = (TextView) findViewById(R.id.humidity);
    progressLayout = (RelativeLayout) findViewById(R.id.hd_progress_en);
    pressureImage = (ImageView) findViewById(R.id.pressureImageView);
    windImage = (ImageView) findViewById(R.id.windTurbineImageView);
    humidityImage = (ImageView) findViewById(R.id.humidityImageView);
    sunriseImage = (ImageView) findViewById(R.id.sunriseImageView);
    sunsetImage = (ImageView) findViewById(R.id.sunsetImageView);
    sunriseTextView = (TextView) findViewById(R.id.sunriseTextView);
    sunsetTextView = (TextView) findViewById(R.id.sunsetTextView);
    
    aagahiContainer = (RelativeLayout) findViewById(R.id.aagahiContainer);
    aagahiDateTextView = (TextView) findViewById(R.id.aagahiDateTV);
    aagahiWeatherIcon = (ImageView) findViewById(R.id.aagahiWethIco);
    aagahiWeatherDesc = (TextView) findViewById(R.id.aagahiWethDesc);
    aagahiTitleImage = (ImageView) findViewById(R.id.aagahiTitle);
    vadhuAagahiImage = (ImageView) findViewById(R.id.vadhu_aagahio_ImageView);
    dbHelper = new WeatherDbHelper(this);
    
    LinearLayout optionsLayout = (LinearLayout) findViewById(R.id.hd_top_toolbar_en);
    optionsLayout.findViewById(R.id.layoutChangeCity).setOnClickListener(new ChangeCityClickListener(this));
    optionsLayout.findViewById(R.id.layoutRefresh).setOnClickListener(new RefreshClickListener(this));
    optionsLayout.findViewById(R.id.layoutOptions).setOnClickListener(new DrawerClickListener(this));
    
    // Both calls must come after the views are bound above, since they read those image fields.
    updateAagahiIcons();
    findAnimationDrawables();
    
    // The forecast panel starts greyed and disabled until onForecastsLoaded succeeds.
    aagahiContainer.setAlpha(0.5f);
    
    // Runs after progressLayout is bound, since show and hide loading dereference it.
    refreshWeather();
    int apiLevel = Build.VERSION.SDK_INT;
    // From Android M on, loadWeatherData waits for permissions; if they are missing, the code-500
    // result handler below calls it once every permission is granted.
    if (apiLevel >= Build.VERSION_CODES.M) {
      if (AppUtils.checkPermissions(this)) {
        loadWeatherData();
      }
    } else {
      loadWeatherData();
    }
    
    // map load
    try {
      // A missing or differently typed map fragment is swallowed and googleMap stays null.
      MapFragment mf = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
      mf.getMapAsync(this);
    } catch (Exception x) {
    }
    
    showNativeAd();
  }
  
  private void loadWeatherData() {
    // Both connectivity checks are started together on the thread pool, one for weather and one
    // for house ads.
    new HostCheckTask(new ConnectivityCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    new HostCheckTask(new HouseAdsCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    // show and hide version history
    if (AppPrefs.getVersionHistory(this)) {
      startActivity(new Intent(this, VrAct.class));
      AppPrefs.setVersionHistory(this, false);
    }
  }
  
  private void updateAagahiIcons() {
    try {
      int aksharSize = AppPrefs.getAksharSize(this);
      // Sizes 0, 1 and 2 select the s_, m_ and l_ drawables; any other value leaves the layout's
      // own images.
      switch (aksharSize) {
        case 0:
          aagahiTitleImage.setImageResource(R.drawable.s_aagahi);
          vadhuAagahiImage.setImageResource(R.drawable.s_vadhu_aagahi);
          break;
        case 1:
          aagahiTitleImage.setImageResource(R.drawable.m_aagahi);
          vadhuAagahiImage.setImageResource(R.drawable.m_vadhu_aagahi);
          break;
        case 2:
          aagahiTitleImage.setImageResource(R.drawable.l_aagahi);
          vadhuAagahiImage.setImageResource(R.drawable.l_vadhu_aagahi);
          break;
      }
    } catch (Exception x) {
      // show as medium
      try {
        aagahiTitleImage.setImageResource(R.drawable.m_aagahi);
        vadhuAagahiImage.setImageResource(R.drawable.m_vadhu_aagahi);
      } catch (Exception e) {
      }
    }
  }
  
  // show random app from appPromotion list
  private void showNativeAd() {
    // pick any random app from list of promotional app
    int arrayIndex = new Random().nextInt(AppPromotions.appNames.length);
    ViewGroup adLayout = (ViewGroup) findViewById(R.id.dit_ntv_ad_layout);
    ImageView appIcon = (ImageView) adLayout.findViewById(R.id.imageView54);
    appIcon.setImageResource(AppPromotions.appIcons[arrayIndex]);
    TextView appName = (TextView) adLayout.findViewById(R.id.textView55);
    appName.setText(AppPromotions.appNames[arrayIndex]);
    TextView appTagline = (TextView) adLayout.findViewById(R.id.textView56);
    appTagline.setText(AppPromotions.appTaglines[arrayIndex]);
    TextView appDescription = (TextView) adLayout.findViewById(R.id.textView57);
    appDescription.setText(AppPromotions.appDescriptions[arrayIndex]);
    // The cancel button hides this panel, and the action button is bound to the same index so it
    // acts on the app shown.
    adLayout.findViewById(R.id.action_cancel).setOnClickListener(new HideOnClickListener(this, adLayout));
    adLayout.findViewById(R.id.action_55).setOnClickListener(new PromotedAppClickListener(this, arrayIndex));
    AppUtils.showPromotionPanel(adLayout);
  }
  
  @Override
  public void onDestroy() {
    try {
      if (adView != null) {
        // The banner is destroyed before super.onDestroy.
        adView.destroy();
      }
    } catch (Exception x) {
    }
    super.onDestroy();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      case 500:
        // Starts as granted, so an empty grantResults array also leads to loadWeatherData.
        boolean permissionGranted = true;
        if (grantResults.length > 0) {
          for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
              permissionGranted = false;
              // When the system still allows asking again, a retry dialog is offered; otherwise
              // the dialog points to the settings screen.
              if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                // Show an explanation to the user
                AppUtils.showYesNoDialog(this, getResources().getString(R.string.app_perms_hint_do_you_want_to_try_again), new PermissionRetryDialogListener(this));
              } else {
                // redirect to settings
                AppUtils.showYesNoDialog(this, getResources().getString(R.string.app_perms_open_sett_hint), new PermissionSettingsDialogListener(this));
              }
              // Stops at the first denied permission so only one dialog appears.
              break;
            }
          }
        }
        if (permissionGranted) {
          // permission is granted
          loadWeatherData();
        }
        break;
      default:
        break;
    }
  }
  
  @Override
  public void onWindowFocusChanged(boolean focus) {
    super.onWindowFocusChanged(focus);
    // Reapplies the gauge animations whenever focus changes, since updateAnimations skips work
    // while unfocused.
    updateAnimations();
  }
  
  final void openCityMap() {
    // The map only opens after a connectivity check; InternetCheckListener receives the result.
    new HostCheckTask(new InternetCheckListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the screen started with code 882 triggers the city reload.
    if (requestCode == 882) {
      if (resultCode == RESULT_OK) {
        // From now on an offline refresh clears the screen instead of replaying the cached row.
        fetchOnline = false;
        cityTextView.setText(WeatherUtils.normalizeCity(AppPrefs.getCity(this)));
        // weatherState must be 124 before clearWeather, or the clear would be skipped.
        weatherState = 124;
        clearWeather();
        refreshWeather();
        if (googleMap != null) {
          // set initial camera location
          double[] coordinates = AppPrefs.getCoordinates(this);
          LatLng cameraLatLng = new LatLng(coordinates[0], coordinates[1]);
          // A latitude of exactly 0 is treated as unset and swapped for the fixed default.
          if (cameraLatLng.latitude == 0) {
            // ahmedabad coordinate is default
            cameraLatLng = new LatLng(23.0225, 72.5714);
          }
          // Clearing first removes the old city's marker so only the new one remains.
          googleMap.clear();
          googleMap.setMinZoomPreference(7.0F);
          googleMap.addMarker(new MarkerOptions().position(cameraLatLng));
          googleMap.moveCamera(CameraUpdateFactory.newLatLng(cameraLatLng));
        }
      }
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // A new promotion is picked on every resume; on first launch onCreate and onResume each pick
    // one.
    showNativeAd();
  }
  
  // re-applies the theme colours
  @Override
  public final void onThemeChanged() {
    // Repeats the theme setup from onCreate, then recolours the update line to match.
    homeRoot.setBackgroundColor(ContextCompat.getColor(this, ResourceIds.resourceIds[AppPrefs.getThemeNumber(this)]));
    homeRoot.invalidate();
    updateTextColor();
  }
}
