/*
 * Robolectric test that a tap on home's map opens CM centred on the saved city. The city and its
 * raw double bits are stored before home is built, and version_history false means home starts no
 * history screen first. READINGS is taken from ChangeCityTest so that home has a reading to show.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.bravono.gujaratnumausam.h_cm.CM;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city map (CM), opened by a tap on home's map. */
@RunWith(RobolectricTestRunner.class)
public class CityMapTest {

	@Test
	public void mapTapShowsTheSavedCityMarkerAtZoomSevenAndCancelCloses() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE).edit()
				.putBoolean("version_history", false).putString("city", "Bardoli")
				.putLong("lat", Double.doubleToRawLongBits(21.1226)).putLong("lng", Double.doubleToRawLongBits(73.1116)).commit();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		ServiceStandIn server = Screens.serve(ChangeCityTest.READINGS, null);
		try {
			HD_EN home = Robolectric.buildActivity(HD_EN.class).setup().get();
			Screens.settle();
			while (shadowOf(home).getNextStartedActivity() != null) ;
			home.findViewById(R.id.map).performClick();
			Screens.settle();
			Activity map = Screens.next(home);
			assertTrue(map instanceof CM);
			// CM labels the point with the city name where home's map says Marker, at zoom 7.0.
			assertEquals("Map at 21.1226, 73.1116, zoom 7.0\nBardoli at 21.1226, 73.1116",
					((TextView) map.findViewById(R.id.map)).getText().toString());
			assertFalse(map.isFinishing());
			// Cancel finishes the map screen.
			map.findViewById(R.id.action_cancel).performClick();
			assertTrue(map.isFinishing());
		} finally {
			server.stop();
		}
	}
}
