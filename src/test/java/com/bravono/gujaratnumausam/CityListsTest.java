/*
 * Robolectric tests of AL, a city list in pages, and of HomeListActivity, which lists every city
 * sorted by name. Both read the saved city from MAUSAM_PREF to choose which row to highlight or
 * scroll to. AL stores the tapped city in the city key itself and finishes with RESULT_OK.
 * HomeListActivity instead returns the tapped name in the city extra of its result intent.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_citylist.AL;
import com.bravono.gujaratnumausam.home.HomeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two older city lists: AL (region pages cut from sheets) and HomeListActivity (all cities by name). */
@RunWith(RobolectricTestRunner.class)
public class CityListsTest {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	/**
	 * The resource id the row background came from: sb_2 for the highlighted row, sb_0 otherwise.
	 */
	static int background(View row) {
		return shadowOf(row.getBackground()).getCreatedFromResId();
	}

	@Test
	public void alShowsTheSavedCityPageAndStoresTheTappedCity() throws Exception {
		// Lower-case olpad still finds its page, with 8 rows, where it is row 2.
		prefs().edit().putString("city", "olpad").commit();
		AL al = Robolectric.buildActivity(AL.class).setup().get();
		Screens.settle();
		ListView list = (ListView) al.findViewById(R.id.myListView);
		assertEquals(8, list.getCount());
		// getChildCount counts only the rows laid out, which can be fewer than getCount.
		for (int i = 0; i < list.getChildCount(); i++) assertEquals(i == 2 ? R.drawable.sb_2 : R.drawable.sb_0, background(list.getChildAt(i)));

		// This image moves to another page of 10 rows that has no highlighted row at index 2.
		al.findViewById(R.id.pageTitleImageView17).performClick();
		Screens.settle();
		assertEquals(10, list.getCount());
		assertEquals(R.drawable.sb_0, background(list.getChildAt(2)));
		// Row 3 of the new page is Mandvi; the tap stores it and ends with RESULT_OK.
		list.getChildAt(3).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(al).getResultCode());
		assertTrue(al.isFinishing());
		assertEquals("Mandvi", prefs().getString("city", null));
	}

	@Test
	public void alOpensTheFirstPageWithNoRowHighlightedForACityOfNoRegion() throws Exception {
		// A city found in no region opens the first page with nothing highlighted, and its row 0
		// is Ahmedabad.
		prefs().edit().putString("city", "Nowhere").commit();
		AL al = Robolectric.buildActivity(AL.class).setup().get();
		Screens.settle();
		ListView list = (ListView) al.findViewById(R.id.myListView);
		assertEquals(8, list.getCount());
		for (int i = 0; i < list.getChildCount(); i++) assertEquals(R.drawable.sb_0, background(list.getChildAt(i)));
		list.getChildAt(0).performClick();
		assertEquals("Ahmedabad", prefs().getString("city", null));
	}

	@Test
	public void homeListShowsAllCitiesSortedWithTheSavedOneSelectedAndReturnsTheTappedOne() throws Exception {
		prefs().edit().putString("city", "Olpad").commit();
		HomeListActivity activity = Robolectric.buildActivity(HomeListActivity.class).setup().get();
		Screens.settle();
		ListView list = (ListView) activity.findViewById(R.id.homeListView);
		String[] shown = new String[list.getCount()];
		for (int i = 0; i < shown.length; i++) shown[i] = list.getItemAtPosition(i).toString();
		String[] sorted = shown.clone();
		Arrays.sort(sorted);
		// Checks the order by comparing the shown names with a sorted copy of them.
		assertArrayEquals(sorted, shown);
		assertEquals(CityNames.allCities.length, shown.length);
		// The first visible row is the saved city, so the list was scrolled to it.
		assertEquals("Olpad", list.getItemAtPosition(list.getFirstVisiblePosition()));

		int tapped = list.getFirstVisiblePosition() + 1;
		// Child 1 is the view for the row just after the first visible one, and the tapped
		// position is used as the id as well.
		list.performItemClick(list.getChildAt(1), tapped, tapped);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertNotNull(shadowOf(activity).getResultIntent());
		assertEquals(shown[tapped], shadowOf(activity).getResultIntent().getStringExtra("city"));
		assertTrue(activity.isFinishing());
	}
}
