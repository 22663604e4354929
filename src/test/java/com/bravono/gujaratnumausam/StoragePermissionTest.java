/*
 * Runs for both home activities and simulates a refused storage permission. When the system would
 * still show a rationale, the dialog asks to try again: yes requests the permission again with
 * code 500, and no finishes the home screen. Otherwise the dialog points to the settings: yes
 * opens the app's details settings page for result with code 7000.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A denied storage permission on both home screens: "try again" while the system may ask, else "open settings". */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StoragePermissionTest {

	/**
	 * Each row is one home activity, passed to the constructor.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] {{HD.class}, {HD_EN.class}});
	}

	private final Class<? extends Activity> screen;

	public StoragePermissionTest(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	/** Opens the home screen, denies its request and gives the dialog that follows. */
	private AlertDialog deny(Activity home, boolean systemAsksAgain) {
		// The rationale flag is set only for the first permission in AppConfig.permissions; the
		// flag decides which dialog the app shows.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(AppConfig.permissions[0], systemAsksAgain);
		// Calls the result callback directly with request code 500, the code the first request
		// used, and a single denied result.
		home.onRequestPermissionsResult(500, AppConfig.permissions, new int[] {PackageManager.PERMISSION_DENIED});
		// The latest AlertDialog is the one that the denial just showed.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Lets the work posted by the click run before the caller checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deniedOnceAsksToTryAgain() {
		Activity home = Robolectric.buildActivity(screen).setup().get();
		ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
		assertEquals(500, first.requestCode);
		AlertDialog dialog = deny(home, true);
		assertEquals(home.getString(R.string.app_perms_hint_do_you_want_to_try_again), shadowOf(dialog).getMessage());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
		// A different request object proves the activity asked again, and did not just leave the
		// first request as the last one.
		assertNotSame(first, again);
		assertEquals(500, again.requestCode);
		// A second denial still offers to try again; this time no closes the home screen.
		press(deny(home, true), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(home.isFinishing());
	}

	@Test
	public void deniedForGoodOpensTheAppSettings() {
		Activity home = Robolectric.buildActivity(screen).setup().get();
		AlertDialog dialog = deny(home, false);
		assertEquals(home.getString(R.string.app_perms_open_sett_hint), shadowOf(dialog).getMessage());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
		// Other intents started for result may be queued first, so the loop skips them until it
		// reaches the app details settings action.
		while (!"android.settings.APPLICATION_DETAILS_SETTINGS".equals(settings.intent.getAction())) {
			settings = shadowOf(home).getNextStartedActivityForResult();
		}
		assertEquals(7000, settings.requestCode);
		// The data URI names the app's own package.
		assertEquals("package:com.bravono.gujaratnumausam", settings.intent.getDataString());
	}
}
