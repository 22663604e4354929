package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.TreeMap;

import standin.ServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as the launcher does, with the stand-in program serving the
 * weather service and the file host (the JVM's http proxy points at it). Prints each screen it reaches (the
 * activity's name and the texts it shows) and saves a picture of it under target/screens/.
 * Taps, in order: -Dtaps=idName,idName,... (a view id of the screen or dialog then showing; idName#n the n-th
 * visible view with that id, or row n of a list; "back" presses back; "offline" stops the stand-in servers, as
 * if the network were down). A screen that finishes shows the one below
 * it again, which gets its result. The texts of a dialog that shows are printed too, and the app's stored
 * settings (MAUSAM_PREF) whenever they change.
 * A permission request is answered allow, or deny with -Dpermissions=deny.
 * Readings and files: -Dreadings=start/readings.txt -Dfiles=start/files (the defaults).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private int screens;
	private String stored;
	private String toast;
	private ShadowActivity.PermissionsRequest answered;
	/** The back stack: each screen opened, with the request code it was started with, the one showing on top. */
	private final Deque<Screen> stack = new ArrayDeque<>();

	private static final class Screen {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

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
			Activity activity = open(launch, -1);
			String taps = System.getProperty("taps", "");
			for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
				Dialog dialog = ShadowDialog.getLatestDialog();
				dialog = dialog != null && dialog.isShowing() ? dialog : null;
				if (tap.equals("offline")) {
					System.out.println("offline: the stand-in servers stop");
					server.stop();
				} else if (tap.equals("back")) {
					System.out.println("back");
					if (dialog != null) {
						dialog.onBackPressed();
					} else {
						activity.onBackPressed();
					}
				} else {
					String[] named = tap.split("#");
					View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
					int id = activity.getResources().getIdentifier(named[0], "id", activity.getPackageName());
					id = id != 0 ? id : activity.getResources().getIdentifier(named[0], "id", "android");
					int n = named.length > 1 ? Integer.parseInt(named[1]) : 1;
					View view = id == 0 ? null : find(root, id, new int[] {root.findViewById(id) instanceof AdapterView ? 1 : n});
					if (view == null) {
						System.out.println("no view '" + tap + "' on " + activity.getClass().getSimpleName());
						break;
					}
					System.out.println("tap " + tap);
					if (view instanceof AdapterView && named.length > 1) {
						AdapterView<?> list = (AdapterView<?>) view;
						list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
					} else {
						touch(view);
					}
				}
				Activity before = activity;
				activity = follow(activity);
				boolean returned = false;
				if (activity.isFinishing() && stack.peek().controller.get() == activity) {
					Screen done = stack.pop();
					while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
						stack.pop();
					}
					if (stack.isEmpty()) {
						System.out.println("== the app closed");
						break;
					}
					activity = stack.peek().controller.get();
					if (done.requestCode >= 0) {
						shadowOf(activity).callOnActivityResult(done.requestCode, shadowOf(done.controller.get()).getResultCode(),
								shadowOf(done.controller.get()).getResultIntent());
					}
					stack.peek().controller.restart().resume();
					activity = follow(activity);
					returned = true;
				}
				if (activity == before || returned) {
					show(activity);
				}
			}
		} finally {
			server.stop();
		}
	}

	/** Starts an activity as the system does, shows it and follows what it starts. */
	private Activity open(Intent intent, int requestCode) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
			stack.clear();
		} else if (!stack.isEmpty() && !stack.peek().controller.get().isFinishing()) {
			stack.peek().controller.pause().stop();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		stack.push(new Screen(controller, requestCode));
		show(controller.get());
		return follow(controller.get());
	}

	/** Waits out delays and background work; opens the next activity that this one started, if any. */
	private Activity follow(Activity activity) throws Exception {
		settle(activity);
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		if (asked != null && asked != answered) {
			answered = asked;
			answer(activity, asked);
			settle(activity);
			show(activity);
		}
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null && next.getComponent() == null && !String.valueOf(next.getAction()).endsWith("REQUEST_PERMISSIONS")) {
			Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
			Intent shown = inner != null ? inner : next;
			System.out.println("started " + next.getAction() + (inner != null ? " of " + inner.getAction() : "")
					+ (shown.getData() != null ? " " + shown.getData() : "")
					+ (shown.hasExtra(Intent.EXTRA_TEXT) ? " text: " + shown.getStringExtra(Intent.EXTRA_TEXT) : ""));
		}
		return next == null || next.getComponent() == null ? activity : open(next, started == null ? -1 : started.requestCode);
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
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		Context owner = dialog == null ? null : dialog.getContext();
		while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		if (dialog != null && dialog.isShowing() && owner == activity) {
			root = dialog.getWindow().getDecorView();
			root.measure(View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
			root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
			texts.append("   dialog:\n");
			collect(root, texts);
			canvas.drawARGB(96, 0, 0, 0);
			canvas.translate((480 - root.getWidth()) / 2f, (800 - root.getHeight()) / 2f);
			root.draw(canvas);
		}
		System.out.println(texts.length() == 0 ? "   (no text)" : texts);
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && !toast.equals(this.toast)) {
			this.toast = toast;
			System.out.println("   toast: " + toast);
		}
		String stored = new TreeMap<>(activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE).getAll()).toString();
		if (!stored.equals(this.stored)) {
			this.stored = stored;
			System.out.println("   MAUSAM_PREF: " + stored);
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   picture: " + file.getPath());
	}

	/** The n-th visible view (from 1, in layout order) with the id. */
	private static View find(View view, int id, int[] n) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view.getId() == id && --n[0] == 0) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), id, n);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps as a finger does: the touch goes to the view or its nearest clickable parent, pressed while it clicks. */
	private static void touch(View view) {
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.setPressed(true);
		view.performClick();
		view.setPressed(false);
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
