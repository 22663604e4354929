/*
 * Opens VigyapanKhadho and checks its rewarded video flow. Once loading is reported the watch
 * button is enabled. A single click writes each callback's line in order to the text view,
 * disables the button, and stores a time under admb_a_dy in MAUSAM_PREF.
 */
package com.bravono.gujaratnumausam;

import android.widget.Button;
import android.widget.TextView;

import com.bravono.gujaratnumausam.h_prefs.VigyapanKhadho;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VigyapanKhadhoTest {

	@Test
	public void watchingTheLoadedVideoWritesEachCallbackAndStoresTheRewardTime() {
		VigyapanKhadho screen = Robolectric.buildActivity(VigyapanKhadho.class).setup().get();
		Button watch = screen.findViewById(R.id.button77);
		TextView text = screen.findViewById(R.id.textView87);
		assertTrue(watch.isEnabled());
		// Right after setup, only the loaded callback has written its line.
		assertEquals("onRewardedVideoAdLoaded: \n", text.getText().toString());
		// The time is taken before the click, so a stored value at least this large proves the
		// click wrote it; the default of 0 would fail.
		long before = System.currentTimeMillis();
		watch.performClick();
		// The button is disabled once the video has been shown.
		assertFalse(watch.isEnabled());
		assertEquals("onRewardedVideoAdLoaded: \nonRewardedVideoAdOpened: \nonRewardedVideoStarted: \n"
				+ "onRewardedVideoCompleted: \nonRewarded: \nonRewardedVideoAdClosed: \n", text.getText().toString());
		assertTrue(screen.getSharedPreferences("MAUSAM_PREF", 0).getLong("admb_a_dy", 0) >= before);
	}
}
