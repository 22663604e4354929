/*
 * Follows the first-run flow, which depends on values in the "MAUSAM_PREF" preferences. The
 * chooser `Bhs` stores the language, clears "app_bhasha_key", sets "TUTORIAL" and opens `TtAct`.
 * The tutorial pages forward with next, or skip straight through, clears "TUTORIAL" and opens the
 * home screen for the stored language. With no language stored it opens `HD_EN`. `started` reads
 * the next intent a screen sent out, which shows where each step goes.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.tutorial.Bhs;
import com.bravono.gujaratnumausam.tutorial.TtAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The language chooser (Bhs) and the tutorial (TtAct). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTutorialTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	private static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns null when the screen started nothing, so tests can assert that no screen has
		// opened yet.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void chooserStoresGujaratiAndOpensTheTutorial() throws Exception {
		// Clicking the Gujarati layout must also tick its radio button and clear the English one.
		Activity chooser = Robolectric.buildActivity(Bhs.class).setup().get();
		chooser.findViewById(R.id.layout_guj).performClick();
		assertTrue(((CompoundButton) chooser.findViewById(R.id.gujRadioButton)).isChecked());
		assertFalse(((CompoundButton) chooser.findViewById(R.id.engRadioButton)).isChecked());
		chooser.findViewById(R.id.start).performClick();
		assertEquals("guj", prefs().getString("app_lang", null));
		assertFalse(prefs().getBoolean("app_bhasha_key", true));
		assertTrue(prefs().getBoolean("TUTORIAL", false));
		assertEquals(TtAct.class.getName(), started(chooser));
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void laterStartsGoStraightHome() throws Exception {
		// With both flags false, the chooser moves straight on to the tutorial, and the tutorial
		// moves straight on to the Gujarati home and finishes.
		prefs().edit().putBoolean("app_bhasha_key", false).putBoolean("TUTORIAL", false).putString("app_lang", "guj").commit();
		Activity chooser = Robolectric.buildActivity(Bhs.class).setup().get();
		assertEquals(TtAct.class.getName(), started(chooser));
		Activity tutorial = Robolectric.buildActivity(TtAct.class).setup().get();
		assertEquals(HD.class.getName(), started(tutorial));
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void nextTurnsThePagesAndOnTheLastOneOpensHome() throws Exception {
		// No language is stored here, so the tutorial shows English text and ends at `HD_EN`.
		Activity tutorial = Robolectric.buildActivity(TtAct.class).setup().get();
		Screens.settle();
		TextView description = tutorial.findViewById(R.id.descTextView);
		assertEquals("Live Weather Information", description.getText().toString());
		tutorial.findViewById(R.id.aagadLayout).performClick();
		assertEquals("Change Location", description.getText().toString());
		tutorial.findViewById(R.id.aagadLayout).performClick();
		assertEquals("More Options", description.getText().toString());
		// The last page hides skip and makes it unclickable; next then ends the tutorial.
		assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.skipTextView_en).getVisibility());
		assertFalse(tutorial.findViewById(R.id.skipLayout).isClickable());
		// Nothing has started before the third next.
		assertEquals(null, started(tutorial));
		tutorial.findViewById(R.id.aagadLayout).performClick();
		assertFalse(prefs().getBoolean("TUTORIAL", true));
		assertEquals(HD_EN.class.getName(), started(tutorial));
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void gujaratiTutorialShowsImagesAndSkipOpensGujaratiHome() throws Exception {
		// With "guj" stored, the pages show images instead of description text. Skip clears the
		// tutorial flag and opens the Gujarati home.
		prefs().edit().putString("app_lang", "guj").commit();
		Activity tutorial = Robolectric.buildActivity(TtAct.class).setup().get();
		Screens.settle();
		assertEquals(View.GONE, tutorial.findViewById(R.id.descTextView).getVisibility());
		assertEquals(View.VISIBLE, tutorial.findViewById(R.id.DescImageView).getVisibility());
		assertEquals(View.VISIBLE, tutorial.findViewById(R.id.skipImageView).getVisibility());
		tutorial.findViewById(R.id.skipLayout).performClick();
		assertFalse(prefs().getBoolean("TUTORIAL", true));
		assertEquals(HD.class.getName(), started(tutorial));
	}
}
