package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.home.HD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import standin.ServiceStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up downloads, house ads (AppBox and exit dialogs) and back, on both home screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseAdsTest {

	/**
	 * Holds only the city and current weather, with no forecast rows; these tests look at ads and
	 * files, not forecasts.
	 */
	static final String READINGS = "city 23.0225 72.5714 Ahmedabad\nnow 305.15 1006 38 4.1 06:10 19:12 800 clear sky\n";
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// The runner builds one `HouseAdsTest` per entry, passing the screen class to the
		// constructor; the test name shows the class.
		return Arrays.asList(new Object[][] {{HD.class}, {HD_EN.class}});
	}

	private final Class<? extends Activity> screen;

	public HouseAdsTest(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	private ServiceStandIn server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Robolectric keeps the files folder from test to test: each starts as a new install. */
	@Before
	public void newInstall() throws IOException {
		// Both folders are cleared, since Robolectric would otherwise carry downloaded and saved
		// files from an earlier test into this one.
		for (String folder : new String[] {"dit", ".dtn"}) {
			Path path = new File(AppUtils.getStorageRoot(app()), folder).toPath();
			if (Files.exists(path)) {
				try (Stream<Path> files = Files.walk(path)) {
					// Reverse path order puts each child before its parent, so each folder is
					// already empty when its own delete runs.
					files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
				}
			}
		}
	}

	/** My files on the file host: a version, three apps (one this app) and their icons, a region file, menu images. */
	static Path hostFiles(int version) throws IOException {
		Path dir = Files.createTempDirectory("host");
		// Every drive file id and the first folder id are served as PNGs. After the permission is
		// granted, start-up is expected to store these as the map and menu images.
		for (String id : AppConfig.driveFileIds) {
			png(dir.resolve(id), Color.YELLOW);
		}
		png(dir.resolve(AppConfig.folderIds[0]), Color.CYAN);
		Files.writeString(dir.resolve("1hyRXdGrD77EPM6DpCOb9iHTsUGnSAGy4"), "{\"region\":[]}");
		// The version written here is compared with the saved "dit_ads_version_number" to decide
		// whether a new apps list is fetched.
		Files.writeString(dir.resolve("YOUR_CONFIG_FILE_ID"), "{\"version\":" + version + "}");
		// The list includes this app's own package; the tests expect it to be downloaded without
		// an icon and left out of AppBox.
		Files.writeString(dir.resolve("YOUR_APPS_FILE_ID"), apps("Mausam", "com.bravono.gujaratnumausam",
				"Khedut Bhav", "org.sample.khedut", "Panchang", "org.sample.panchang"));
		png(dir.resolve("org.sample.khedutIcon"), Color.GREEN);
		png(dir.resolve("org.sample.panchangIcon"), Color.BLUE);
		png(dir.resolve("com.bravono.gujaratnumausamIcon"), Color.RED);
		return dir;
	}

	/** An apps file: name, package pairs; icon url = package + "Icon", icon name = package + ".png". */
	static String apps(String... namesAndPackages) {
		List<String> apps = new ArrayList<>();
		// Arguments are taken as name, package pairs, so an odd count throws an
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < namesAndPackages.length; i += 2) {
			String p = namesAndPackages[i + 1];
			apps.add("{\"app_name\":\"" + namesAndPackages[i] + "\",\"package\":\"" + p + "\",\"market_url\":\"" + STORE + p
					+ "\",\"icon_url\":\"" + p + "Icon\",\"icon_name\":\"" + p + ".png\"}");
		}
		return "{\"apps\":[" + String.join(",", apps) + "]}";
	}

	static void png(Path file, int colour) throws IOException {
		// The size is fixed at 16×16 because `listed` treats any other width as a default icon and
		// reports 0.
		Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(file.toFile())) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static File stored(String folder, String sub, String name) {
		return new File(new File(new File(AppUtils.getStorageRoot(app()), folder), sub), name);
	}

	/** A saved apps list in dit/info, as an earlier start left it. */
	static void savedList(int version) throws IOException {
		// Written straight into the folder the app reads, and no icon is saved with it, so AppBox
		// shows it with the default icon (colour 0).
		File saved = stored("dit", "info", "dit_ads_0.json");
		saved.getParentFile().mkdirs();
		Files.writeString(saved.toPath(), apps("Saved One", "org.saved.one"));
		// Storing the version alongside the list lets a test set up a match (3 against the host's
		// 3) or a mismatch (1 while offline).
		app().getSharedPreferences("MAUSAM_PREF", 0).edit().putInt("dit_ads_version_number", version).commit();
	}

	/** The home screen with the storage permission granted, after its start-up work. */
	Activity start() throws InterruptedException {
		// The permission is granted before the screen is built, so start-up downloads run at once
		// instead of waiting for a permission result.
		shadowOf(app()).grantPermissions(AppConfig.permissions);
		Activity home = Robolectric.buildActivity(screen).setup().get();
		Screens.settle();
		return home;
	}

	static void offline() throws IOException {
		// Binding port 0 gets a free port, and the socket is closed on leaving the block. Nothing
		// listens there afterwards, so HTTP requests sent through this proxy fail to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
	}

	/** Opens AppBox from the menu and gives its apps by name, each with its icon's colour (0: default icon). */
	static Map<String, Integer> appBox(Activity home) {
		((ListView) home.findViewById(R.id.list_slider_menu)).performItemClick(null, 0, 0);
		// AppBox hides `myAction`, while the exit dialog shows it; the two dialogs are told apart
		// this way.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.myAction).getVisibility());
		return listed(dialog);
	}

	static Map<String, Integer> listed(Dialog dialog) {
		// A TreeMap keys the rows by name, so a name listed twice keeps only its last row's
		// colour.
		Map<String, Integer> apps = new TreeMap<>();
		for (View row : rows(dialog.findViewById(R.id.dit_ads_rcV), new ArrayList<>())) {
			ImageView icon = row.findViewById(R.id.dit_ad_icon);
			int colour = 0;
			if (icon.getDrawable() instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
				// Pixel (8, 8) is the centre of a 16×16 host icon and gives its colour, such as
				// `Color.GREEN` for the khedut icon. Any other size counts as the default icon, 0.
				colour = bitmap.getWidth() == 16 ? bitmap.getPixel(8, 8) : 0;
			}
			apps.put(((TextView) row.findViewById(R.id.dit_ad_text)).getText().toString(), colour);
		}
		return apps;
	}

	/** The rows of the list: the parents of its app names. */
	static List<View> rows(View view, List<View> found) {
		// The search stops at a name view and does not look inside it. Each name's parent is taken
		// as its clickable row, in layout order.
		if (view.getId() == R.id.dit_ad_text) {
			found.add((View) view.getParent());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				rows(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	/** Taps the listed app and gives the address that opened. */
	static String tap(Dialog dialog, String name) {
		// Drains intents started earlier, so the next one read below is the one the tap started.
		while (shadowOf(app()).getNextStartedActivity() != null) {
		}
		for (View row : rows(dialog.findViewById(R.id.dit_ads_rcV), new ArrayList<>())) {
			if (((TextView) row.findViewById(R.id.dit_ad_text)).getText().toString().equals(name)) {
				row.performClick();
			}
		}
		// Null here, when no matching row exists, makes `getAction` throw instead of failing an
		// assertion.
		Intent opened = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		return opened.getDataString();
	}

	@Test
	public void startUpDownloadsLandWhereTheScreensReadThemOnceGranted() throws Exception {
		// No permission is granted at first. Start-up must ask with request code 500 and must not
		// write the region file until the grant arrives through `onRequestPermissionsResult`.
		server = Screens.serve(READINGS, hostFiles(3));
		// A menu image that already exists must keep its content, "kept", after the downloads run.
		File kept = stored(".dtn", ".dtn_info", "home_nav_list_AppBox.png");
		kept.getParentFile().mkdirs();
		Files.writeString(kept.toPath(), "kept");
		Activity home = Robolectric.buildActivity(screen).setup().get();
		int[] menuRefreshed = {0};
		((ListView) home.findViewById(R.id.list_slider_menu)).getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				menuRefreshed[0]++;
			}
		});
		ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
		assertEquals(500, asked.requestCode);
		assertArrayEquals(AppConfig.permissions, asked.requestedPermissions);
		Screens.settle();
		assertFalse(stored(".dtn", ".dtn_info", "gm_ct_dt__v4.json").exists());

		shadowOf(app()).grantPermissions(AppConfig.permissions);
		home.onRequestPermissionsResult(500, AppConfig.permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		Screens.settle();
		assertEquals("{\"region\":[]}", Files.readString(stored(".dtn", ".dtn_info", "gm_ct_dt__v4.json").toPath()));
		assertTrue(stored(".dtn", ".dtn_info", "world_map.png").exists());
		for (String menu : AppConfig.menuNames) {
			assertTrue(menu, stored(".dtn", ".dtn_info", "home_nav_list_" + menu + ".png").exists());
		}
		assertEquals("kept", Files.readString(kept.toPath()));
		assertEquals(6, menuRefreshed[0]);
		assertTrue(stored("dit", "info", "dit_ads_config_0.json").exists());
		assertTrue(stored("dit", "info", "dit_ads_0.json").exists());
		assertTrue(stored("dit", "icons", "org.sample.khedut.png").exists());
		assertTrue(stored("dit", "icons", "org.sample.panchang.png").exists());
		// The app's own package is skipped, so its icon is never stored even though the host
		// serves it.
		assertFalse(stored("dit", "icons", "com.bravono.gujaratnumausam.png").exists());
	}

	@Test
	public void newerVersionDownloadsTheAppsThatAppBoxListsAndOpens() throws Exception {
		// No saved version exists on a fresh install, so the host's version 3 is newer. The list
		// is fetched, only the two other apps are shown with their icon colours, 3 is saved, and
		// tapping an app opens its store address.
		server = Screens.serve(READINGS, hostFiles(3));
		Activity home = start();
		Map<String, Integer> expected = new TreeMap<>(Map.of("Khedut Bhav", Color.GREEN, "Panchang", Color.BLUE));
		assertEquals(expected, appBox(home));
		assertEquals(3, app().getSharedPreferences("MAUSAM_PREF", 0).getInt("dit_ads_version_number", 0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(STORE + "org.sample.khedut", tap(dialog, "Khedut Bhav"));
		assertEquals(STORE + "org.sample.panchang", tap(dialog, "Panchang"));
	}

	@Test
	public void sameVersionUsesTheSavedList() throws Exception {
		// The saved version 3 equals the host's 3, so the saved list is shown and its file still
		// names "Saved One".
		server = Screens.serve(READINGS, hostFiles(3));
		savedList(3);
		assertEquals(Map.of("Saved One", 0), appBox(start()));
		assertTrue(Files.readString(stored("dit", "info", "dit_ads_0.json").toPath()).contains("Saved One"));
	}

	@Test
	public void offlineUsesTheSavedList() throws Exception {
		// With the host unreachable, the saved list from version 1 is shown, and no config file is
		// written.
		offline();
		savedList(1);
		assertEquals(Map.of("Saved One", 0), appBox(start()));
		assertFalse(stored("dit", "info", "dit_ads_config_0.json").exists());
	}

	@Test
	public void backClosesTheDrawerThenShowsTheExitDialogOrQuits() throws Exception {
		server = Screens.serve(READINGS, hostFiles(3));
		Activity home = start();
		ListView menu = home.findViewById(R.id.list_slider_menu);
		// This opens the side menu. The first back must close it and keep the screen open.
		home.findViewById(R.id.layoutOptions).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		home.onBackPressed();
		assertEquals(View.GONE, menu.getVisibility());
		assertFalse(home.isFinishing());
		Dialog before = ShadowDialog.getLatestDialog();
		// Back sometimes quits instead of showing the exit dialog, so the loop reopens the screen
		// and retries up to 40 times until a new dialog appears.
		for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == before; i++) {
			if (home.isFinishing()) {
				home = start(); // it quit (3 times in 10): open it again
			}
			home.onBackPressed();
		}
		Dialog exit = ShadowDialog.getLatestDialog();
		assertNotNull(exit);
		assertFalse(home.isFinishing());
		// The exit dialog lists the same two apps as AppBox, without this app, and shows
		// `myAction`.
		assertEquals(2, listed(exit).size());
		assertEquals(View.VISIBLE, exit.findViewById(R.id.myAction).getVisibility());
		exit.findViewById(R.id.textViewExit).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void backCancelsTheLoadingAndWithoutAdsQuits() throws Exception {
		// This socket accepts connections but never answers, so start-up requests sent through the
		// proxy stall and the progress view stays up.
		try (ServerSocket silent = new ServerSocket(0)) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			shadowOf(app()).grantPermissions(AppConfig.permissions);
			Activity home = Robolectric.buildActivity(screen).setup().get();
			View progress = home.findViewById(screen == HD.class ? R.id.hd_progress : R.id.hd_progress_en);
			assertEquals(View.VISIBLE, progress.getVisibility());
			// While loading, back only hides the progress view.
			home.onBackPressed();
			assertEquals(View.GONE, progress.getVisibility());
			assertFalse(home.isFinishing());
			// The six-second wait and the settle let the stalled start-up work end. With no ads to
			// show, the next back finishes the screen.
			Thread.sleep(6000);
			Screens.settle();
			home.onBackPressed();
			assertTrue(home.isFinishing());
		}
	}
}
