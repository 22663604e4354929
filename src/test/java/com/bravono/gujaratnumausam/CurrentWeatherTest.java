/*
 * Robolectric tests of current weather on the home screens: HD draws the numbers as digit images
 * and HD_EN shows them as text, both from the served READINGS. setUp starts a fresh server and
 * tearDown stops whichever server is current. Several tests stop it early to drive the offline
 * paths, where home falls back to the reading stored by an earlier open. AppUtils keeps the last
 * reading in static fields, so tests zero them to show that values came back from storage. The
 * helpers at the end turn rows of digit images and drawables into resource names for comparison.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.h_cm.CM;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Current weather on the home screens (HD in Gujarati, HD_EN in English), through the stand-in weather service. */
@RunWith(RobolectricTestRunner.class)
public class CurrentWeatherTest {

	/** Two cities of our own: 300.15 K is 27 °C, 307.15 K is 34 °C. Surat is left out: the service does not know it. */
	private static final String READINGS = "city 23.0225 72.5714 Ahmedabad\n"
			+ "now 300.15 1012 64 3.5 06:05 19:20 500 light rain\n"
			+ "city 21.7645 72.1519 Bhavnagar\n"
			+ "now 307.15 998 22 7.2 06:20 19:02 800 clear sky\n"
			+ "city 20.9 70.4 Gir Somnath\n"
			+ "now 302.15 1004 70 5.1 06:10 19:10 721 haze\n";

	/**
	 * Replaced by refreshShowsLoadingAndBackCancelsIt, so tearDown must stop the current one.
	 */
	private ServiceStandIn server;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Screens.serve(READINGS, null);
		prefs().edit().putBoolean("version_history", false).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void gujaratiHomeDrawsTheReadingAsDigitImages() throws Exception {
		prefs().edit().putString("city", "Bhavnagar").commit();
		Activity home = open(HD.class);
		// 307.15 K is 34 °C, drawn as digits 3 and 4 followed by the unit image.
		assertEquals("[t_num_3, t_num_4, m_celcius]", images(home, R.id.TemperatureLayout, 3));
		// 998 hPa is drawn with one decimal place, as 998.0.
		assertEquals("[m_num_9, m_num_9, m_num_8, s_num_dot, m_num_0]", images(home, R.id.PressureLayout, 5));
		assertEquals("[m_num_7, s_num_dot, m_num_2]", images(home, R.id.WindSpeedLayout, 3));
		assertEquals("[m_num_2, m_num_2, m_perc]", images(home, R.id.HumidityLayout, 3));
		assertEquals(View.GONE, view(home, R.id.errorLayout).getVisibility());
		assertEquals(WeatherUtils.getWeatherIcon(800), resId(((ImageView) view(home, R.id.ConditionDesc)).getDrawable()));
		// The sunrise text must match formatTime applied to the stored sunrise.
		assertEquals(WeatherUtils.formatTime(AppUtils.sunrise), text(home, R.id.sunriseTextView));
		assertEquals(View.VISIBLE, view(home, R.id.dataUpdatesTextView).getVisibility());
	}

	@Test
	public void englishHomeShowsTheReadingAsText() throws Exception {
		// With no city saved, home shows Ahmedabad: 300.15 K gives 27.
		Activity home = open(HD_EN.class);
		assertEquals("27", text(home, R.id.tempt));
		// The description is title-cased, so light rain becomes Light Rain.
		assertEquals("Light Rain", text(home, R.id.ConditionDesc).trim());
		assertEquals("1012.0 hPa", text(home, R.id.pressure));
		assertEquals("3.5 m/s", text(home, R.id.windSpeed));
		assertEquals("64%", text(home, R.id.humidity));
		assertEquals(WeatherUtils.formatTime(AppUtils.sunset), text(home, R.id.sunsetTextView));
		assertTrue(text(home, R.id.dataUpdatesTextView).startsWith(home.getString(R.string.last_data_updates)));
	}

