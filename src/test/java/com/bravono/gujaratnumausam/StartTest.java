/*
 * Checks the first start and resource loading under Robolectric. Launching SplashActivity and
 * waiting out its delays leads to the language chooser Bhs with its start view. AppCompatResources
 * must give the white colour and a drawable that has a real size.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

import com.bravono.gujaratnumausam.h_prefs.SplashActivity;
import com.bravono.gujaratnumausam.tutorial.Bhs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheLanguageChooser() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// settle advances the main looper 500 ms at a time, 30 times, so delays of up to about 15
		// s posted by the splash have run before the started activity is read.
		Screens.settle();
		Activity chooser = Screens.next(splash);
		assertTrue(splash.isFinishing());
		assertTrue(chooser instanceof Bhs);
		assertNotNull(chooser.findViewById(R.id.start));
	}

	@Test
	public void colourListsAndDrawablesComeFromResources() {
		Context context = RuntimeEnvironment.getApplication();
		ColorStateList colours = AppCompatResources.getColorStateList(context, R.color.white);
		// A plain colour resource gives a list whose default colour equals getColor.
		assertEquals(context.getColor(R.color.white), colours.getDefaultColor());
		Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_none);
		assertNotNull(drawable);
		// A positive intrinsic width shows that the drawable loaded with a size, not as an empty
		// placeholder.
		assertTrue(drawable.getIntrinsicWidth() > 0);
	}
}
