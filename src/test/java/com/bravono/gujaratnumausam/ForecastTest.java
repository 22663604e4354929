package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.data.ResourceIds;
import com.bravono.gujaratnumausam.forecast.FC;
import com.bravono.gujaratnumausam.forecast.Forecast;
import com.bravono.gujaratnumausam.forecast.ForecastAdapter;
import com.bravono.gujaratnumausam.h_aalekh.Aalekh;
import com.bravono.gujaratnumausam.h_f.en.FC_EN;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forecast teaser on the home screens, the forecast lists FC / FC_EN and the chart screen Aalekh. */
@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

	/** Today's rows are left out; day 3 has no 03:00:00 row, so the lists skip it and the chart has it. */
	private static final String READINGS = "city 23.0225 72.5714 Ahmedabad\n"
			+ "now 305.15 1006 38 4.1 06:10 19:12 800 clear sky\n"
			+ "at 0 03:00:00 290.15 1000 40 1.0 200 thunderstorm\n"
			+ "at 1 00:00:00 293.15 1002 41 2.5 801 few clouds\n"
			+ "at 1 03:00:00 295.15 1004 42 3.0 801 few clouds\n"
			+ "at 1 06:00:00 299.15 1006 43 3.5 802 scattered clouds\n"
			+ "at 1 09:00:00 304.15 1008 44 4.0 802 scattered clouds\n"
			+ "at 1 12:00:00 308.15 1010 45 4.5 500 light rain\n"
			+ "at 1 15:00:00 306.15 1012 46 5.0 500 light rain\n"
			+ "at 1 18:00:00 301.15 1014 47 5.5 500 light rain\n"
			+ "at 1 21:00:00 298.15 1016 48 6.0 500 light rain\n"
			+ "at 2 00:00:00 283.15 995 50 0 501 moderate rain\n"
			+ "at 2 03:00:00 280.15 996 51 1.2 501 moderate rain\n"
			+ "at 2 09:00:00 285.65 997 52 2.4 501 moderate rain\n"
			+ "at 2 18:00:00 284.15 999 54 4.8 501 moderate rain\n"
			+ "at 3 00:00:00 273.15 1020 60 7.5 600 light snow\n"
			+ "at 3 06:00:00 270.15 1021 61 8.5 600 light snow\n"
			+ "at 4 03:00:00 318.15 1001 20 6.5 721 haze\n";

	/**
	 * Indexed by `DayOfWeek.getValue() - 1`, so entry 0 belongs to Monday (value 1) and entry 6 to
	 * Sunday (value 7); the tests append these to "gujarati_vaar_" to get an image resource name.
	 */
	private static final String[] GUJARATI_DAYS = {"somavaar", "mangalvaar", "budhavaar", "guruvaar", "sukravaar",
			"shanivaar", "ravivar"};

	/**
	 * Created by the first `home` call in a test and reused by later calls, so the readings passed
	 * to a second call in the same test are not served.
	 */
	private ServiceStandIn server;

	@After
	public void stop() {
		// Tests that build screens directly never start a server, so it may still be null here.
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Day 1 has code 801 at 03:00, so both teasers show tomorrow's date and the few-clouds day
	 * icon. English shows the description as capitalised words with a trailing space; Gujarati
	 * shows it as the image for code 801.
	 */
	@Test
	public void homeTeaserShowsTheFirstDayAfterTodayAndOpensTheForecastScreens() throws Exception {
		Activity english = home(HD_EN.class, "en", READINGS);
		assertEquals(day(1), text(english, R.id.aagahiDateTV));
		assertEquals("Few Clouds ", text(english, R.id.aagahiWethDesc));
		assertEquals(R.drawable.wi_few_clouds_day, image(english.findViewById(R.id.aagahiWethIco)));
		// Full opacity marks a teaser that has a forecast; compare the 0.5 in the test below.
		assertEquals(1f, english.findViewById(R.id.aagahiContainer).getAlpha(), 0);
		english.findViewById(R.id.open_chart).performClick();
		assertTrue(Screens.next(english) instanceof Aalekh);

		Activity gujarati = home(HD.class, "guj", READINGS);
		assertEquals(day(1), text(gujarati, R.id.aagahiDateTV));
		assertEquals(WeatherUtils.getWeatherIcon(801), image(gujarati.findViewById(R.id.aagahiWethDesc)));
		assertEquals(R.drawable.wi_few_clouds_day, image(gujarati.findViewById(R.id.aagahiWethIco)));
		gujarati.findViewById(R.id.aalekh_juo).performClick();
		assertTrue(Screens.next(gujarati) instanceof Aalekh);
	}

	/**
	 * Renaming the city in the readings leaves the home screen without a forecast. The teaser is
	 * then dimmed to half opacity, and neither the more-forecasts control nor the chart control
	 * starts any screen.
	 */
	@Test
	public void withoutAForecastTheTeaserControlsDoNothing() throws Exception {
		Activity english = home(HD_EN.class, "en", READINGS.replace("Ahmedabad", "Nowhere"));
		assertEquals(0.5f, english.findViewById(R.id.aagahiContainer).getAlpha(), 0);
		english.findViewById(R.id.vadhu_aagahio).performClick();
		english.findViewById(R.id.open_chart).performClick();
		// Settling first lets any queued click work run, so the null check below is not passed
		// only because that work had not run yet.
		Screens.settle();
		assertNull(shadowOf(english).getNextStartedActivity());
	}

	/**
	 * Only day 3 lacks a 03:00:00 row, so three rows remain (days 1, 2 and 4). Each expected entry
	 * is {day offset, weather code, temperature digits...}: 295.15 K gives 22 °C, digits 2 and 2;
	 * 280.15 K gives 7, one digit; 318.15 K gives 45. Digit views beyond the number's length must
	 * be GONE.
	 */
	@Test
	public void gujaratiListShowsThe0300RowOfEachDayAfterToday() throws Exception {
		// Theme 3 is stored before the home screen opens, so the list reads it and paints its root
		// with colour `resourceIds[3]`.
		RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", 0).edit().putInt("theme_num", 3).commit();
		Activity home = home(HD.class, "guj", READINGS);
		home.findViewById(R.id.vadhu_aagahio).performClick();
		Activity list = Screens.next(home);
		assertTrue(list instanceof FC);
		assertEquals(list.getColor(ResourceIds.resourceIds[3]),
				((ColorDrawable) list.findViewById(R.id.forecast_root).getBackground()).getColor());
		ViewGroup rows = rows(list);
		assertEquals(3, rows.getChildCount());
		int[][] expected = {{1, 801, 2, 2}, {2, 501, 7}, {4, 721, 4, 5}};
		for (int i = 0; i < expected.length; i++) {
			View row = rows.getChildAt(i);
			LocalDate date = LocalDate.now().plusDays(expected[i][0]);
			assertEquals(day(expected[i][0]), text(row, R.id.myAagahiDate));
			assertEquals("gujarati_vaar_" + GUJARATI_DAYS[date.getDayOfWeek().getValue() - 1], name(row.findViewById(R.id.dayIV)));
			assertEquals(WeatherUtils.getWeatherIcon(expected[i][1]), image(row.findViewById(R.id.myAagahiDesc)));
			int[] digits = {R.id.t0, R.id.t1, R.id.t2};
			for (int d = 0; d < 3; d++) {
				View digit = row.findViewById(digits[d]);
				// An entry holds two leading values and then one value per digit, so `d + 2` past
				// its length means digit view `d` is unused for that row.
				if (d + 2 < expected[i].length) {
					assertEquals(CityNames.textDigitIds[expected[i][d + 2]], image(digit));
				} else {
					assertEquals(View.GONE, digit.getVisibility());
				}
			}
		}
		// The day 2 row (code 501, moderate rain) gets the rain image in its condition view.
		assertEquals(R.drawable.wi_rain, image(rows.getChildAt(1).findViewById(R.id.conditionImageView)));
		list.findViewById(R.id.action1).performClick();
		assertTrue(Screens.next(list) instanceof Aalekh);
		list.findViewById(R.id.back).performClick();
		assertTrue(list.isFinishing());
	}

	/**
	 * 278.15 K is 5 °C, one digit, so the second digit view is hidden. Rebinding the same holder
	 * with 298.15 K (25 °C) must make it visible again and show digit 5. Without that, a recycled
	 * holder would keep the earlier row's hidden view.
	 */
	@Test
	public void aGujaratiRowReboundWithALongerTemperatureShowsEachDigit() {
		Activity list = Robolectric.buildActivity(FC.class).setup().get();
		ArrayList<Forecast> items = new ArrayList<>();
		items.add(new Forecast(day(1), 800, null, null, null, 278.15f));
		// Built directly on an `FC` screen with one hand-made item, so no server or settling is
		// needed.
		ForecastAdapter adapter = new ForecastAdapter(list, items, null);
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list), 0);
		adapter.onBindViewHolder(holder, 0);
		assertEquals(View.GONE, holder.itemView.findViewById(R.id.t1).getVisibility());
		ArrayList<Forecast> warmer = new ArrayList<>();
		warmer.add(new Forecast(day(1), 800, null, null, null, 298.15f));
		adapter.setItems(warmer);
		adapter.onBindViewHolder(holder, 0);
		assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.t1).getVisibility());
		assertEquals(CityNames.textDigitIds[5], image(holder.itemView.findViewById(R.id.t1)));
	}

	/**
	 * Each entry is {day offset, description, Celsius}, from the 03:00 rows: 295.15 K gives 22,
	 * 280.15 K gives 7 and 318.15 K gives 45. The day name is the full English weekday with a
	 * trailing space.
	 */
	@Test
	public void englishListShowsDayNameDescriptionAndCelsius() throws Exception {
		Activity home = home(HD_EN.class, "en", READINGS);
		home.findViewById(R.id.vadhu_aagahio).performClick();
		Activity list = Screens.next(home);
		assertTrue(list instanceof FC_EN);
		ViewGroup rows = rows(list);
		String[][] expected = {{"1", "Few Clouds ", "22"}, {"2", "Moderate Rain ", "7"}, {"4", "Haze ", "45"}};
		assertEquals(expected.length, rows.getChildCount());
		for (int i = 0; i < expected.length; i++) {
			View row = rows.getChildAt(i);
			int offset = Integer.parseInt(expected[i][0]);
			assertEquals(day(offset), text(row, R.id.myAagahiDate));
			assertEquals(LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("EEEE ")), text(row, R.id.dayTV));
			assertEquals(expected[i][1], text(row, R.id.myAagahiDesc));
			assertEquals(expected[i][2], text(row, R.id.tempt));
		}
		list.findViewById(R.id.action1).performClick();
		assertTrue(Screens.next(list) instanceof Aalekh);
		list.findViewById(R.id.back).performClick();
		assertTrue(list.isFinishing());
	}

	/**
	 * Four tabs cover days 1 to 4, and tab 2 is day 3. Each chart shows seven bars, taken from the
	 * 00:00 to 18:00 rows in 3-hour steps, so day 1's 21:00 row is not shown. For day 1, 293.15 to
	 * 301.15 K give 20.0 to 28.0. The chosen quantity stays selected when the tab changes, and a
	 * missing hour shows as N/A.
	 */
	@Test
	public void chartShowsEachQuantityOfTheChosenDay() throws Exception {
		Activity home = home(HD_EN.class, "en", READINGS);
		home.findViewById(R.id.open_chart).performClick();
		Activity chart = Screens.next(home);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) chart.findViewById(R.id.layout11)).getChildAt(0);
		assertEquals(4, tabs.getChildCount());
		assertEquals(LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("EEEE")), text(tabs.getChildAt(2), R.id.textView12));
		assertEquals("[" + day(3) + "]", text(tabs.getChildAt(2), R.id.textView34));
		assertEquals(bars("20.0", "22.0", "26.0", "31.0", "35.0", "33.0", "28.0"), bars(chart));
		press(chart.findViewById(R.id.radioButton2));
		// Day 1 pressures appear without a decimal part, while the day 2 pressures below appear
		// with ".0"; both formats are asserted as shown.
		assertEquals(bars("1002", "1004", "1006", "1008", "1010", "1012", "1014"), bars(chart));
		press(tabs.getChildAt(1));
		assertEquals(bars("995.0", "996.0", "N/A", "997.0", "N/A", "N/A", "999.0"), bars(chart));
		press(chart.findViewById(R.id.radioButton3));
		// Day 2's 00:00 wind is 0, and it shows as N/A just like the missing hours.
		assertEquals(bars("N/A", "1.2", "N/A", "2.4", "N/A", "N/A", "4.8"), bars(chart));
		press(tabs.getChildAt(2));
		assertEquals(bars("7.5", "N/A", "8.5", "N/A", "N/A", "N/A", "N/A"), bars(chart));
		press(chart.findViewById(R.id.radioButton1));
		// 0 °C at 00:00 and -3 °C at 06:00 fall under the chart's "na" rule, as missing hours do.
		assertEquals(bars("N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A"), bars(chart));
		// Back from the chart finishes it.
		chart.onBackPressed();
		assertTrue(chart.isFinishing());
	}

	/**
	 * In Gujarati the weekday text view is hidden, and the tab shows the date in brackets beside
	 * an image named from `GUJARATI_DAYS` with "_holo_dark" added.
	 */
	@Test
	public void gujaratiChartTabsShowTheWeekdayAsAnImage() throws Exception {
		Activity home = home(HD.class, "guj", READINGS);
		home.findViewById(R.id.aalekh_juo).performClick();
		Activity chart = Screens.next(home);
		View tab = ((ViewGroup) ((ViewGroup) chart.findViewById(R.id.layout11)).getChildAt(0)).getChildAt(0);
		assertEquals(View.GONE, tab.findViewById(R.id.textView12).getVisibility());
		assertEquals("[" + day(1) + "]", text(tab, R.id.textView34));
		int weekday = LocalDate.now().plusDays(1).getDayOfWeek().getValue() - 1;
		assertEquals("gujarati_vaar_" + GUJARATI_DAYS[weekday] + "_holo_dark", name(tab.findViewById(R.id.imageView01)));
	}

	/** Opens a home screen in the language with the permission granted, once its weather and forecast are in. */
	private Activity home(Class<? extends Activity> type, String lang, String readings) throws Exception {
		// Only the first call per test starts the server; its readings stay in use for the rest of
		// the test.
		if (server == null) {
			server = Screens.serve(readings, null);
		}
		// These preferences must be written before the activity is built, because the screen reads
		// them while it is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", 0).edit()
				.putString("app_lang", lang).putInt("app_version_code", 13).putBoolean("version_history", false).commit();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissions);
		// `setup` takes the activity through its start-up lifecycle; settling afterwards lets its
		// weather and forecast requests finish and update the views.
		Activity activity = Robolectric.buildActivity(type).setup().get();
		Screens.settle();
		return activity;
	}

	/** Touches a view as a finger does: pressed while it clicks (the chart's buttons act on a press only). */
	private static void press(View view) throws InterruptedException {
		view.setPressed(true);
		view.performClick();
		view.setPressed(false);
		Screens.settle();
	}

	private static String bars(Activity chart) {
		// The chart's content description holds the bar labels and values as text, which is what
		// the expected strings are compared against.
		return String.valueOf(chart.findViewById(R.id.chart).getContentDescription());
	}

	/**
	 * Joins seven values with the fixed hour labels as "label: value" lines. For example ("20.0",
	 * …) gives "5 AM: 20.0\n8 AM: …". Fewer than seven values throws an
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String bars(String... values) {
		String[] times = {"5 AM", "8 AM", "11 AM", "2 PM", "5 PM", "8 PM", "11 PM"};
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < times.length; i++) {
			text.append(i == 0 ? "" : "\n").append(times[i]).append(": ").append(values[i]);
		}
		return text.toString();
	}

	private static ViewGroup rows(Activity list) {
		// The recycler's first child is taken as the row container, so the row count is that
		// child's child count.
		return (ViewGroup) ((ViewGroup) list.findViewById(R.id.aagahiRcV)).getChildAt(0);
	}

	private static String day(int offset) {
		// Dates are formatted as dd-MM-yyyy from today's local date. For example, offset 1 on
		// 05-03 of a year gives "06-03-yyyy" in that year.
		return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String name(View view) {
		return view.getResources().getResourceEntryName(image(view));
	}

	/** The resource a view's image was made from. */
	private static int image(View view) {
		// A bitmap drawable records its source on the bitmap's shadow and other drawables record
		// it on their own, so the two cases look in different places.
		android.graphics.drawable.Drawable drawable = ((ImageView) view).getDrawable();
		return drawable instanceof BitmapDrawable
				? shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId()
				: shadowOf(drawable).getCreatedFromResId();
	}
}
