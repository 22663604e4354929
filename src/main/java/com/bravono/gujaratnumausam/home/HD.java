/*
 * Runs the home weather screen for the chosen city. It checks the network, receives the raw
 * reading through onData, saves it in the database helper, parses it, and then onResult draws
 * temperature, pressure, wind and humidity from digit bitmaps and posts a notification. Listener
 * classes in this package call back into the package-visible fields and static helpers. Opening
 * another screen goes through a static pending action code: requestPendingAction either shows an
 * interstitial ad or calls openPendingScreen directly. weatherState 124 enables clearWeather and
 * the no-data icon, and useCachedWeather decides whether an offline refresh replays the cached
 * reading.
 */
package com.bravono.gujaratnumausam.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.bravono.gujaratnumausam.data.BitmapLoader;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.data.ResourceIds;
import com.bravono.gujaratnumausam.database.WeatherDbHelper;
import com.bravono.gujaratnumausam.h_a.Abt;
import com.bravono.gujaratnumausam.h_a.VrAct;
import com.bravono.gujaratnumausam.h_aalekh.Aalekh;
import com.bravono.gujaratnumausam.areamaster.AMstr;
import com.bravono.gujaratnumausam.forecast.FC;
import com.bravono.gujaratnumausam.forecast.Forecast;
import com.bravono.gujaratnumausam.forecast.ForecastListener;
import com.bravono.gujaratnumausam.forecast.ForecastLoadTask;
import com.bravono.gujaratnumausam.forecast.WeatherListener;
import com.bravono.gujaratnumausam.h_h.nav.NavAdapter;
import com.bravono.gujaratnumausam.h_h.nav.NavItem;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.h_prefs.ThemeChangeListener;
import com.bravono.gujaratnumausam.h_prefs.SplashActivity;
import com.bravono.gujaratnumausam.h_prefs.SizeSettingsActivity;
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
 * The activity itself is the target of the ad, forecast, weather, fetch, theme and map callbacks,
 * so each task is handed `this` and reports back into the methods below.
 */
public class HD extends Activity implements View.OnClickListener, Animation.AnimationListener, AdsListener, ForecastListener, WeatherListener, ResultCallback, FetchCallback, ThemeChangeListener, OnMapReadyCallback
{
	/**
	 * Action codes stored in pendingAction and read by openPendingScreen. Any other value,
	 * including the initial 0, opens nothing.
	 */
	private static final int PA_OPEN_AREA_CHOOSER = 444, PA_OPEN_FORECASTS = 445, PA_OPEN_AALEKH = 446;
	/**
	 * Static, so the value is shared by every instance of the class and stays set until the next
	 * requestPendingAction overwrites it. openPendingScreen never resets it.
	 */
	private static int pendingAction = 0;	
	
	/**
	 * Created in onCreate before the first refreshWeather, because the offline branch reads from
	 * it. onData and onWeatherLoaded still check it for null.
	 */
	WeatherDbHelper cityCache = null;
	
	private ImageView cityImage = null, conditionImage = null, conditionDescIcon = null, weatherConditionIcon = null, noDataIcon = null;
	private Animation blinkAnimation = null;

	/**
	 * Indexed by the digit value parsed from a single character, so each array needs entries 0 to
	 * 9. largeDigits draws the temperature and smallDigits draws pressure, wind and humidity.
	 */
	private Bitmap[] largeDigits = null, smallDigits = null;
	private LinearLayout temperatureLayout = null, pressureLayout = null, windSpeedLayout = null, humidityLayout = null, errorLayout = null;
	private RelativeLayout rootLayout = null, progressLayout = null;
	/**
	 * Package-visible so listener classes can reach it. Its alpha doubles as a flag: 0.5 means no
	 * forecast is shown, and onClick refuses to open the forecast screens in that case.
	 */
	RelativeLayout aagahiContainer = null;
	private AnimationDrawable pressureAnimation = null, windAnimation = null, humidityAnimation = null, sunriseAnimation = null, sunsetAnimation = null;

	private ImageView pressureIcon = null, windIcon = null, humidityIcon = null, sunriseIcon = null, sunsetIcon = null;
	private TextView sunriseText = null, sunsetText = null, aagahiDateText = null;
	private ImageView aagahiWeatherIcon = null, aagahiWeatherDesc = null, aagahiTitle = null ,vadhuAagahiIcon = null;
	private ImageView pressureLabel = null, windLabel = null, humidityLabel = null;
	private ImageView pressureUnitIcon = null, windUnitIcon = null, temperatureUnitIcon = null, humidityUnitIcon = null;
	
	DrawerLayout drawerLayout = null;
	private ListView menuList = null;
	private NavAdapter menuAdapter = null;
	
	private GoogleMap map = null;
	private AdView adView = null;
	InterstitialAd interstitialAd = null;
	
	/**
	 * Desired animation state, applied by updateAnimations. onResult sets it true, and
	 * refreshWeather and clearWeather set it false.
	 */
	private boolean animating = false;
	/**
	 * Cleared by disableCachedWeather and after a city change, so that going offline then clears
	 * the screen instead of replaying the cached reading.
	 */
	boolean useCachedWeather = true;
	/**
	 * adItems is replaced as a whole by onTaskResult, and every ad dialog and back-press decision
	 * reads its size. menuItems is filled once in onCreate, and handleMenuItemClick looks entries
	 * up by position.
	 */
	ArrayList adItems = new ArrayList(), menuItems = new ArrayList();

	/**
	 * Cancelled in onBackPressed only while its status is RUNNING.
	 */
	FetchTask weatherTask = null;
	private WeatherParseTask parseTask = null;
	/**
	 * 124 lets clearWeather and the no-data icon act. markWeatherRefresh sets 125, which turns
	 * both off.
	 */
	int weatherState = 0;
	
	TextView updateTimeText = null;
	