	@Test
	public void cityNameWithASpaceIsSentEncoded() throws Exception {
		// Gir Somnath has a space; 302.15 K is 29 and humidity is 70, so the request matched the
		// right city.
		prefs().edit().putString("city", "Gir Somnath").commit();
		Activity home = open(HD_EN.class);
		assertEquals("29", text(home, R.id.tempt));
		assertEquals("70%", text(home, R.id.humidity));
	}

	@Test
	public void notificationCarriesCityConditionAndTemperature() throws Exception {
		open(HD.class);
		// The layout depends on whether it is night, so the expected layout id is chosen the same
		// way.
		View gujarati = notification(WeatherUtils.isNightTime() ? R.layout.ntf_hd_n : R.layout.ntf_hd);
		// Ahmedabad's 27 °C splits into t_num_2 and t_num_7.
		assertEquals(R.drawable.t_num_2, resId(((ImageView) gujarati.findViewById(R.id.t0)).getDrawable()));
		assertEquals(R.drawable.t_num_7, resId(((ImageView) gujarati.findViewById(R.id.t1)).getDrawable()));
		assertEquals(WeatherUtils.getWeatherIcon(500), resId(((ImageView) gujarati.findViewById(R.id.notify_weather_desc)).getDrawable()));

		prefs().edit().putString("city", "Bhavnagar").commit();
		open(HD_EN.class);
		View english = notification(WeatherUtils.isNightTime() ? R.layout.ntf_hd_n_en : R.layout.ntf_hd_en);
		assertEquals("Bhavnagar", text(english, R.id.notify_city_name));
		assertEquals("Clear Sky", text(english, R.id.notify_weather_desc).trim());
		assertEquals("34", text(english, R.id.notify_tempt));
	}

