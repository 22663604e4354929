package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import standin.ServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as the launcher does, with the stand-in program serving the
 * weather service and the file host (the JVM's http proxy points at it). Prints each screen it reaches (the
 * activity's name and the texts it shows) and saves a picture of it under target/screens/.
 * Taps, in order: -Dtaps=idName,idName,... (a view id of the screen then showing; "back" presses back, and
 * when that closes the screen, the one below it shows again).
 * A permission request is answered allow, or deny with -Dpermissions=deny.
 * Readings and files: -Dreadings=start/readings.txt -Dfiles=start/files (the defaults).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private int screens;
	private ShadowActivity.PermissionsRequest answered;
	/** The activities under the one showing, so that "back" on a screen that closes shows the one below. */
	private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();

	@Test
	public void start() throws Exception {
		ServiceStandIn server = ServiceStandIn.start(0, Paths.get(System.getProperty("readings", "start/readings.txt")),
				Paths.get(System.getProperty("files", "start/files")));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
			launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
			Activity activity = open(launch);
			String taps = System.getProperty("taps", "");
			for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
				if (tap.equals("back")) {
					activity.onBackPressed();
					while (activity.isFinishing() && !below.isEmpty()) {
						activity = below.pop();
					}
				} else {
					int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
					View view = id == 0 ? null : activity.findViewById(id);
					if (view == null) {
						System.out.println("no view '" + tap + "' on " + activity.getClass().getSimpleName());
						break;
					}
					System.out.println("tap " + tap);
					view.performClick();
				}
				Activity before = activity;
				activity = follow(activity);
				if (activity == before) {
					show(activity);
				}
			}
		} finally {
			server.stop();
		}
	}

	/** Starts an activity as the system does, lets it settle, shows it and follows what it starts. */
	private Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		show(activity);
		return follow(activity);
	}

	/** Waits out delays and background work; opens the next activity that this one started, if any. */
	private Activity follow(Activity activity) throws Exception {
		settle(activity);
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		if (asked != null && asked != answered) {
			answered = asked;
			answer(activity, asked);
			settle(activity);
		}
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		if (next == null || next.getComponent() == null) {
			return activity;
		}
		below.push(activity);
		return open(next);
	}

	/** Answers a permission request as a person would: allow, or deny with -Dpermissions=deny. */
	private static void answer(Activity activity, ShadowActivity.PermissionsRequest asked) {
		boolean allow = !"deny".equals(System.getProperty("permissions"));
		int[] results = new int[asked.requestedPermissions.length];
		for (int i = 0; i < results.length; i++) {
			if (allow) {
				shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions[i]);
			}
			results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		}
		System.out.println((allow ? "allow " : "deny ") + String.join(", ", asked.requestedPermissions));
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
	}

	private static void settle(Activity activity) throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
		System.out.println(texts.length() == 0 ? "   (no text)" : texts);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   picture: " + file.getPath());
	}

	private static void collect(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
			texts.append("   ").append(name).append(": ").append(((TextView) view).getText()).append('\n');
		} else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
			texts.append("   ").append(view.getContentDescription()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