	// Helpers used by the listener classes of this package.
	static void handleMenuItemClick(HD activity, int position)
	{
		if(activity.menuItems.size() > 0)
		{
			String title = ((NavItem) activity.menuItems.get(position)).getTitle();
			if(title.equalsIgnoreCase(activity.getResources().getString(R.string.appbox)))
				activity.showExitAdDialog(false);
			else if(title.equalsIgnoreCase(activity.getResources().getString(R.string.settings)))
				activity.startActivity(new Intent(activity, SizeSettingsActivity.class));
			else if(title.equalsIgnoreCase(activity.getResources().getString(R.string.theme)))
			{
				activity.drawerLayout.closeDrawer(Gravity.START);
				WeatherUtils.showThemeDialog(activity);
			}
			else if(title.equalsIgnoreCase(activity.getResources().getString(R.string.share)))
			{
				// A GONE update-time line means no reading is on screen, so the share carries no
				// city or temperature.
				if(activity.updateTimeText.getVisibility() == View.GONE)
					AppUtils.shareReading(activity, null, null);
				else
					AppUtils.shareReading(activity, WeatherUtils.normalizeCity(AppPrefs.getCity(activity)), String.valueOf(Math.round(AppUtils.temperature - 273.15)));
			}
			else if(title.equalsIgnoreCase(activity.getResources().getString(R.string.help)))
			{
				// Marks the tutorial as shown before opening it, so opening it from the menu
				// counts as having seen it.
				AppPrefs.setTutorialShown(activity, true);
				activity.startActivity(new Intent(activity, TtAct.class));
			}
			else if(title.equalsIgnoreCase(activity.getResources().getString(R.string.web_help)))
				LinkHelper.openUrl(activity, "http://weather-notes.example/p/version3.html");
			else if(title.equalsIgnoreCase(activity.getResources().getString(R.string.about)))
			{
				activity.drawerLayout.closeDrawer(Gravity.START);
				activity.startActivity(new Intent(activity, Abt.class));
			}
		}
	}
	
	/**
	 * Clears useCachedWeather regardless of the argument, so the next offline refreshWeather
	 * clears the screen instead of replaying cached data.
	 */
	static boolean disableCachedWeather(HD activity, boolean value)
	{
		activity.useCachedWeather = false;
		return false;
	}
	
	/**
	 * The int argument is ignored. This goes through the same ad-or-open path as tapping the city
	 * image.
	 */
	static void openAreaChooser(HD activity, int value)
	{
		activity.requestPendingAction(PA_OPEN_AREA_CHOOSER);
	}
	
	/**
	 * Ignores the argument and returns the new state, so a caller can use the result directly.
	 */
	static int markWeatherRefresh(HD activity, int value)
	{
		activity.weatherState = 125;
		return 125;
	}
	
	/**
	 * The action must be stored before showing the ad, because the screen is opened later from
	 * that static field. With no interstitial, or when randomChance fails, or when the ad is not
	 * loaded yet, the screen opens at once. When the ad is shown, this method does not open it.
	 */
	private void requestPendingAction(int action)
	{
		HD.pendingAction = action;
		if(interstitialAd != null && WeatherUtils.randomChance())
		{
			if(interstitialAd.isLoaded())
				interstitialAd.show();
			else
				openPendingScreen();
		}
		else
			openPendingScreen();
	}
	
