/*
 * Tests the two settings activities through Robolectric. Changing the letter size or the language
 * asks for confirmation on leaving. Agreeing stores the choice in MAUSAM_PREF and restarts from
 * SplashActivity. Refusing, or leaving with nothing changed, finishes the activity without storing
 * anything or starting another activity. The first test follows the restart through each started
 * activity to HD, with Screens serving weather readings through the http proxy.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.h_prefs.EnglishSettingsActivity;
import com.bravono.gujaratnumausam.h_prefs.SizeSettingsActivity;
import com.bravono.gujaratnumausam.h_prefs.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SizeSettingsActivity and EnglishSettingsActivity: a change is confirmed, stored, and the app restarts with it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Uses the same file name and mode that the app reads, so the tests can both seed settings and
	 * check what was stored.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	@Test
	public void sizeSettingsConfirmedRestartInTheNewSizeAndLanguage() throws Exception {
		// Screens.serve writes these readings to a temp file and points the JVM's http proxy at
		// the server; with null it serves an empty temp directory as its files. The finally block
		// stops the server.
		ServiceStandIn server = Screens.serve("city 23.0225 72.5714 Ahmedabad\nnow 305.15 1006 38 4.1 06:10 19:12 800 clear sky\n", null);
		try {
			// As after an earlier start of home: tutorial done, version history seen, settings migrated.
			prefs().edit().putString("app_lang", "en").putBoolean("TUTORIAL", false).putBoolean("version_history", false)
					.putInt("app_version_code", 13).commit();
			// The home screen reached at the end of the restart then runs with storage write
			// access already granted.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
			Activity settings = Robolectric.buildActivity(SizeSettingsActivity.class).setup().get();
			// With no size stored, the middle size is preselected.
			assertTrue(((CompoundButton) settings.findViewById(R.id.radioButtonLayoutAksharnuParimanMadhyam)).isChecked());
			settings.findViewById(R.id.layoutAksharnuParimanMotu).performClick();
			// Two changes at once; a single confirmation on back covers both.
			settings.findViewById(R.id.rb_lang_guj).performClick();
			settings.onBackPressed();
			// Pressing the dialog's R.id.ha view is what stores the choices and starts the
			// restart.
			ShadowDialog.getLatestDialog().findViewById(R.id.ha).performClick();
			// The large choice is stored as 2; the -1 default would mean the key was never
			// written.
			assertEquals(2, prefs().getInt("aksharNuPariman", -1));
			assertEquals("guj", prefs().getString("app_lang", null));
			// peek rather than get leaves the intent queued, so Screens.next can still open it.
			Intent restart = shadowOf(settings).peekNextStartedActivity();
			assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
			// CLEAR_TASK makes the restart replace the back stack instead of stacking on the
			// settings screen.
			assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
			// The restart: splash, chooser and tutorial pass through to the Gujarati home in large letters.
			Activity activity = settings;
			// Each step builds the activity just started and waits out its delays; the loop ends
			// at the first HD reached.
			while (!(activity instanceof HD)) {
				activity = Screens.next(activity);
			}
			ImageView pressureLabel = activity.findViewById(R.id.dabaanImageView);
			// The resource the pressure label's drawable came from shows which letter size home
			// used after the restart.
			assertEquals(R.drawable.l_dabaan, shadowOf(pressureLabel.getDrawable()).getCreatedFromResId());
		} finally {
			server.stop();
		}
	}

	@Test
	public void sizeSettingsNoClosesWithoutStoring() {
		Activity settings = Robolectric.buildActivity(SizeSettingsActivity.class).setup().get();
		settings.findViewById(R.id.layoutAksharnuParimanNanu).performClick();
		settings.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.na).performClick();
		// The "no" view both dismisses the dialog and finishes the settings screen.
		assertFalse(dialog.isShowing());
		assertTrue(settings.isFinishing());
		// This check relies on the test starting with no stored size.
		assertFalse(prefs().contains("aksharNuPariman"));
		assertNull(shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void sizeSettingsBackWithoutChangeClosesWithoutAsking() {
		Activity settings = Robolectric.buildActivity(SizeSettingsActivity.class).setup().get();
		// Switching the language and then back leaves no net change, so the choice is compared
		// with its starting value rather than counted by clicks.
		settings.findViewById(R.id.rb_lang_guj).performClick();
		settings.findViewById(R.id.rb_lang_en).performClick();
		settings.findViewById(R.id.back).performClick();
		// A null latest dialog means no dialog was created at all during this test.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void englishSettingsYesStoresTheLanguageAndRestarts() {
		Activity settings = Robolectric.buildActivity(EnglishSettingsActivity.class).setup().get();
		assertTrue(((CompoundButton) settings.findViewById(R.id.rb_lang_en)).isChecked());
		settings.findViewById(R.id.rb_lang_guj).performClick();
		// In this activity, action1 brings up the confirmation as an AlertDialog, whose positive
		// button confirms.
		settings.findViewById(R.id.action1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before the stored value and the started activity are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("guj", prefs().getString("app_lang", null));
		assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void englishSettingsNoKeepsTheLanguage() {
		Activity settings = Robolectric.buildActivity(EnglishSettingsActivity.class).setup().get();
		settings.findViewById(R.id.rb_lang_guj).performClick();
		settings.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The key stays unset, which is not the same as storing the old language again.
		assertFalse(prefs().contains("app_lang"));
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertTrue(settings.isFinishing());
	}
}
