/*
 * Runs once for each home activity, HD and HD_EN, through Robolectric's parameterized runner. The
 * promotion panel must show one entry of AppPromotions, with its tagline, description and icon all
 * taken from the same index. Its action button must open that app's Play Store page. Cancelling
 * hides the panel, and it shows again after the activity is paused and resumed.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.data.AppPromotions;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion panel on both home screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromotionPanelTest {

	/**
	 * The name pattern "{0}" labels each run with the activity class; each row holds the single
	 * constructor argument.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] {{HD.class}, {HD_EN.class}});
	}

	private final Class<? extends Activity> screen;

	/**
	 * The runner builds a fresh instance of the test for each row that screens() returns.
	 */
	public PromotionPanelTest(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	/**
	 * The cast assumes that the view with this id is a TextView; any other view type throws
	 * ClassCastException.
	 */
	private static String text(View panel, int id) {
		return ((TextView) panel.findViewById(id)).getText().toString();
	}

	@Test
	public void showsAPromotionThatOpensItsStorePageClosesAndComesBackOnResume() {
		// setup() takes the activity through create, start and resume, so the panel is filled
		// before the checks run.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		Activity home = controller.get();
		View panel = home.findViewById(R.id.dit_ntv_ad_layout);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The title on screen is looked up in appNames to learn which promotion was chosen, and i
		// then indexes the parallel arrays. indexOf gives -1 when the title is missing, which the
		// next assertion rejects; if two names were equal, the first would be used.
		int i = Arrays.asList(AppPromotions.appNames).indexOf(text(panel, R.id.textView55));
		assertTrue(i >= 0);
		assertEquals(AppPromotions.appTaglines[i], text(panel, R.id.textView56));
		assertEquals(AppPromotions.appDescriptions[i], text(panel, R.id.textView57));
		// The icon is compared pixel by pixel with sameAs, because the two drawables are separate
		// instances; both casts need BitmapDrawable.
		BitmapDrawable icon = (BitmapDrawable) ((ImageView) panel.findViewById(R.id.imageView54)).getDrawable();
		assertTrue(icon.getBitmap().sameAs(((BitmapDrawable) home.getDrawable(AppPromotions.appIcons[i])).getBitmap()));

		// Empties the queue of activities started during setup, so the next read returns only the
		// one started by the click.
		while (shadowOf(home).getNextStartedActivity() != null) {
		}
		panel.findViewById(R.id.action_55).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + AppPromotions.packageNames[i], opened.getDataString());

		panel.findViewById(R.id.action_cancel).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		// A pause followed by a resume must bring the cancelled panel back.
		controller.pause().resume();
		assertEquals(View.VISIBLE, panel.getVisibility());
	}
}