	@Test
	public void storedReadingComesBackWhenTheHostIsDown() throws Exception {
		open(HD_EN.class);
		// Stopped after the first open, so the only source for the second open is the reading
		// stored by the first.
		server.stop();
		// Zeroing the statics means the values checked below cannot come from memory.
		AppUtils.temperature = 0;
		AppUtils.humidity = 0;
		Activity home = open(HD.class);
		// 27 and 64 are Ahmedabad's stored temperature and humidity.
		assertEquals("[t_num_2, t_num_7, m_celcius]", images(home, R.id.TemperatureLayout, 3));
		assertEquals("[m_num_6, m_num_4, m_perc]", images(home, R.id.HumidityLayout, 3));
		assertEquals(home.getString(R.string.no_act_inet_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(home, R.id.hd_progress).getVisibility());
	}

	@Test
	public void withoutNetworkTheStoredReadingReplaysWithInternetRequired() throws Exception {
		open(HD.class);
		// With no active network the screen shows a different toast from when the host is down.
		shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AppUtils.temperature = 0;
		Activity home = open(HD_EN.class);
		assertEquals("27", text(home, R.id.tempt));
		assertEquals(home.getString(R.string.internet_is_required), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cityChangeWhileTheHostIsDownClearsTheScreen() throws Exception {
		HD_EN home = (HD_EN) open(HD_EN.class);
		server.stop();
		prefs().edit().putString("city", "Bhavnagar").commit();
		// 882 is the request code home uses for the city chooser's result.
		home.onActivityResult(882, Activity.RESULT_OK, null);
		Screens.settle();
		// A failed fetch for a new city hides the old reading instead of leaving it on screen.
		assertEquals(View.GONE, view(home, R.id.tempt).getVisibility());
		assertEquals(View.GONE, view(home, R.id.dataUpdatesTextView).getVisibility());
		assertEquals("Bhavnagar", text(home, R.id.cityTextView));
		assertEquals(home.getString(R.string.no_act_inet_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownCityTakesTheErrorPath() throws Exception {
		HD home = (HD) open(HD.class);
		// Surat has no reading in READINGS, so the fetch finds no data.
		prefs().edit().putString("city", "Surat").commit();
		home.onActivityResult(882, Activity.RESULT_OK, null);
		Screens.settle();
		assertEquals(View.VISIBLE, view(home, R.id.NoData).getVisibility());
		assertEquals(View.GONE, view(home, R.id.hd_progress).getVisibility());
		assertEquals(View.GONE, view(home, R.id.dataUpdatesTextView).getVisibility());
		// The temperature row has no images at all.
		assertEquals("[]", images(home, R.id.TemperatureLayout, 0));
	}

	@Test
	public void refreshShowsLoadingAndBackCancelsIt() throws Exception {
		Activity home = open(HD.class);
		server.stop();
		// 280.15 K is 7 °C, a single digit, so the row holds just two images.
		server = Screens.serve(READINGS.replace("300.15", "280.15"), null);
		view(home, R.id.layoutRefresh).performClick();
		assertEquals(View.VISIBLE, view(home, R.id.hd_progress).getVisibility());
		// The field lockMode holds DrawerLayout's lock mode: 1 is locked closed while loading, 0
		// is unlocked after.
		assertEquals(1, (int) ReflectionHelpers.getField(view(home, R.id.drawerLayout), "lockMode"));
		Screens.settle();
		assertEquals(View.GONE, view(home, R.id.hd_progress).getVisibility());
		assertEquals(0, (int) ReflectionHelpers.getField(view(home, R.id.drawerLayout), "lockMode"));
		assertEquals("[t_num_7, m_celcius]", images(home, R.id.TemperatureLayout, 2));

		view(home, R.id.layoutRefresh).performClick();
		// Back during a refresh hides the progress and leaves the activity open.
		home.onBackPressed();
		assertEquals(View.GONE, view(home, R.id.hd_progress).getVisibility());
		assertFalse(home.isFinishing());
	}

	@Test
	public void mapTapOpensTheCityMapWhenTheHostAnswersElseAToast() throws Exception {
		// doubleToLongBits and doubleToRawLongBits give the same bits for any value that is not
		// NaN.
		prefs().edit().putLong("lat", Double.doubleToLongBits(21.7645)).putLong("lng", Double.doubleToLongBits(72.1519)).commit();
		Activity home = open(HD.class);
		assertEquals("Map at 21.7645, 72.1519, zoom 7.0\nMarker at 21.7645, 72.1519", text(home, R.id.map));
		view(home, R.id.map).performClick();
		Screens.settle();
		assertEquals(CM.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		Activity english = open(HD_EN.class);
		server.stop();
		// Clears earlier starts so that a null below means the tap started nothing.
		shadowOf(english).clearNextStartedActivities();
		view(english, R.id.googleMapZoom).performClick();
		Screens.settle();
		assertNull(shadowOf(english).getNextStartedActivity());
		assertEquals(english.getString(R.string.no_act_inet_msg), ShadowToast.getTextOfLatestToast());
	}

	private android.content.SharedPreferences prefs() {
		return app.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	/**
	 * Builds the activity through resume, then settles so that the fetch has run before checks.
	 */
	private static Activity open(Class<? extends Activity> type) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(type).setup().get();
		Screens.settle();
		return activity;
	}

	private static View view(Activity activity, int id) {
		return activity.findViewById(id);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The resource names of the first count images in a row of digit images (a dot, a unit), skipping spacers. */
	private static String images(Activity activity, int id, int count) {
		ViewGroup row = (ViewGroup) activity.findViewById(id);
		java.util.List<String> names = new java.util.ArrayList<>();
		for (int i = 0; i < row.getChildCount() && names.size() < count; i++) {
			if (row.getChildAt(i) instanceof ImageView) {
				int res = resId(((ImageView) row.getChildAt(i)).getDrawable());
				names.add(res == 0 ? "?" : activity.getResources().getResourceEntryName(res));
			}
		}
		return names.toString();
	}

	/** The resource a drawable or a decoded bitmap came from. */
	private static int resId(android.graphics.drawable.Drawable drawable) {
		// Decoded bitmaps carry their source id on the bitmap, so that is tried before the
		// drawable's own id.
		if (drawable instanceof BitmapDrawable && shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId() > 0) {
			return shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
		}
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/** The notification with id 1, checked to use the layout, with its content view applied. */
	private View notification(int layout) {
		// Reads notification id 1, checks its layout id, then inflates the content view so its
		// children can be read.
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals(layout, notification.contentView.getLayoutId());
		return notification.contentView.apply(app, new FrameLayout(app));
	}
}