	/**
	 * Shows the no-data icon. onResult hides it again on a successful load.
	 */
	private void showNoData(boolean show)
	{
		noDataIcon.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Rebuilds the row from scratch with one ImageView per character of the Celsius text. A
	 * non-digit character, such as a minus sign, adds an empty view and makes the error layout
	 * visible instead of throwing. With show false, the row is simply left empty.
	 */
	private void showTemperature(boolean show)
	{
		temperatureLayout.removeAllViews();
		if(show)
		{
			String temperatureTxt = String.valueOf(WeatherUtils.toCelsius(AppUtils.temperature));
			boolean error = false;
			for(int i = 0; i < temperatureTxt.length(); i ++)
			{
				ImageView temperatureDigit = new ImageView(this);
				if(Character.isDigit(temperatureTxt.charAt(i)))
					temperatureDigit.setImageBitmap(largeDigits[Integer.parseInt(String.valueOf(temperatureTxt.charAt(i)))]);
				else
					error = true;
				temperatureLayout.addView(temperatureDigit);
			}
			// The unit icon is one shared view. The removeAllViews at the top detaches it first,
			// so adding it again does not fail because the view already has a parent.
			temperatureLayout.addView(temperatureUnitIcon);
			temperatureUnitIcon.setVisibility(View.VISIBLE);
			if(error)
				errorLayout.setVisibility(View.VISIBLE);
			else
				errorLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each '.' becomes the dot drawable and every other character is parsed as a digit. The text
	 * of AppUtils.pressure must therefore hold only digits and dots, or parseInt throws.
	 */
	private void showPressure(boolean show)
	{
		pressureLayout.removeAllViews();
		if(show)
		{
			String pressureTxt = String.valueOf(AppUtils.pressure);
			for(int i = 0; i < pressureTxt.length(); i ++)
			{
				ImageView pressureDigit = new ImageView(this);
				if(pressureTxt.charAt(i) == '.')
					pressureDigit.setImageResource(R.drawable.s_num_dot);
				else
					pressureDigit.setImageBitmap(smallDigits[Integer.parseInt(String.valueOf(pressureTxt.charAt(i)))]);
				pressureLayout.addView(pressureDigit);
			}
			// A spacer 5 pixels wide keeps the unit icon from touching the last digit.
			View separator = new View(this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT);
			separator.setLayoutParams(layoutParams);
			pressureLayout.addView(separator);
			pressureLayout.addView(pressureUnitIcon);
		}		
	}
	
	/**
	 * Builds the same digit-and-dot row as showPressure, with the same rule that only digits and
	 * '.' may appear.
	 */
	private void showWindSpeed(boolean show)
	{
		windSpeedLayout.removeAllViews();
		if(show)
		{
			String windSpeedText = String.valueOf(AppUtils.windSpeed);
			for(int i = 0; i < windSpeedText.length(); i ++)
			{
				ImageView windSpeedDigit = new ImageView(this);
				if(windSpeedText.charAt(i) == '.')
					windSpeedDigit.setImageResource(R.drawable.s_num_dot);
				else	
					windSpeedDigit.setImageBitmap(smallDigits[Integer.parseInt(String.valueOf(windSpeedText.charAt(i)))]);
				windSpeedLayout.addView(windSpeedDigit);
			}
			View separator = new View(this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT);
			separator.setLayoutParams(layoutParams);
			windSpeedLayout.addView(separator);
			windSpeedLayout.addView(windUnitIcon);
		}		
	}
	
	/**
	 * Builds a custom notification from a day or night layout chosen by isNightTime. Any exception
	 * is swallowed so that onResult always finishes. It is posted with the fixed id 1, so each
	 * successful load replaces the previous notification instead of adding one.
	 */
	private void showNotification()
	{
		int layoutId = R.layout.ntf_hd;
		boolean night = WeatherUtils.isNightTime();
		try
		{
			if(night)
				layoutId = R.layout.ntf_hd_n;
			// Tapping the notification opens SplashActivity.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
					
			RemoteViews contentView = new RemoteViews(getPackageName(), layoutId);
			contentView.setImageViewBitmap(R.id.notify_city_name, AppUtils.getCityNameImage(this, AppPrefs.getCity(this)));
			contentView.setImageViewResource(R.id.notify_weather_desc, WeatherUtils.getWeatherIcon(AppUtils.conditionId));
			contentView.setImageViewResource(R.id.notify_weather_ico, WeatherIcons.getIcon(AppUtils.conditionId, false));
		
			// Separate try, so a failure while drawing digits still lets the notification be built
			// and posted.
			try
			{
				String temperatureTxt = String.valueOf(WeatherUtils.toCelsius(AppUtils.temperature));
				// Only the first two character positions have slots (t0 and t1), and non-digit
				// characters are skipped. For example, "27" sets t0 to 2 and t1 to 7, while "5"
				// sets only t0.
				for(int i = 0; i < temperatureTxt.length(); i ++)
				{
					if(Character.isDigit(temperatureTxt.charAt(i)))
						switch(i)
						{
						case 0:
							contentView.setImageViewResource(R.id.t0, CityNames.textDigitIds[Integer.parseInt(String.valueOf(temperatureTxt.charAt(i)))]);
							break;
						case 1:
							contentView.setImageViewResource(R.id.t1, CityNames.textDigitIds[Integer.parseInt(String.valueOf(temperatureTxt.charAt(i)))]);
							break;
						}
				}
			}catch(Exception e){}
			
	        NotificationCompat.Builder mBuilder =
	        new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        	mBuilder.setContentIntent(contentIntent);
	        mBuilder.setSmallIcon(WeatherIcons.getIcon(AppUtils.conditionId, false));
	        mBuilder.setContent(contentView);

	        NotificationManager notificationManager =
	                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
	        if(notificationManager != null)
                // The id allows you to update the notification later on.
                notificationManager.notify(1, mBuilder.build());
		}catch(Exception notifyExc){}
	}
	
	/**
	 * Same digit row as showPressure, but without the spacer before the percent icon.
	 */
	private void showHumidity(boolean show)
	{
		humidityLayout.removeAllViews();
		if(show)
		{
			String humidityString = String.valueOf(AppUtils.humidity);
			for(int i = 0; i < humidityString.length(); i ++)
			{
				ImageView humidityDigit = new ImageView(this);
				if(humidityString.charAt(i) == '.')
					humidityDigit.setImageResource(R.drawable.s_num_dot);
				else
					humidityDigit.setImageBitmap(smallDigits[Integer.parseInt(String.valueOf(humidityString.charAt(i)))]);
				humidityLayout.addView(humidityDigit);
			}
			
			humidityLayout.addView(humidityUnitIcon);
			humidityUnitIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Opens the screen named by the static pending action. Request code 882 must match the check
	 * in onActivityResult, or a chosen area would never trigger a refresh.
	 */
	final void openPendingScreen()
	{
		switch(HD.pendingAction)
		{
            case PA_OPEN_AALEKH:
				startActivity(new Intent(this, Aalekh.class));
				break;
			case PA_OPEN_FORECASTS:
				startActivity(new Intent(this, FC.class));
				break;
			case PA_OPEN_AREA_CHOOSER:
				startActivityForResult(new Intent(this, AMstr.class), 882);
				break;				
		}
	}
	
	/**
	 * With show false, the texts are blanked rather than hidden, so the layout keeps its size.
	 */
	private void showSunTimes(boolean show)
	{
		if(show)
		{
			sunriseText.setText(WeatherUtils.formatTime(AppUtils.sunrise));
			sunsetText.setText(WeatherUtils.formatTime(AppUtils.sunset));
		} else
		{
			sunriseText.setText("");
			sunsetText.setText("");
		}
	}
	
	/**
	 * Each cast has its own guard. A background that is not an AnimationDrawable leaves only that
	 * field null, and updateAnimations skips null fields.
	 */
	private void loadAnimationDrawables()
	{
		try
		{
			pressureAnimation = (AnimationDrawable)pressureIcon.getBackground();
		}catch(Exception exc){}
		try
		{
			windAnimation = (AnimationDrawable)windIcon.getBackground();
		}catch(Exception exc){}
		try
		{
			humidityAnimation = (AnimationDrawable)humidityIcon.getBackground();
		}catch(Exception exc){}
		try
		{
			sunriseAnimation = (AnimationDrawable)sunriseIcon.getBackground();
		}catch(Exception exc){}
		try
		{
			sunsetAnimation = (AnimationDrawable)sunsetIcon.getBackground();
		}catch(Exception exc){}
	}
	
	/**
	 * Does nothing while no ads are loaded. From the back button, the dialog gets quit and rate
	 * actions. From the menu, that action row is hidden and only the three-column ad grid shows.
	 * Any failure is swallowed, so the caller gets no dialog and no error.
	 */
	final void showExitAdDialog(boolean fromBackButton)
	{
		int adCount = adItems.size();
		try
		{
			if(adCount > 0)
			{
				Dialog exitAdDialog = new Dialog(this,R.style.Dialog_4);
				exitAdDialog.setContentView(R.layout.dit_ads_dialog);
				View quitTextView = null, rateTextView = null;
				if(fromBackButton)
				{
					quitTextView = exitAdDialog.findViewById(R.id.textViewExit);
					rateTextView = exitAdDialog.findViewById(R.id.textViewRateUs);
					quitTextView.setOnClickListener(new DismissAndFinishListener(this, exitAdDialog));	
					rateTextView.setOnClickListener(new RateAppClickListener(this, exitAdDialog));
				}else
					exitAdDialog.findViewById(R.id.myAction).setVisibility(View.GONE);
				RecyclerView adRecyclerView = (RecyclerView)exitAdDialog.findViewById(R.id.dit_ads_rcV);
				adRecyclerView.setAdapter(new AdsAdapter(this, adItems, new AdAppClickListener(this)));
				adRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
				adRecyclerView.setHasFixedSize(false);
				exitAdDialog.show();
			}
		}catch(Exception e){}
	}
	
	/**
	 * Runs only while the window has focus. onWindowFocusChanged calls it again, so a state set
	 * while unfocused is applied when focus returns. For each drawable, visibility and restart
	 * follow animating, then start or stop is called.
	 */
	private void updateAnimations()
	{
		if(this.hasWindowFocus())
		{
			if(pressureAnimation != null)
			{
				pressureAnimation.setVisible(animating, animating);
				try
				{
					if(animating)
						pressureAnimation.start();
					else
						pressureAnimation.stop();
				}catch(Exception exc){}
			}
			if(windAnimation != null)
			{
				windAnimation.setVisible(animating, animating);
				try
				{
					if(animating)
						windAnimation.start();
					else
						windAnimation.stop();
				}catch(Exception exc){}
			}
			if(humidityAnimation != null)
			{
				humidityAnimation.setVisible(animating, animating);
				try
				{
					if(animating)
						humidityAnimation.start();
					else
						humidityAnimation.stop();
				}catch(Exception exc){}	
			}
			if(sunriseAnimation != null)
			{
				sunriseAnimation.setVisible(animating, animating);
				try
				{
					if(animating)
						sunriseAnimation.start();
					else
						sunriseAnimation.stop();
				}catch(Exception exc){}
			}
			if(sunsetAnimation != null)
			{	
				sunsetAnimation.setVisible(animating, animating);
				try
				{
					if(animating)
						sunsetAnimation.start();
					else
						sunsetAnimation.stop();
				}catch(Exception exc){}
			}
		}
	}	
	
	/**
	 * The size preference picks the small, medium or large set of unit and label drawables. A
	 * value outside 0 to 2 leaves them unchanged, and an exception falls back to the medium set.
	 */
	private void updateUnitIcons()
	{
		try
		{
			// 0: small, 1: medium, 2: large letters
			switch(AppPrefs.getAksharSize(this))
			{
			case 0:
				temperatureUnitIcon.setImageResource(R.drawable.s_celcius);
				pressureUnitIcon.setImageResource(R.drawable.s_h_pascal);
				windUnitIcon.setImageResource(R.drawable.s_mps);
				humidityUnitIcon.setImageResource(R.drawable.s_perc);
				pressureLabel.setImageResource(R.drawable.s_dabaan);
				windLabel.setImageResource(R.drawable.s_pavanni_jhadap);
				humidityLabel.setImageResource(R.drawable.s_bhej);
				aagahiTitle.setImageResource(R.drawable.s_aagahi);
				vadhuAagahiIcon.setImageResource(R.drawable.s_vadhu_aagahi);
				break;
			case 1:
				temperatureUnitIcon.setImageResource(R.drawable.m_celcius);
				pressureUnitIcon.setImageResource(R.drawable.m_h_pascal);
				windUnitIcon.setImageResource(R.drawable.m_mps);
				humidityUnitIcon.setImageResource(R.drawable.m_perc);
				pressureLabel.setImageResource(R.drawable.m_dabaan);
				windLabel.setImageResource(R.drawable.m_pavanni_jhadap);
				humidityLabel.setImageResource(R.drawable.m_bhej);
				aagahiTitle.setImageResource(R.drawable.m_aagahi);
				vadhuAagahiIcon.setImageResource(R.drawable.m_vadhu_aagahi);
				break;
			case 2:
				temperatureUnitIcon.setImageResource(R.drawable.l_celcius);
				pressureUnitIcon.setImageResource(R.drawable.l_h_pascal);
				windUnitIcon.setImageResource(R.drawable.l_mps);
				humidityUnitIcon.setImageResource(R.drawable.l_perc);
				pressureLabel.setImageResource(R.drawable.l_dabaan);
				windLabel.setImageResource(R.drawable.l_pavanni_jhadap);
				humidityLabel.setImageResource(R.drawable.l_bhej);
				aagahiTitle.setImageResource(R.drawable.l_aagahi);
				vadhuAagahiIcon.setImageResource(R.drawable.l_vadhu_aagahi);
				break;
			}
		}catch(Exception exc)
		{
			try
			{
				temperatureUnitIcon.setImageResource(R.drawable.m_celcius);
				pressureUnitIcon.setImageResource(R.drawable.m_h_pascal);
				windUnitIcon.setImageResource(R.drawable.m_mps);
				humidityUnitIcon.setImageResource(R.drawable.m_perc);
				pressureLabel.setImageResource(R.drawable.m_dabaan);
				windLabel.setImageResource(R.drawable.m_pavanni_jhadap);
				humidityLabel.setImageResource(R.drawable.m_bhej);
				aagahiTitle.setImageResource(R.drawable.m_aagahi);
				vadhuAagahiIcon.setImageResource(R.drawable.m_vadhu_aagahi);
			}catch(Exception fallbackExc){}
		}
	}
	
	/**
	 * Locks the drawer closed while loading. hideProgress unlocks it again, so every loading path
	 * must end in hideProgress.
	 */
	private void showProgress()
	{
		if(drawerLayout != null)
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		if(progressLayout.getVisibility() != View.VISIBLE)
				progressLayout.setVisibility(View.VISIBLE);
	}
	
	final void hideProgress()
	{
		if(progressLayout.getVisibility() == View.VISIBLE)
			progressLayout.setVisibility(View.GONE);	
		if(drawerLayout != null)
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}
	
	/**
	 * Theme 0 gets black text with its matching icon, and every other theme number gets white.
	 */
	private void updateTextColors()
	{
		if(AppPrefs.getThemeNumber(this) == 0)
		{
			updateTimeText.setTextColor(ContextCompat.getColor(this, R.color.black));
			updateTimeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.mahiti_chakasani_bk),  null, null, null);
		} else
		{
			updateTimeText.setTextColor(ContextCompat.getColor(this, R.color.white));
			updateTimeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.mahiti_chakasani_wt),  null, null, null);			
		}
	}
	
	/**
	 * Starts two host checks in parallel on the thread pool, one for the network and one for house
	 * ads. The version history screen opens once, after which its flag is cleared.
	 */
	private void startDataLoading()
	{
		new HostCheckTask(new NetworkCheckListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		new HostCheckTask(new HouseAdsCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		if(AppPrefs.getVersionHistory(this))
		{
			startActivity(new Intent(this, VrAct.class));
			AppPrefs.setVersionHistory(this, false);
		}
	}
		
	/**
	 * A single random index selects the icon, name, tagline and description. The four promotion
	 * arrays must therefore be at least as long as appNames. An empty appNames makes nextInt
	 * throw.
	 */
	private void loadNativeAd()
	{
		int arrayIndex = new Random().nextInt(AppPromotions.appNames.length);
		ViewGroup layout = (ViewGroup)findViewById(R.id.dit_ntv_ad_layout);
		
		ImageView appIcon = (ImageView)layout.findViewById(R.id.imageView54);
		appIcon.setImageResource(AppPromotions.appIcons[arrayIndex]);
		
		TextView appName = (TextView)layout.findViewById(R.id.textView55);
		appName.setText(AppPromotions.appNames[arrayIndex]);
		
		TextView appTagline = (TextView)layout.findViewById(R.id.textView56);
		appTagline.setText(AppPromotions.appTaglines[arrayIndex]);
		
		TextView appDescription = (TextView)layout.findViewById(R.id.textView57);
		appDescription.setText(AppPromotions.appDescriptions[arrayIndex]);
		
		layout.findViewById(R.id.action_cancel).setOnClickListener(new HideOnClickListener(this, layout));
		layout.findViewById(R.id.action_55).setOnClickListener(new PromotedAppClickListener(this, arrayIndex));
		
		AppUtils.showPromotionPanel(layout);
	}
	
	/**
	 * Unlike the other host checks, this one runs on the default serial executor.
	 */
	final void openCityMap()
	{
		new HostCheckTask(new ConnectivityListener(this)).execute();
	}
	
	/**
	 * First step of the ads chain: asks for the ads version with this activity as the listener.
	 */
	public final void onConfigReady()
	{
		AdsItem.loadVersion(this, this);
	}
	
	/**
	 * Stores the new ads version after starting the app list load. A later version result compares
	 * against this stored value.
	 */
	public final void onAppsReady(int versionCode)
	{
		AdsItem.loadApps(this, this);
		AppPrefs.setAdsVersion(this, versionCode);		
	}
	
	/**
	 * data arrives untyped and is cast per type code. Any other type code is ignored.
	 */
	public final void onTaskResult(int type,Object data)
	{
		// 145: the config's ads version, 146: the saved ads list, 147: the downloaded ads list
		if(type == 145)
		{
			// For version results, -1 and any value newer than the stored ads version both request
			// an update. An equal or older version loads the saved ads.
			if(data != null)
				if((int)data != -1)
				{	
					// For example, with 3 stored, a version of 5 downloads the list, while 3 or 2
					// loads the saved list.
					if((int)data > AppPrefs.getAdsVersion(this))
						AdsItem.downloadApps(this, this, (int)data);
					else
						AdsItem.loadAds(this, this);
				}
				else
					AdsItem.downloadApps(this, this, (int)data);		
		}
		else
			if(type == 146)
			{
				// Removes this app's own entry from the list, then shuffles, so the dialog order
				// changes on each load. This loop keeps the last matching index, and only that one
				// entry is removed. An empty list leaves adItems unchanged.
				if(data != null)
				{	
					try
					{
						ArrayList ads = (ArrayList)data;
						if(ads.size() != 0)
						{
							int position = -1;
							for(int i = 0; i < ads.size(); i ++)
								position = ((AdsItem) ads.get(i)).getPackageName().equalsIgnoreCase("com.bravono.gujaratnumausam")? i : position;
							if(position != -1)
								ads.remove(position);
							Collections.shuffle(ads);
							adItems = ads;	
						}
					}catch(Exception e){}
				}
			}
		else
			if(type == 147)
			{	
				if(data != null)
				try
				{
					ArrayList ads = (ArrayList)data;
					if(ads.size() != 0)
					{	
						int position = -1;
						// Unlike the saved-list branch, this stops at the first matching entry.
						for(int i = 0; i < ads.size(); i ++)
							if(((AdsItem) ads.get(i)).getPackageName().equalsIgnoreCase("com.bravono.gujaratnumausam"))
							{
								position = i;
								break;
							}
						if(position != -1)
							ads.remove(position);
						Collections.shuffle(ads);
						adItems = ads;
					}
					// Starts one icon download per remaining ad on the thread pool. Each URL is
					// the base string resource followed by the item's icon path, saved under the
					// storage root.
					for(int i = 0; i < ads.size(); i ++)
					{
						String iconUrl = getResources().getString(R.string.pic_drive) + ((AdsItem) ads.get(i)).getIconUrl();
						String dirPath = AppUtils.getStorageRoot(this).getAbsolutePath();
						RemoteFileTask fileTask = new RemoteFileTask(((AdsItem) ads.get(i)).getIconName(), dirPath, "dit", "icons", iconUrl, new NoOpCallback(this));
						fileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				}catch(Exception e){}
			}
	}
	
	/**
	 * The map is stored before it is configured, so even if a later step throws and is swallowed,
	 * the click listener below is still attached. The camera centres on the saved coordinates, and
	 * the minimum zoom is 7.
	 */
	@Override
	public final void onMapReady(GoogleMap googleMap)
	{
		try
		{
			map = googleMap;
			googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			googleMap.getUiSettings().a(false);
			googleMap.getUiSettings().d(false);
			googleMap.getUiSettings().b(false);
			googleMap.getUiSettings().c(false);
			
			// The array holds latitude at index 0 and longitude at index 1.
			double coordinates[] = AppPrefs.getCoordinates(this);
			LatLng location = new LatLng(coordinates[0], coordinates[1]);
			googleMap.setMinZoomPreference(7.0f);
			googleMap.addMarker(new MarkerOptions().position(location));
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
		}catch(Exception e){}
		if(map != null)
			map.setOnMapClickListener(new MapClickListener(this));
	}
	
	/**
	 * Only downloaded files whose name contains the nav list prefix make the drawer adapter
	 * redraw.
	 */
	public final void onFileDownloaded(String fileName)
	{
		if(fileName.contains("home_nav_list_"))
			if(menuAdapter != null)
				menuAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Uses only the first forecast. It reformats the stored "yyyy-MM-dd HH:mm:ss" date as
	 * "dd-MM-yyyy" and sets its icons. A null or empty result dims the container, which disables
	 * the forecast buttons. A parse failure leaves the alpha as it was.
	 */
	public final void onForecastsLoaded(ArrayList result)
	{	
		if(result != null)
			if(result.size() > 0)
			{	
				String date = ((Forecast)result.get(0)).getDate();
				SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
				try
				{
					Date parsedDate = storedFormat.parse(date);
					aagahiDateText.setText(displayFormat.format(parsedDate));
					aagahiWeatherIcon.setImageResource(WeatherIcons.getIcon(((Forecast)result.get(0)).getId(), true));
					if(WeatherUtils.getWeatherIcon(((Forecast)result.get(0)).getId()) == R.drawable.ic_none)
						aagahiWeatherDesc.setImageResource(R.drawable.ic_none);
					else
						aagahiWeatherDesc.setImageResource(WeatherUtils.getWeatherIcon(((Forecast)result.get(0)).getId()));
					// Full opacity is set only after every field is filled, and that enables the
					// forecast buttons in onClick.
					aagahiContainer.setAlpha(1.0f);
				} catch(Exception e){}
			}
			else
				aagahiContainer.setAlpha(0.5f);
		else
			aagahiContainer.setAlpha(0.5f);
	}
	
	/**
	 * Always hides progress first, which also unlocks the drawer. On success it restarts the
	 * animations, fills every reading, stamps the update time and posts the notification. On
	 * failure, only state 124 shows the no-data icon.
	 */
	public final void onResult(boolean success)
	{
		hideProgress();
		if(success)
		{
			animating = true;
			updateAnimations();
			
			noDataIcon.setVisibility(View.GONE);
			if(WeatherUtils.getWeatherIcon(AppUtils.conditionId) == R.drawable.ic_none)
				conditionDescIcon.setImageResource(R.drawable.ic_none);
			else
			{
				conditionDescIcon.setImageResource(WeatherUtils.getWeatherIcon(AppUtils.conditionId));
				conditionDescIcon.startAnimation(blinkAnimation);
			}
			weatherConditionIcon.setImageResource(WeatherIcons.getIcon(AppUtils.conditionId, false));
			
			showTemperature(true);
			showPressure(true);
			showWindSpeed(true);
			showHumidity(true);
			showSunTimes(true);
			
			// The stamp is the device time at display, not a time taken from the data. The leading
			// space separates it from the compound drawable.
			String dataUpdated = " " + new SimpleDateFormat("MMM dd, yyyy  hh:mm:ss aa",Locale.getDefault()).format(Calendar.getInstance().getTime());
			updateTimeText.setText(dataUpdated);
			updateTimeText.setVisibility(View.VISIBLE);
			updateTextColors();
			
			showNotification();
		} else if(weatherState == 124) 
			showNoData(true);
	
	}
	
	/**
	 * Online, it shows progress, stops the animations and runs a host check on the thread pool,
	 * and that handler continues the load. Offline, it hides progress, then either replays the
	 * saved reading for the current city or calls clearWeather. The toast appears in both offline
	 * cases.
	 */
	public final void refreshWeather()
	{
		if(NetworkUtils.isConnected(this))
		{
			showProgress();
			animating = false;
			updateAnimations();
			
			if(conditionImage.isShown())
				conditionImage.setVisibility(View.INVISIBLE);
			new HostCheckTask(new ConnectionResultHandler(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else
		{
			hideProgress();
			if(useCachedWeather)
			{
				String lastMausam = cityCache.getMausamByCity(AppPrefs.getCity(this));
				// This parse task is not kept in parseTask, so a back press cannot cancel it.
				if(lastMausam != null)
						new WeatherParseTask(this).execute(lastMausam);
				
			} else
				clearWeather();	
			 Toast.makeText(this, getResources().getString(R.string.internet_is_required), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Saves the forecast text for the current city, then reads the stored forecast back and parses
	 * it in a ForecastLoadTask whose listener is this activity. Nothing happens if the save
	 * reports failure.
	 */
	public final void onWeatherLoaded(String data)
	{
		if(data != null && cityCache != null)
		{
			boolean cached = cityCache.saveForecast(AppPrefs.getCity(this), data);
			if(cached)
			{
				String lastForecast = cityCache.getForecastByCity(AppPrefs.getCity(this));
				if(lastForecast != null)
					new ForecastLoadTask(this).execute(new String[]{lastForecast});
			}
		}	
	}
	
	/**
	 * Acts only in state 124. It stops the animations, empties every reading row, hides the update
	 * time and dims the forecast area.
	 */
	protected final void clearWeather()
	{
		if(weatherState == 124)
		{	
			animating = false;
			updateAnimations();
			showTemperature(false);
			showPressure(false);
			showWindSpeed(false);
			showHumidity(false);
			showSunTimes(false);
			
			conditionDescIcon.setImageResource(R.drawable.ic_none);	
			updateTimeText.setText("");
			updateTimeText.setVisibility(View.GONE);
			
			weatherConditionIcon.setImageResource(R.drawable.weather_condition_none);
			aagahiContainer.setAlpha(0.5f);
		}
	}
	
	/**
	 * Saves the raw reading for the current city, then parses whatever getLastMausam returns.
	 * Every path that does not start a parse calls hideProgress, so the drawer is not left locked.
	 */
	public final void onData(String data)
	{
		if(cityCache != null)
		{
			boolean cached = cityCache.saveMausam(AppPrefs.getCity(this), data);
			if(cached)
			{
				// The reading shown is whatever getLastMausam returns after the save. The task is
				// kept in parseTask so that a back press can cancel it.
				String lastMausam = cityCache.getLastMausam();
				if(lastMausam != null)
				{	
					parseTask = new WeatherParseTask(this);
					parseTask.execute(lastMausam);
				}
				else
				{
					if(weatherState == 124)
						showNoData(true);
					hideProgress();
				}
			}
			else
				hideProgress();
		}
		else
		{
			hideProgress();
			if(weatherState == 124)
				showNoData(true);
			clearWeather();
		}
	}		
	
	public final void onLoadingStarted()
	{
		showProgress();
	}
	
	public final void onThemeChanged()
	{
		// resourceIds is indexed by the stored theme number, so every theme number must have an
		// entry.
		rootLayout.setBackgroundColor(ContextCompat.getColor(this, ResourceIds.resourceIds[AppPrefs.getThemeNumber(this)]));
		rootLayout.invalidate();
		updateTextColors();
	}
	
	/**
	 * Only request 882 with RESULT_OK is handled, meaning a city was chosen in the area screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 882)
			if(resultCode == RESULT_OK)
			{
				useCachedWeather = false;
				cityImage.setImageBitmap(AppUtils.getCityNameImage(this, AppPrefs.getCity(this)));
				// State 124 plus useCachedWeather = false ensure that clearWeather actually wipes
				// the old city's readings and that no cached data for it is replayed while
				// offline.
				weatherState = 124;	
				clearWeather();
				refreshWeather();
				if(map != null)
				{
					double coordinates[] = AppPrefs.getCoordinates(this);
					LatLng location = new LatLng(coordinates[0], coordinates[1]);
					// A latitude of exactly 0 is treated as unset and replaced by fixed fallback
					// coordinates. map.clear removes the old marker before the new one is added.
					if(location.latitude == 0)
						location = new LatLng(23.0225, 72.5714);
					map.clear();
					map.setMinZoomPreference(7.0f);
					map.addMarker(new MarkerOptions().position(location));
					map.moveCamera(CameraUpdateFactory.newLatLng(location));
				}
			}
	}
	
	/**
	 * The three animation callbacks are required by Animation.AnimationListener and do nothing.
	 */
	public void onAnimationEnd(Animation animation)
	{
		
	}

	public void onAnimationRepeat(Animation animation)
	{

		
	}

	public void onAnimationStart(Animation animation)
	{

		
	}
	
	/**
	 * Checks in priority order: close an open drawer, cancel running load tasks while progress
	 * shows, offer the ad dialog when ads exist, and otherwise finish. hideProgress runs even when
	 * neither task was running.
	 */
	@SuppressLint("RtlHardcoded")
	@Override
	public void onBackPressed()
	{
		if(drawerLayout.isDrawerOpen(menuList))
			drawerLayout.closeDrawer(Gravity.START);
		else if(progressLayout != null && progressLayout.getVisibility() == View.VISIBLE)
		{
			if(weatherTask != null)
				if(weatherTask.getStatus() == AsyncTask.Status.RUNNING)
					try
					{
						weatherTask.cancel(true);
					} catch(Exception e){}
			if(parseTask != null)
				if(parseTask.getStatus() == AsyncTask.Status.RUNNING)
					try
					{
						parseTask.cancel(true);
					} catch(Exception e){}
			hideProgress();
		}
		else if(adItems.size() > 0)
		{
			// nextInt(10) yields 0 to 9, so 7 of the 10 values show the exit ad dialog and 3
			// finish directly.
			switch(new Random().nextInt(10))
			{
			case 0://0-6 : exit dialog with ads (7 of 10)
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				showExitAdDialog(true);
				break;
			case 7://7-9 : quit directly (3 of 10)
			case 8:
			case 9:
				finish();
				break;
			}
		}
		else
			finish();	
	}
	
	/**
	 * The two forecast buttons are ignored while the forecast area is dimmed to 0.5. The exact
	 * float comparison works because both sides come from the same literal.
	 */
	@SuppressLint("RtlHardcoded")
	public void onClick(View clicked)
	{
		switch(clicked.getId())
		{
			case R.id.aalekh_juo:
				if(aagahiContainer.getAlpha() != 0.5f)
					requestPendingAction(PA_OPEN_AALEKH);
				break;
			case R.id.vadhu_aagahio:
				if(aagahiContainer.getAlpha() != 0.5f)
					requestPendingAction(PA_OPEN_FORECASTS);
				break;
			case R.id.cityImageView:
				requestPendingAction(PA_OPEN_AREA_CHOOSER);
				break;
			case R.id.googleMapZoom:
				openCityMap();
				break;
		}
	}
	
	/**
	 * Order matters: every view, the unit ImageViews, the animation drawables and cityCache are
	 * set up before refreshWeather, which uses them all. Data loading waits on permissions, and
	 * the map is configured later in onMapReady.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hd);
		
		WeatherUtils.migrateSettings(this);
		LinkHelper.initLinks();
		cityImage = (ImageView)findViewById(R.id.cityImageView);
		cityImage.setImageBitmap(AppUtils.getCityNameImage(this, AppPrefs.getCity(this)));
		
		AppUtils.initAds(this);
		adView = (AdView)findViewById(R.id.adMobAdView);
		adView.loadAd(new AdRequest.Builder().build());
		
		AppUtils.initAds(this);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admb_intst_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new AdLoadListener(this));
		
		menuList = (ListView)findViewById(R.id.list_slider_menu);
		
		// This order is the drawer order, and handleMenuItemClick matches these same title
		// strings.
		menuItems.add(new NavItem(getResources().getString(R.string.appbox), R.drawable.ic_action_gift_box));
		menuItems.add(new NavItem(getResources().getString(R.string.settings), R.drawable.ic_action_settings));
		menuItems.add(new NavItem(getResources().getString(R.string.theme), R.drawable.ic_action_themes));
		menuItems.add(new NavItem(getResources().getString(R.string.share), R.drawable.ic_action_share));
		menuItems.add(new NavItem(getResources().getString(R.string.help), R.drawable.ic_action_help));
		menuItems.add(new NavItem(getResources().getString(R.string.web_help), R.drawable.ic_action_help_web));
		menuItems.add(new NavItem(getResources().getString(R.string.about), R.drawable.ic_action_info));
		
		menuAdapter = new NavAdapter(this, R.layout.home_nav_list_single_item, menuItems);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new ItemClickListener(this));
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		
		rootLayout = (RelativeLayout) findViewById(R.id.home_root);
		// The theme number indexes resourceIds directly, as in onThemeChanged.
		rootLayout.setBackgroundColor(ContextCompat.getColor(this, ResourceIds.resourceIds[AppPrefs.getThemeNumber(this)]));
		rootLayout.invalidate();
		
		conditionDescIcon = (ImageView)findViewById(R.id.ConditionDesc);
		conditionImage = (ImageView)findViewById(R.id.conditionImageView);
		updateTimeText = (TextView)findViewById(R.id.dataUpdatesTextView);
		noDataIcon = (ImageView)findViewById(R.id.NoData);
		weatherConditionIcon = (ImageView)findViewById(R.id.imageView_weather_condition);
		
		cityImage.setOnClickListener(this);
		
		blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink10);
		blinkAnimation.setAnimationListener(this);
		Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
		slideAnimation.setAnimationListener(this);
		
		temperatureLayout = (LinearLayout) findViewById(R.id.TemperatureLayout);
		pressureLayout = (LinearLayout) findViewById(R.id.PressureLayout);
		windSpeedLayout = (LinearLayout) findViewById(R.id.WindSpeedLayout);
		humidityLayout = (LinearLayout) findViewById(R.id.HumidityLayout);
		
		// The unit icons are created in code and not in the layout, because the show methods add
		// them at the end of each digit row.
		temperatureUnitIcon = new ImageView(this);
		pressureUnitIcon = new ImageView(this);
		windUnitIcon = new ImageView(this);
		humidityUnitIcon = new ImageView(this);
		
		largeDigits = BitmapLoader.loadTinyDigitBitmaps(this);
		smallDigits = BitmapLoader.loadDigitBitmaps(this);
		
		progressLayout = (RelativeLayout)findViewById(R.id.hd_progress);
		pressureIcon = (ImageView)findViewById(R.id.pressureImageView);
		windIcon = (ImageView)findViewById(R.id.windTurbineImageView);
		humidityIcon = (ImageView)findViewById(R.id.humidityImageView);
		sunriseIcon = (ImageView)findViewById(R.id.sunriseImageView);
		sunsetIcon = (ImageView)findViewById(R.id.sunsetImageView);
		sunriseText = (TextView)findViewById(R.id.sunriseTextView);
		sunsetText = (TextView)findViewById(R.id.sunsetTextView);
		aagahiContainer = (RelativeLayout)findViewById(R.id.aagahiContainer);
		aagahiDateText = (TextView)findViewById(R.id.aagahiDateTV);
		aagahiWeatherIcon = (ImageView)findViewById(R.id.aagahiWethIco);
		aagahiWeatherDesc = (ImageView)findViewById(R.id.aagahiWethDesc);
		aagahiTitle = (ImageView)findViewById(R.id.aagahiTitle);
		vadhuAagahiIcon = (ImageView) findViewById(R.id.vadhu_aagahio_ImageView);
		pressureLabel = (ImageView)findViewById(R.id.dabaanImageView);
		windLabel = (ImageView)findViewById(R.id.pavanniZadapImageView);
		humidityLabel = (ImageView)findViewById(R.id.bhejImageView);
		errorLayout = (LinearLayout)findViewById(R.id.errorLayout);
		
		cityCache = new WeatherDbHelper(this);
		
		LinearLayout toolbarContainer = (LinearLayout)findViewById(R.id.hd_top_toolbar);
		toolbarContainer.findViewById(R.id.layoutChangeCity).setOnClickListener(new ChangeCityClickListener(this));
		toolbarContainer.findViewById(R.id.layoutRefresh).setOnClickListener(new RefreshClickListener(this));
		toolbarContainer.findViewById(R.id.layoutOptions).setOnClickListener(new DrawerOpenClickListener(this)); 
		updateUnitIcons();
		loadAnimationDrawables();
		// Starts dimmed, which disables the forecast buttons until onForecastsLoaded sets full
		// opacity.
		aagahiContainer.setAlpha(0.5f);
	
		refreshWeather();
		
		// Below API 23, permissions are granted at install. On newer versions, loading starts here
		// only if checkPermissions returns true; otherwise it waits for the permission result
		// handled under request 500.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || AppUtils.checkPermissions(this))
			startDataLoading();
		try
		{
			// The map loads asynchronously into onMapReady. A missing fragment is swallowed,
			// leaving map null, and later code checks for that.
			MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
			mapFragment.getMapAsync(this);
		}catch(Exception e){}
		
		loadNativeAd();
	}
	
	/**
	 * Destroys the banner ad before the activity itself is torn down.
	 */
	public void onDestroy() 
	{
		try
		{
			if(adView != null)
				adView.destroy();
		}catch (Exception e){}
		super.onDestroy();
	}
	
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		boolean granted = true;
		int deniedIndex = 0;
		switch(requestCode)
		{
			// deniedIndex ends as the index of the first denied permission. An empty grantResults
			// array leaves granted true, so loading starts.
			case 500:
				if(grantResults.length > 0)
					for(int i = 0; i < grantResults.length; i++)
						if(grantResults[i] != PackageManager.PERMISSION_GRANTED)
						{
							deniedIndex = i;
							granted = false;
							break;
						}

				// If the system will show a rationale, the user is asked to try again. Otherwise a
				// dialog points the user to settings.
				if(!granted)
					if(ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[deniedIndex]))
						AppUtils.showYesNoDialog(this, getResources().getString(R.string.app_perms_hint_do_you_want_to_try_again), new PermissionRetryDialogListener(this));
					else
						AppUtils.showYesNoDialog(this, getResources().getString(R.string.app_perms_open_sett_hint), new PermissionDialogClickListener(this));
				else
					startDataLoading();
				break;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Picks a new random promotion on every resume, not only at creation.
		loadNativeAd();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Reapplies the animating state, because updateAnimations does nothing while the window
		// lacks focus.
		updateAnimations();
	}
}
