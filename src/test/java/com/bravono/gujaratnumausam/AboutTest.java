/*
 * Robolectric tests of the about screen Abt and of the version history VrAct that home opens after
 * an update. Each test builds an activity and reads back, through its shadow, the intents it
 * started. The tap helper pops one intent per click, so each check sees only the intent from that
 * click. Language comes from the app_lang key in MAUSAM_PREF and is committed before the activity
 * is built. The last test relies on the first home launch writing version_history as false, which
 * is what keeps a second launch from opening the history again.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravono.gujaratnumausam.h_a.Abt;
import com.bravono.gujaratnumausam.h_a.VrAct;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about screen (Abt) and the version history (VrAct). */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * The same preference file the app reads; tests write language and flags here before building
	 * an activity.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	/**
	 * Pops rather than peeks the next started intent, so an intent left over from an earlier tap
	 * can never satisfy a later check; it returns null when the click started nothing.
	 */
	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void aboutShowsTheVersionAndItsRowsOpenTheirPages() {
		// setup() runs create, start and resume, so the views exist and hold their values before
		// the checks.
		Activity about = Robolectric.buildActivity(Abt.class).setup().get();
		assertEquals("5.0.5", ((TextView) about.findViewById(R.id.textViewVersionName)).getText().toString());
		// With no app_lang stored, the English text label shows and the image label stays gone;
		// the Gujarati test expects the reverse.
		assertEquals(View.VISIBLE, about.findViewById(R.id.textView21).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.imageView21).getVisibility());
		// Each external row starts an intent whose data string is the page address, so the rows
		// are told apart by getDataString.
		assertEquals("https://play.google.com/store/apps/details?id=com.bravono.gujaratnumausam",
				tap(about, R.id.Layout49).getDataString());
		assertEquals(VrAct.class.getName(), tap(about, R.id.Layout46).getComponent().getClassName());
		assertEquals("http://weatherapp.example/2017/05/privacy-policy.html", tap(about, R.id.Layout45).getDataString());
		assertEquals("https://www.openweathermap.org", tap(about, R.id.Layout48).getDataString());
		assertEquals("https://www.flaticon.com", tap(about, R.id.Layout47).getDataString());
		// The back view finishes the screen instead of starting another.
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void gujaratiAboutShowsTheImageLabel() {
		// commit() writes synchronously, so the language is stored before the activity reads it.
		prefs().edit().putString("app_lang", "guj").commit();
		Activity about = Robolectric.buildActivity(Abt.class).setup().get();
		assertEquals(View.GONE, about.findViewById(R.id.textView21).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.imageView21).getVisibility());
	}

	@Test
	public void versionHistoryOpensOnceAfterAnUpdate() throws Exception {
		ServiceStandIn server = Screens.serve("", null);
		try {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
			// A version code below 13 is an update from an older version.
			Activity home = Robolectric.buildActivity(HD_EN.class).setup().get();
			// The first activity home starts is expected to be the history screen.
			Activity history = Screens.next(home);
			assertTrue(history instanceof VrAct);
			// The default here is true, so this passes only if home itself wrote false when it
			// showed the history.
			assertFalse(prefs().getBoolean("version_history", true));
			// The title is the first child of the layout root inside the content frame.
			ViewGroup screen = (ViewGroup) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(history.getString(R.string.vr_title), ((TextView) screen.getChildAt(0)).getText().toString());
			history.onBackPressed();
			assertTrue(history.isFinishing());
			// A second launch, with the flag now false, must start nothing at all.
			Activity again = Robolectric.buildActivity(HD_EN.class).setup().get();
			Screens.settle();
			assertNull(shadowOf(again).getNextStartedActivity());
		} finally {
			server.stop();
		}
	}
}
