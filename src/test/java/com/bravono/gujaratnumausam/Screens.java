package com.bravono.gujaratnumausam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import standin.ServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the stand-in servers behind the http proxy, and waiting out the app's delays and tasks. */
public final class Screens {

	private Screens() {
	}

	/** Starts the stand-in program on the given readings and files and points the http proxy at it. */
	public static ServiceStandIn serve(String readings, Path files) throws IOException {
		Path file = Files.createTempFile("readings", ".txt");
		Files.writeString(file, readings);
		ServiceStandIn server = ServiceStandIn.start(0, file, files == null ? Files.createTempDirectory("files") : files);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/** Runs the main looper, delays included, while background tasks finish. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
			Thread.sleep(40);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the activity that the given one started last, as the system would. */
	public static Activity next(Activity from) throws InterruptedException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
		settle();
		return activity;
	}

	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
