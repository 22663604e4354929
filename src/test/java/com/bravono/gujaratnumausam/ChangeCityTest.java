/*
 * Robolectric tests of choosing a city in AMstr and of home reacting to that choice. REGIONS is a
 * region JSON whose regions become tabs and whose cities become rows, and READINGS holds the
 * weather lines the served host returns. Home starts AMstr for a result, and the chooser stores
 * city, lat and lng in MAUSAM_PREF and finishes with RESULT_OK. The test then hands that result
 * back to home with receiveResult, and home fetches the stored city and moves its map. Coordinates
 * are stored as the long bits of a double and read back with Double.longBitsToDouble.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.areamaster.AMstr;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change city (AMstr) opened from home, and home fetching the city picked there. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCityTest {

	/**
	 * Two regions, Kutch with Bhuj and Mandvi and Surat with Bardoli, so Surat is tab 1 and
	 * Bardoli is its row 0.
	 */
	static final String REGIONS = "{\"region\":["
			+ "{\"name\":\"Kutch\",\"location\":{\"lat\":23.7,\"lng\":69.8},\"city_village\":["
			+ city("Bhuj", 23.242, 69.6669) + "," + city("Mandvi", 22.8329, 69.3525) + "]},"
			+ "{\"name\":\"Surat\",\"location\":{\"lat\":21.17,\"lng\":72.83},\"city_village\":["
			+ city("Bardoli", 21.1226, 73.1116) + "]}]}";
	/**
	 * Each city line is followed by its now line; 299.15 K less 273.15 is the 26 °C that the first
	 * test expects for Bardoli.
	 */
	static final String READINGS = "city 21.1226 73.1116 Bardoli\nnow 299.15 1008 70 5.0 06:15 19:05 802 scattered clouds\n"
			+ "city 21.1 72.8 Choryasi\nnow 303.35 1007 60 4.0 06:16 19:06 800 clear sky\n";

	/**
	 * The third test builds this same string again to find the Bardoli entry inside REGIONS, so
	 * the output must match exactly for the replace to work.
	 */
	static String city(String name, double lat, double lng) {
		return "{\"name\":\"" + name + "\",\"other_name\":\"\",\"location\":{\"lat\":" + lat + ",\"lng\":" + lng + "}}";
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	/**
	 * The rows sit inside the first child of cityRcV, and position counts only the rows that were
	 * laid out.
	 */
	static View row(Activity chooser, int position) {
		return ((ViewGroup) ((ViewGroup) chooser.findViewById(R.id.cityRcV)).getChildAt(0)).getChildAt(position);
	}

	/**
	 * The resource id the row's item background was inflated from: sb_2 marks the saved city and
	 * sb_0 every other row.
	 */
	static int background(View row) {
		return shadowOf(row.findViewById(R.id.area_master_ct_rcv_single_item).getBackground()).getCreatedFromResId();
	}

	/**
	 * One tab view per region inside the first child of the TabLayout layout59.
	 */
	static View tab(Activity chooser, int position) {
		return ((ViewGroup) ((ViewGroup) chooser.findViewById(R.id.layout59)).getChildAt(0)).getChildAt(position);
	}

	/** Opens the chooser that home started for result and gives back the intent it was started with. */
	static Intent chooserIntent(Activity home) throws Exception {
		// Peeks rather than pops, so Screens.next can still open the same chooser afterwards.
		Screens.settle();
		Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
		assertEquals(AMstr.class.getName(), started.getComponent().getClassName());
		return started;
	}

	@Before
	public void newUser() {
		prefs().edit().putBoolean("version_history", false).commit();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
	}

	@Test
	public void regionFileCityIsStoredAndEnglishHomeFetchesItAndMovesItsMap() throws Exception {
		// The served region file must end up at the storage path checked below once downloadData
		// has run.
		Path files = Files.createTempDirectory("files");
		Files.writeString(files.resolve("1hyRXdGrD77EPM6DpCOb9iHTsUGnSAGy4"), REGIONS);
		ServiceStandIn server = Screens.serve(READINGS, files);
		try {
			HD_EN home = Robolectric.buildActivity(HD_EN.class).setup().get();
			WeatherUtils.downloadData(home);
			Screens.settle();
			assertTrue(new File(AppUtils.getStorageRoot(home), ".dtn/.dtn_info/gm_ct_dt__v4.json").length() > 0);
			while (shadowOf(home).getNextStartedActivity() != null) ;
			home.findViewById(R.id.layoutChangeCity).performClick();
			Intent started = chooserIntent(home);
			Activity chooser = Screens.next(home);
			assertEquals("Surat", ((TextView) tab(chooser, 1).findViewById(R.id.textView12)).getText().toString());
			tab(chooser, 1).performClick();
			assertEquals("Bardoli", ((TextView) row(chooser, 0).findViewById(R.id.textViewCityEn)).getText().toString());
			row(chooser, 0).performClick();

			assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
			assertTrue(chooser.isFinishing());
			assertEquals("Bardoli", prefs().getString("city", null));
			// The delta is 0, so the stored bits must decode to exactly 21.1226.
			assertEquals(21.1226, Double.longBitsToDouble(prefs().getLong("lat", 0)), 0);
			assertEquals(73.1116, Double.longBitsToDouble(prefs().getLong("lng", 0)), 0);
			// Delivers RESULT_OK to home as if the chooser had returned, which makes home fetch
			// the weather for the stored city.
			shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
			Screens.settle();
			assertEquals("Bardoli", ((TextView) home.findViewById(R.id.cityTextView)).getText().toString());
			assertEquals("26", ((TextView) home.findViewById(R.id.tempt)).getText().toString());
			String map = ((TextView) home.findViewById(R.id.map)).getText().toString();
			// The map text gives the centre and zoom 7.0 first, then a marker at the city's own
			// coordinates.
			assertTrue(map, map.startsWith("Map at 21.1226, 73.1116, zoom 7.0\nMarker at 21.1226, 73.1116"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void withoutRegionFileGujaratiHomeFetchesTheCityAndCentresOnAhmedabad() throws Exception {
		// No region file is served here, yet the chooser still lists its regions.
		ServiceStandIn server = Screens.serve(READINGS, null);
		try {
			prefs().edit().putString("app_lang", "guj").putString("city", "Olpad").commit();
			HD home = Robolectric.buildActivity(HD.class).setup().get();
			home.findViewById(R.id.cityImageView).performClick();
			Intent started = chooserIntent(home);
			Activity chooser = Screens.next(home);
			// Thirty-three region tabs, with Olpad's region at tab 28.
			assertEquals(33, ((ViewGroup) tab(chooser, 0).getParent()).getChildCount());
			TabLayout tabs = (TabLayout) chooser.findViewById(R.id.layout59);
			assertEquals(28, tabs.getSelectedTabPosition());
			// The tab's left edge, less the strip's scroll, must lie fully inside the strip's
			// width, which shows that the chooser scrolled the selected tab into view.
			int left = tab(chooser, 28).getLeft() - tabs.getScrollX();
			assertTrue(left > 0 && left + tab(chooser, 28).getWidth() < tabs.getWidth());
			assertEquals(View.VISIBLE, tab(chooser, 28).findViewById(R.id.imageView01).getVisibility());
			assertNotNull(((ImageView) row(chooser, 7).findViewById(R.id.imageView23)).getDrawable());
			row(chooser, 7).performClick();

			assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
			assertEquals("Choryasi", prefs().getString("city", null));
			// The default is 1, whose bits decode to the smallest positive double rather than 0,
			// so this passes only if a 0 was actually written for Choryasi.
			assertEquals(0, Double.longBitsToDouble(prefs().getLong("lat", 1)), 0);
			shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
			Screens.settle();
			// The static holds the kelvin value: 303.35 is Choryasi's reading.
			assertEquals(303.35f, AppUtils.temperature, 0.001f);
			String map = ((TextView) home.findViewById(R.id.map)).getText().toString();
			// With lat stored as 0, home centres on Ahmedabad's 23.0225, 72.5714 instead of on the
			// city.
			assertTrue(map, map.startsWith("Map at 23.0225, 72.5714, zoom 7.0\nMarker at 23.0225, 72.5714"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void savedCityRegionIsSelectedAndItsRowAloneHighlightedAndCentred() throws Exception {
		StringBuilder towns = new StringBuilder();
		// Twenty towns with longitudes from 70.1 to 72.0 in steps of 0.1, for example Town12 at
		// 71.2.
		for (int i = 1; i <= 20; i++) towns.append(i > 1 ? "," : "").append(city("Town" + i, 22, 70 + i / 10.0));
		// Written straight to the storage path, so the chooser reads it with no download.
		File regions = new File(AppUtils.getStorageRoot(RuntimeEnvironment.getApplication()), ".dtn/.dtn_info/gm_ct_dt__v4.json");
		regions.getParentFile().mkdirs();
		// The twenty towns replace Bardoli inside Surat, which stays tab 1.
		Files.writeString(regions.toPath(), REGIONS.replace(city("Bardoli", 21.1226, 73.1116), towns));
		// Upper-case TOWN12 still selects Town12 at row 11, so the match ignores case.
		prefs().edit().putString("city", "TOWN12").commit();
		Activity chooser = Robolectric.buildActivity(AMstr.class).setup().get();
		Screens.settle();
		// Draws the whole window into a 320 by 480 bitmap before positions are measured.
		Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		chooser.getWindow().getDecorView().draw(new Canvas(frame));

		assertEquals(1, ((TabLayout) chooser.findViewById(R.id.layout59)).getSelectedTabPosition());
		// Only index 11, Town12, gets sb_2; all nineteen other rows get sb_0.
		for (int i = 0; i < 20; i++) assertEquals(i == 11 ? R.drawable.sb_2 : R.drawable.sb_0, background(row(chooser, i)));
		assertEquals(chooser.getColor(R.color.orange), ((TextView) row(chooser, 11).findViewById(R.id.textViewCityEn)).getCurrentTextColor());
		RecyclerView list = (RecyclerView) chooser.findViewById(R.id.cityRcV);
		View selected = row(chooser, 11);
		// The selected row's centre, less the list's scroll, must fall within 1 pixel of the
		// list's middle.
		assertEquals(list.getHeight() / 2, selected.getTop() + selected.getHeight() / 2 - list.getScrollY(), 1);

		// After switching to Kutch, rows 0 and 1 are both plain, so the highlight does not carry
		// over by row position.
		tab(chooser, 0).performClick();
		assertEquals(R.drawable.sb_0, background(row(chooser, 1)));
		assertEquals(R.drawable.sb_0, background(row(chooser, 0)));
	}
}
