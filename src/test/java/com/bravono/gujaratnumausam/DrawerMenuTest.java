/*
 * Robolectric tests of the drawer menu on HD and HD_EN. setUp serves one Ahmedabad reading of
 * 305.15 K, which is 32 °C, along with files from start/files, and stores version code 13 with
 * version_history false so that home opens no history screen. tapMenu opens the drawer with the
 * tool bar button and clicks a row by position, returning the intent that click started. Row 1 is
 * settings, 2 themes, 3 share, 4 tutorial, 5 a view intent and 6 about. chooseTheme checks which
 * tile the theme dialog marks, taps a tile and checks what is stored and how home is coloured.
 */
package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.data.ResourceIds;
import com.bravono.gujaratnumausam.h_a.Abt;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.h_prefs.EnglishSettingsActivity;
import com.bravono.gujaratnumausam.h_prefs.SizeSettingsActivity;
import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.tutorial.TtAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import standin.ServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screens' drawer menu: its seven items, the theme dialog and sharing, in both languages. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

	private ServiceStandIn server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve("city 23.0225 72.5714 Ahmedabad\nnow 305.15 1006 38 4.1 06:10 19:12 800 clear sky\n",
				Paths.get("start/files"));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		// Version code 13 counts as current, so home treats the launch as no update.
		prefs().edit().putBoolean("version_history", false).putInt("app_version_code", 13).commit();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE);
	}

	/** Opens the drawer with the tool bar's menu item and taps the row. */
	private static Intent tapMenu(Activity home, int row) {
		home.findViewById(R.id.layoutOptions).performClick();
		ListView menu = home.findViewById(R.id.list_slider_menu);
		assertEquals(View.VISIBLE, menu.getVisibility());
		// The row view is taken from the adapter, and the row is passed as both position and id.
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
		return shadowOf(home).getNextStartedActivity();
	}

	private static String sharedText(Intent chooser) {
		// Sharing goes through a chooser that wraps the ACTION_SEND intent, which is unwrapped
		// here to read its text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Taps a theme tile and checks what is stored and how home is coloured. */
	private static void chooseTheme(Activity home, int tile, int updateTextColour) {
		tapMenu(home, 2);
		Dialog themes = ShadowDialog.getLatestDialog();
		// The marked tile's id is built from layout_theme_ plus the stored theme_num, which
		// defaults to 1.
		int marked = home.getResources().getIdentifier("layout_theme_" + prefs().getInt("theme_num", 1), "id", home.getPackageName());
		assertEquals(R.drawable.bg_5, shadowOf(themes.findViewById(marked).getBackground()).getCreatedFromResId());
		themes.findViewById(home.getResources().getIdentifier("layout_theme_" + tile, "id", home.getPackageName())).performClick();
		assertEquals(tile, prefs().getInt("theme_num", -1));
		// The home background colour comes from ResourceIds.resourceIds at the tile's index.
		assertEquals(home.getColor(ResourceIds.resourceIds[tile]),
				((ColorDrawable) home.findViewById(R.id.home_root).getBackground()).getColor());
		assertEquals(home.getColor(updateTextColour), ((TextView) home.findViewById(R.id.dataUpdatesTextView)).getCurrentTextColor());
	}

	@Test
	public void englishDrawerItemsOpenTheirScreens() throws Exception {
		Activity home = Robolectric.buildActivity(HD_EN.class).setup().get();
		Screens.settle();
		ListView menu = home.findViewById(R.id.list_slider_menu);
		assertEquals(7, menu.getAdapter().getCount());
		TextView about = menu.getAdapter().getView(6, null, menu).findViewById(R.id.name);
		assertEquals(home.getString(R.string.about), about.getText().toString());
		assertEquals(EnglishSettingsActivity.class.getName(), tapMenu(home, 1).getComponent().getClassName());
		// 305.15 K gives 32 °C, and the link follows the sentence.
		assertEquals("Weather now in Ahmedabad: 32 °C. https://play.google.com/store/apps/details?id=com.bravono.gujaratnumausam",
				sharedText(tapMenu(home, 3)));
		// Reset to false, so the true read afterwards shows that row 4 set it.
		prefs().edit().putBoolean("TUTORIAL", false).commit();
		assertEquals(TtAct.class.getName(), tapMenu(home, 4).getComponent().getClassName());
		assertTrue(prefs().getBoolean("TUTORIAL", false));
		assertEquals(Intent.ACTION_VIEW, tapMenu(home, 5).getAction());
		assertEquals(Abt.class.getName(), tapMenu(home, 6).getComponent().getClassName());
	}

	@Test
	public void englishThemeZeroStoresAndRecoloursHomeWithBlackText() throws Exception {
		Activity home = Robolectric.buildActivity(HD_EN.class).setup().get();
		Screens.settle();
		chooseTheme(home, 0, R.color.black);
	}

	@Test
	public void gujaratiDrawerShowsTitleImagesSharesTheCityAndRecolours() throws Exception {
		prefs().edit().putString("app_lang", "guj").commit();
		Activity home = Robolectric.buildActivity(HD.class).setup().get();
		Screens.settle();
		// The downloaded title image stands in for the label.
		ListView menu = home.findViewById(R.id.list_slider_menu);
		assertEquals(View.GONE, menu.getAdapter().getView(1, null, menu).findViewById(R.id.name).getVisibility());
		assertEquals(SizeSettingsActivity.class.getName(), tapMenu(home, 1).getComponent().getClassName());
		// The share names the city, as the English screen does.
		assertTrue(sharedText(tapMenu(home, 3)).startsWith("Weather now in Ahmedabad: 32 °C."));
		// Theme 3 gives white update text, while theme 0 gives black.
		chooseTheme(home, 3, R.color.white);
	}

	@Test
	public void shareWithoutAReadingIsPlain() throws Exception {
		HD_EN home = Robolectric.buildActivity(HD_EN.class).setup().get();
		Screens.settle();
		// The city chooser returns a city that the weather service doesn't know.
		prefs().edit().putString("city", "Nowhere").commit();
		// Nowhere has no reading, so the share falls back to the plain app text.
		home.onActivityResult(882, Activity.RESULT_OK, new Intent());
		Screens.settle();
		assertEquals(home.getString(R.string.g_share_app), sharedText(tapMenu(home, 3)));
	}
}
